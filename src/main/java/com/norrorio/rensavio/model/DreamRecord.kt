/*
 * Holds one record's Int id, title, content and String creation time.
 */
package com.norrorio.rensavio.model

data class DreamRecord(
    val id: Int,
    val title: String,
    val content: String,
    val createTime: String
)
