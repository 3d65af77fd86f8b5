package com.norrorio.rensavio.model.google

//第三方登录

data class Userinfo(
    val googleToken:String,
    val facebookToken:String,
    val deviceId:String
)
