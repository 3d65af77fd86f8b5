/*
 * Wraps one DreamIdRecordBody in a single field named data, adding one nesting level.
 */
package com.norrorio.rensavio.model

data class DreamIdRecord(
    val data: DreamIdRecordBody
)
