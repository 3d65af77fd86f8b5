/*
 * Wraps one Message, so equality and copying depend only on it.
 */
package com.norrorio.rensavio.model

data class Choices(
    val message: Message
)
