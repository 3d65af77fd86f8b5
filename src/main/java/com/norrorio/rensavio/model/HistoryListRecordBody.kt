/*
 * Holds the same fields as RequestBody plus a Page choosing which page of records to request.
 */
package com.norrorio.rensavio.model

data class HistoryListRecordBody(
    val command: String,    //必须 命令
    val version: String,    //必须 接口版本
    val applicationInfo: ApplicationInfo,
    val userinfo: UserInfo,
    val page: Page

)
