package com.norrorio.rensavio.model

/**
 * Every field is non-null, so a token must be supplied even though unmarked required.
 */
data class UserInfo(
    val deviceId: String,    //必须 唯一设备码
    val userType: Int,       //必须 用户类型
    val token: String        //token
)
