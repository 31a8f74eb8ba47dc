/*
 * Adds a fixed User-Agent and an Accept header of application/json to each request it handles.
 */
package com.welvonia.hkbuseasy.data.api

import okhttp3.Interceptor
import okhttp3.Response

/** Adds User-Agent and Accept headers to all outbound requests. */
internal class FeedbackInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value already set under the same name.
        val request = chain.request().newBuilder()
            .header("User-Agent", "HK-Bus-Schedule-Android/2.3.46")
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
