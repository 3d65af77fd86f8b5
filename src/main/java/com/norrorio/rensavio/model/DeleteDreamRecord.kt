/*
 * Wraps a DeleteDreamRecordBody under a single property named data.
 */
package com.norrorio.rensavio.model

data class DeleteDreamRecord(
    val data: DeleteDreamRecordBody
)
