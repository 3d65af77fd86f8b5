package com.norrorio.rensavio.model.changenk

//更改昵称

data class UserInfo(
    val nickname: String,
    val password: String,
    val token: String
)
