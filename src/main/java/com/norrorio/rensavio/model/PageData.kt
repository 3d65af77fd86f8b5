/*
 * Holds one page of results as a list of ContentResource entries.
 */
package com.norrorio.rensavio.model

data class PageData(
    val content: List<ContentResource>,

    )
