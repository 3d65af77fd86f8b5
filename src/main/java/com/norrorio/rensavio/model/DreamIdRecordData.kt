/*
 * Bundles version, application info, one DreamRecord, command and user info into one value.
 */
package com.norrorio.rensavio.model

data class DreamIdRecordData(
    val version: String,
    val applicationInfo: ApplicationInfo,
    val dreamRecord: DreamRecord,
    val command: String,
    val userinfo: UserInfo
)
