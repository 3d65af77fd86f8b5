/*
 * Pairs a role string with its text content to form one message.
 */
package com.norrorio.rensavio.model

data class Message(
    val role: String,
    val content: String
)
