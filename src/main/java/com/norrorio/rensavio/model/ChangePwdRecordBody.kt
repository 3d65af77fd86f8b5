package com.norrorio.rensavio.model

import com.norrorio.rensavio.model.changepwd.Userinfo

// 第二层主体 - ChangePwdRecord
data class ChangePwdRecordBody(
    val command: String,
    val version: String,
    val applicationInfo: ApplicationInfo,
    val userinfo: Userinfo
)
