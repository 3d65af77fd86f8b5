/*
 * Groups command, version, application info and a Userinfo taken from the google package.
 */
package com.norrorio.rensavio.model

import com.norrorio.rensavio.model.google.Userinfo

data class DreamGgLoginRecordBody(
    val command: String,
    val version: String,
    val applicationInfo: ApplicationInfo,
    val userinfo: Userinfo
)
