/*
 * Carries a reply as a list of Choices and holds nothing else.
 */
package com.norrorio.rensavio.model

data class Response(
    val choices: List<Choices>
)
