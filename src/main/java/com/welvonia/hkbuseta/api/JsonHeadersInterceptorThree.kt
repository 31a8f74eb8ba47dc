/*
 * Stamps each outgoing request with Accept: application/json and a fixed User-Agent, and header()
 * replaces any value already set.
 */
package com.welvonia.hkbuseta.api

import okhttp3.Interceptor
import okhttp3.Response

class JsonHeadersInterceptorThree : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("User-Agent", "HK-Bus-Schedule-Android/1.0")
                .build()
        )
}
