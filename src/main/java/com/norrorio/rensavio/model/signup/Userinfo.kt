package com.norrorio.rensavio.model.signup

//注册类

data class Userinfo(
    val username: String,
    val password: String,
    val nickname: String,
    val deviceId:String
)
