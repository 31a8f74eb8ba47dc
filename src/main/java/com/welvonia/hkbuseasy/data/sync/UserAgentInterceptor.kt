package com.welvonia.hkbuseasy.data.sync

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Shared client header policy for outbound HTTP: adds the app's User-Agent,
 * asks for JSON and disables caching.
 *
 * Apply via `OkHttpClient.Builder().addInterceptor(UserAgentInterceptor())`.
 */
class UserAgentInterceptor : Interceptor {
  /**
   * Headers are added on every request made through the client, including retries and redirects.
   */
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
      .newBuilder()
      .addHeader("User-Agent", "HK-Bus-Schedule-Android/2.3.46")
      .addHeader("Accept", "application/json")
      .header("Cache-Control", "no-cache")
      .build()
    return chain.proceed(request)
  }
}
