/*
 * Groups a username, password and device id into one value with read-only fields.
 */
package com.norrorio.rensavio.response

data class Userinfo(
    val username: String,
    val password: String,
    val deviceId: String
)
