/*
 * Carries a signup reply: status code, error code, message and the signup record data.
 */
package com.norrorio.rensavio.response

import com.norrorio.rensavio.model.DreamSignupRecordData

data class SignupResponse(
    val code: Int,
    val errorCode: Int,
    val message: String,
    val data: DreamSignupRecordData
)
