package com.norrorio.rensavio.model

// 修改密码请求
data class ChangePwdRecord(
    val data: ChangePwdRecordBody
)
