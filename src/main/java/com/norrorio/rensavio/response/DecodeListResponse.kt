/*
 * Reply envelope with status code, error code, message and a DecodeListRecordData payload.
 */
package com.norrorio.rensavio.response

import com.norrorio.rensavio.model.DecodeListRecordData

data class DecodeListResponse(
    val code: Int,
    val errorCode: Int,
    val message: String,
    val data: DecodeListRecordData
)
