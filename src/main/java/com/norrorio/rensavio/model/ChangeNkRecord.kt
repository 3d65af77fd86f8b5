package com.norrorio.rensavio.model

// 更改昵称请求
data class ChangeNkRecord(
    val data: ChangeNkRecordBody
)
