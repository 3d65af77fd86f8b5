/*
 * Reply envelope: status code, error code, message and GrandRecordData payload.
 */
package com.norrorio.rensavio.response

import com.norrorio.rensavio.model.GrandRecordData

data class GrandListResponse(
    val code: Int,
    val errorCode: Int,
    val message: String,
    val data: GrandRecordData
)
