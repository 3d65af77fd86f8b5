package com.norrorio.rensavio.model

import com.norrorio.rensavio.model.changenk.UserInfo as NicknameUserInfo

// 第二层主体 - ChangeNkRecord
data class ChangeNkRecordBody(
    val command: String,
    val version: String,
    val applicationInfo: ApplicationInfo,
    val userinfo: NicknameUserInfo
)
