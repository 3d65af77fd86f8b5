package com.norrorio.rensavio.network

import callback.ResponseCallback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * MRequest管理类
 */
class NetManager private constructor() {
  companion object {
    internal val netManager: NetManager by lazy { NetManager() }
  }

  /**
   * One shared client, so every request reuses its connection pool.
   */
  val client: OkHttpClient by lazy { OkHttpClient() }

  fun <RESPONSE> sendRequest(req: MRequest<RESPONSE>) {
    val builder = Request.Builder()
    builder.url(req.url)
    builder.post(RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), req.body))
    val request = builder.build()

    // The response is handled on OkHttp's dispatcher threads.
    client.newCall(request).enqueue(ResponseCallback(req))
  }
}
