package com.norrorio.rensavio.model

/**
 * Both fields are required, but zero or negative values are not rejected here.
 */
data class Page(

    val index: Int,      //必须 请求页码
    val pageSize: Int    //必须 每页记录数

)
