/*
 * Carries command, version, a content string, application info and same-package UserInfo together.
 */
package com.norrorio.rensavio.model

data class DreamIdRecordBody(
    val command: String,
    val version: String,
    val content: String,
    val applicationInfo: ApplicationInfo,
    val userinfo: UserInfo
)
