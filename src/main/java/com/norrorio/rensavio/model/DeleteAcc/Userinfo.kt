package com.norrorio.rensavio.model.DeleteAcc

//删除账号

data class Userinfo(
    val token: String,
    val password: String
)
