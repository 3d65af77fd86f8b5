/*
 * Groups a version string and a command with application info and user info in one value.
 */
package com.norrorio.rensavio.response

import com.norrorio.rensavio.model.ApplicationInfo
import com.norrorio.rensavio.model.UserInfo

data class ResponseData(
    val version: String,
    val applicationInfo: ApplicationInfo,
    val command: String,
    val userinfo: UserInfo
)
