package com.norrorio.rensavio.model

/**
 * Shared envelope with command, version, app and user info, and no paging.
 */
data class RequestBody(
    val command: String,    //必须 命令
    val version: String,    //必须 接口版本
    val applicationInfo: ApplicationInfo,
    val userinfo: UserInfo
)
