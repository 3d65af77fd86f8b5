/*
 * Reply envelope holding status code, error code, message and a HistoryListRecordData payload.
 */
package com.norrorio.rensavio.response

import com.norrorio.rensavio.model.HistoryListRecordData

data class HistoryListResponse(
    val code: Int,
    val errorCode: Int,
    val message: String,
    val data: HistoryListRecordData
)
