package com.norrorio.rensavio.model

// 历史列表请求
data class HistoryListRecord(
    val data: HistoryListRecordBody
)
