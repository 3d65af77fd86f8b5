/*
 * Fixes id, createTime and title, while the text fields and isLoad flag stay reassignable after
 * construction.
 */
package com.norrorio.rensavio.model

data class ContentResource(
    val id: Int,
    val createTime: String,
    val title: String,
    var decodeSummary: String,
    var grandcontent1: String,
    var grandcontent2: String,
    var grandcontent3: String,
    var content: String,
    var isLoad: Boolean
)
