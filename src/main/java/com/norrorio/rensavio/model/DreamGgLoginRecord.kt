/*
 * Wraps one DreamGgLoginRecordBody in a single field named data, adding one nesting level.
 */
package com.norrorio.rensavio.model

data class DreamGgLoginRecord(
    val data: DreamGgLoginRecordBody
)
