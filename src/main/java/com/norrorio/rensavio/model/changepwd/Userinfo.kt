package com.norrorio.rensavio.model.changepwd

//修改密码

data class Userinfo(
    val token: String,
    val oldPassword: String,
    val newPassword: String,
)
