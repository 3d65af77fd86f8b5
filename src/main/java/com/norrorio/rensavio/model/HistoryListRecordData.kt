/*
 * Holds one PageData, whose content field holds the list of ContentResource items.
 */
package com.norrorio.rensavio.model

data class HistoryListRecordData(
    val pageData: PageData,

    )
