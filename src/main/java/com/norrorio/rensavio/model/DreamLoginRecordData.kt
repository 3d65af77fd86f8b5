/*
 * Groups one login record's version, command, application info and login-package Userinfo.
 */
package com.norrorio.rensavio.model

import com.norrorio.rensavio.model.login.Userinfo

data class DreamLoginRecordData(
    val version: String,
    val applicationInfo: ApplicationInfo,
    val command: String,
    val userinfo: Userinfo
)
