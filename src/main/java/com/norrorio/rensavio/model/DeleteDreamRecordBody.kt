/*
 * Has the fields of DecodeDreamRecordBody without decodeType and stream, naming one dreamId.
 */
package com.norrorio.rensavio.model

data class DeleteDreamRecordBody(
    val command: String,
    val version: String,
    val dreamId: Int,
    val applicationInfo: ApplicationInfo,
    val userinfo: UserInfo
)
