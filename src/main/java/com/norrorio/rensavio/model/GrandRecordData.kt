package com.norrorio.rensavio.model

// 解析数据
data class GrandRecordData(
    val version: String,
    val applicationInfo: ApplicationInfo,
    val grandmasters: List<GrandRecordResource>,
    val command: String,
    val userinfo: UserInfo
)
