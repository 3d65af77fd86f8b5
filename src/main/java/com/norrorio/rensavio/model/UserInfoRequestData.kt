/*
 * Wraps a RequestBody under a single data field, adding one level of nesting.
 */
package com.norrorio.rensavio.model

data class UserInfoRequestData(
    val data:RequestBody

)
