package com.norrorio.rensavio.model

// 解梦请求
data class DecodeDreamRecord(
    val data: DecodeDreamRecordBody
)
