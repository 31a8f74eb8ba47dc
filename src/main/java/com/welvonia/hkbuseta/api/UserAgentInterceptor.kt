/*
 * Sets only the User-Agent header, replacing any existing value, and unlike the JSON interceptors
 * it adds no Accept header.
 */
package com.welvonia.hkbuseta.api

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("User-Agent", "HK-Bus-Schedule-Android/1.0")
                .build()
        )
}
