package com.norrorio.rensavio.response

import com.norrorio.rensavio.model.DreamLoginRecordData

/**
 * Reply of the nickname, password, account-delete and Google login commands: the shape of
 * LoginResponse, with the user in data.userinfo.
 */
data class ChangeNkResponse(
    val code: Int,
    val errorCode: Int,
    val message: String,
    val data: DreamLoginRecordData
)
