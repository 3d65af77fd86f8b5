package com.norrorio.rensavio.model

import com.norrorio.rensavio.model.login.Userinfo

// 解析数据
data class DreamSignupRecordData(
    val version: String,
    val applicationInfo: ApplicationInfo,
    val command: String,
    val userinfo: Userinfo
)
