/*
 * Has the same command, version and info fields as the body classes, plus a Response.
 */
package com.norrorio.rensavio.model

data class DecodeDreamRecordData(
    val version: String,
    val applicationInfo: ApplicationInfo,
    val response: Response,
    val command: String,
    val userinfo: UserInfo
)
