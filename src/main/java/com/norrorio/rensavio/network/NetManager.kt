package com.norrorio.rensavio.network

import callback.ResponseCallback
import okhttp3.HttpUrl.Companion.toHttpUrl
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

  fun sendRequest(req: MRequest) {
    val builder = Request.Builder()
    builder.url(serverUrl(req.url))
    builder.post(RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), req.body))
    val request = builder.build()

    // ResponseCallback parses on OkHttp's dispatcher thread and calls the handler on the main thread.
    client.newCall(request).enqueue(ResponseCallback(req))
  }

  /**
   * With the system property `dream.server` set (scheme, host and port), every request goes there in
   * place of the URL's own scheme, host and port; unset, the URL stands as written.
   */
  private fun serverUrl(url: String): String {
    val server = System.getProperty("dream.server")?.toHttpUrl() ?: return url
    return url.toHttpUrl().newBuilder().scheme(server.scheme).host(server.host).port(server.port).build().toString()
  }
}
