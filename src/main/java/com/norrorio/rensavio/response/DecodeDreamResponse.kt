/*
 * Reply envelope: status code, error code, message and a DecodeDreamRecordData payload.
 */
package com.norrorio.rensavio.response

import com.norrorio.rensavio.model.DecodeDreamRecordData

data class DecodeDreamResponse(
    val code: Int,
    val errorCode: Int,
    val message: String,
    val data: DecodeDreamRecordData
)
