/*
 * Plain mutable holder with a no-arg constructor; fields left out of the stored JSON keep 0 or
 * null.
 */
package com.norrorio.rensavio.model

/**
 * The readings of one dream kept on the device as JSON under "cachedreamid" plus the dream id:
 * decodeSummarys is the general reading (type 0), content1..3 the grandmasters' (types 1..3).
 */
class ContentCache {
    var id: Int = 0
    var content1: String? = null
    var content2: String? = null
    var content3: String? = null
    var decodeSummarys: String? = null
}
