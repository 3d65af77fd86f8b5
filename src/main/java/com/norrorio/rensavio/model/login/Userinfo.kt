package com.norrorio.rensavio.model.login

//登录类

data class Userinfo(
    val token: String,
    val avatar: String,
    val deviceId: String,
    val nickname: String,
    val userType: Int
)
