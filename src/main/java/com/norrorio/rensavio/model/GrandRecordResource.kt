package com.norrorio.rensavio.model

/**
 * decodeType is an Int here but a String in MapRecords, so convert when matching them.
 */
data class GrandRecordResource(

    val decodeType: Int,     // 解梦资源类型
    val name: String,       //名称
    val language: String,    //语种
    val introduce: String,    //介绍
    val photo:String,      //头像
)
