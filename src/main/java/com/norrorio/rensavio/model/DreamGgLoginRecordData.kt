/*
 * Holds version, application info, command and a Userinfo taken from the login package.
 */
package com.norrorio.rensavio.model

import com.norrorio.rensavio.model.login.Userinfo

data class DreamGgLoginRecordData(
    val version: String,
    val applicationInfo: ApplicationInfo,
    val command: String,
    val userinfo: Userinfo
)
