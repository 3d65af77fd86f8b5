/*
 * Carries a user reply: status code, error code, message and a ResponseData payload.
 */
package com.norrorio.rensavio.response

data class UserResponse(
    val code: Int,
    val errorCode:Int,
    val message: String,
    val data: ResponseData
)
