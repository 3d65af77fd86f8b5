/*
 * Wraps one DreamLoginRecordBody in a single field named data, adding one nesting level.
 */
package com.norrorio.rensavio.model

data class DreamLoginRecord(
    val data: DreamLoginRecordBody
)
