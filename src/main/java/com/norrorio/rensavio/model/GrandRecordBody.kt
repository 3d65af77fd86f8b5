package com.norrorio.rensavio.model

// 第二层主体 - GrandRecord
data class GrandRecordBody(
    val command: String,
    val version: String,
    val language: String,
    val applicationInfo: ApplicationInfo,
    val userinfo: UserInfo,
)
