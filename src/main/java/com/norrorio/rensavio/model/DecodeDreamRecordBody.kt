/*
 * Carries command, version, dreamId, decodeType and a stream flag alongside ApplicationInfo and
 * UserInfo.
 */
package com.norrorio.rensavio.model

data class DecodeDreamRecordBody(
    val command: String,
    val version: String,
    val dreamId: Int,
    val decodeType: Int,
    val stream: Boolean,
    val applicationInfo: ApplicationInfo,
    val userinfo: UserInfo
)
