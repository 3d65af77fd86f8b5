package com.norrorio.rensavio.model

import com.norrorio.rensavio.model.signup.Userinfo

// 第二层主体 - DreamSignupRecord
data class DreamSignupRecordBody(
    val command: String,
    val version: String,
    val applicationInfo: ApplicationInfo,
    val userinfo: Userinfo
)
