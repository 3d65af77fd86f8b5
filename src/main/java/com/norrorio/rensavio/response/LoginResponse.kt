/*
 * Login reply: status code, error code, message and DreamLoginRecordData payload.
 */
package com.norrorio.rensavio.response

import com.norrorio.rensavio.model.DreamLoginRecordData

data class LoginResponse(
    val code: Int,
    val errorCode: Int,
    val message: String,
    val data: DreamLoginRecordData
)
