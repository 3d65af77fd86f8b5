/*
 * Immutable value that holds version, application info, command string and user info together.
 */
package com.norrorio.rensavio.model

data class DeleteDreamRecordData(
    val version: String,
    val applicationInfo: ApplicationInfo,
    val command: String,
    val userinfo: UserInfo
)
