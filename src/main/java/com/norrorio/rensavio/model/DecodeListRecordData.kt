/*
 * Holds MapRecords values keyed by string, so one key maps to one record.
 */
package com.norrorio.rensavio.model

data class DecodeListRecordData(
    val mapRecords: Map<String, MapRecords>
)
