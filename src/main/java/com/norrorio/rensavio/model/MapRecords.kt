package com.norrorio.rensavio.model

/**
 * createTime stays a String; this class does not parse or check the date.
 */
data class MapRecords(
    val dreamId: Int,      //梦境详情ID
    val decodeContent: String,  //解梦内容
    val decodeType: String,  //解梦类型
    val createTime: String, //创建时间
)
