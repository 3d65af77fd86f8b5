/*
 * Groups command, version, application info and a Userinfo taken from the response package.
 */
package com.norrorio.rensavio.model

import com.norrorio.rensavio.response.Userinfo

data class DreamLoginRecordBody(
    val command: String,
    val version: String,
    val applicationInfo: ApplicationInfo,
    val userinfo: Userinfo
)
