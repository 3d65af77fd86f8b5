package com.norrorio.rensavio.model

// 解析数据
data class GrandRecord(
    val data: GrandRecordBody,
)
