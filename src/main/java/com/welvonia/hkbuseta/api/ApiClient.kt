/*
 * Builds one lazily created Retrofit service per operator, each on its own OkHttpClient whose
 * single interceptor sets request headers, plus a bare client for fetching raw text. Each
 * service's base URL is its HttpUrl constant passed through overrideBase with a short operator
 * key, and Gson decodes response bodies into the model types. Nothing is built until a property is
 * first read.
 */
package com.welvonia.hkbuseta.api

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    val httpClient by lazy {
        OkHttpClient.Builder()
            .build()
    }

    /**
     * kmbService reads kmbClient, so the first access to a service also creates its client, and
     * both are kept for the life of the process.
     */
    val kmbClient by lazy { client(JsonHeadersInterceptor()) }
    val kmbService by lazy { retrofit(overrideBase(HttpUrl.Kmb, "kmb"), kmbClient).create(KmbApiService::class.java) }
    val ctbClient by lazy { client(JsonHeadersInterceptor()) }
    val ctbService by lazy { retrofit(overrideBase(HttpUrl.Ctb, "ctb"), ctbClient).create(CtbApiService::class.java) }
    val gmbClient by lazy { client(UserAgentInterceptor()) }
    val gmbService by lazy { retrofit(overrideBase(HttpUrl.Gmb, "gmb"), gmbClient).create(GmbApiService::class.java) }
    val nlbClient by lazy { client(JsonHeadersInterceptorThree()) }
    val nlbService by lazy { retrofit(overrideBase(HttpUrl.Nlb, "nlb"), nlbClient).create(NlbApiService::class.java) }
    val mtrClient by lazy { client(JsonHeadersInterceptorFour()) }
    val mtrService by lazy { retrofit(overrideBase(HttpUrl.Mtr, "mtr"), mtrClient).create(MtrApiService::class.java) }

    // Returns the body of a successful response, or null on any failure.
    fun fetchText(url: String): String? = runCatching {
        // runCatching turns a malformed URL or a network error into null as well, execute() blocks
        // the calling thread, and use closes the response even when reading the body fails.
        val request = Request.Builder().url(url).build()
        httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) null else response.body?.string()
        }
    }.getOrNull()

    private fun client(interceptor: Interceptor): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .build()

    private fun retrofit(baseUrl: String, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

private object HttpUrl {
    const val Kmb = "https://data.etabus.gov.hk/v1/transport/kmb/"
    const val Ctb = "https://rt.data.gov.hk/v1/transport/citybus-nwfb/"
    const val Gmb = "https://gmb-data.example/v1/transport/gmb/"
    const val Nlb = "https://rt.data.gov.hk/v1/transport/nlb/"
    const val Mtr = "https://rt.data.gov.hk/v2/transport/mtr/bus/"
}
