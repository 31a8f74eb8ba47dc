/*
 * Adds fixed User-Agent, Accept and Cache-Control headers to each request passing through an
 * OkHttp chain; DataPackSync installs it on its download client.
 */
package com.welvonia.hkbuseasy.data.sync

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // addHeader keeps any existing User-Agent or Accept value alongside the new one, while
        // header replaces any earlier Cache-Control.
        val requestWithUserAgent = originalRequest.newBuilder()
            .addHeader("User-Agent", "HK-Bus-Schedule-Android/2.3.46")
            .addHeader("Accept", "application/json, application/x-gzip, */*")
            .header("Cache-Control", "no-cache")
            .build()

        return chain.proceed(requestWithUserAgent)
    }
}
