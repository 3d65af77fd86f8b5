/*
 * Reply envelope: status code, error code, message and DreamIdRecordData payload.
 */
package com.norrorio.rensavio.response

import com.norrorio.rensavio.model.DreamIdRecordData

data class DreamIdResponse(
    val code: Int,
    val errorCode: Int,
    val message: String,
    val data: DreamIdRecordData
)
