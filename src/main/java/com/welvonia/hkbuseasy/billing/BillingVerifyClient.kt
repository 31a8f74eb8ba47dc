/*
 * Posts a purchase token to a backend endpoint on the IO dispatcher and turns the reply into a
 * VerifyResult. verify builds a JSON body and sends it through a lazily created OkHttp client that
 * adds fixed headers. The response is read inside use, so it is always closed. Only a successful
 * response whose JSON sets valid to false gives a rejection; every other outcome gives valid=true.
 */
package com.welvonia.hkbuseasy.billing

import android.util.Log

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.welvonia.hkbuseta.api.overrideBase
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Re-verifies one-time purchase tokens with the backend. HTTP failures and
 * exceptions fail open (the entitlement is kept); only an HTTP 200 response
 * with valid=false rejects the purchase.
 */
object BillingVerifyClient {

    private const val TAG = "BillingVerifyClient"
    private const val VERIFY_ENDPOINT =
        "https://api.example/app/verify_purchase.php"

    private const val VERIFY_SECRET = "YOUR_VERIFY_SECRET"

    data class VerifyResult(val valid: Boolean, val status: String)

    /**
     * Built on first use, then shared by later verify calls along with its connection pool.
     */
    private val client: OkHttpClient by lazy { createHttpClient() }

    private fun createHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .callTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .addInterceptor { chain ->
                val req = chain.request().newBuilder()
                    .header("User-Agent", "HK-Bus-Schedule-Android/2.3.46")
                    .header("Accept", "application/json")
                    .build()
                chain.proceed(req)
            }
            .build()
    }

    /**
     * Blank text, malformed JSON and a missing valid key all count as valid. For example,
     * {"valid":false} gives false, while {} gives true.
     */
    private fun parseValid(json: String): Boolean {
        if (json.isBlank()) return true
        return try {
            JSONObject(json).optBoolean("valid", true)
        } catch (_: Throwable) {
            true
        }
    }

    suspend fun verify(packageName: String, product: String, token: String): VerifyResult =
        withContext(Dispatchers.IO) {
            // A blank token skips the network entirely and keeps the entitlement.
            if (token.isBlank()) return@withContext VerifyResult(true, "skip: token blank")

            Log.d(
                TAG,
                "verify POST $VERIFY_ENDPOINT pkg=$packageName prod=$product " +
                    "token=${token.take(8)}... len=${token.length}"
            )
            try {
                val payload = JSONObject()
                    .put("packageName", packageName)
                    .put("product", product)
                    .put("token", token)
                    .put("secret", VERIFY_SECRET)
                    .toString()
                val body = payload.toRequestBody("application/json; charset=utf-8".toMediaType())
                val request = Request.Builder()
                    .url(overrideBase(VERIFY_ENDPOINT, "app"))
                    .post(body)
                    .build()
                val resp = client.newCall(request).execute()
                resp.use {
                    // A failed body read becomes empty text, which parseValid then treats as
                    // valid.
                    val text = try { it.body?.string().orEmpty() } catch (_: Throwable) { "" }
                    Log.d(TAG, "verify resp HTTP ${it.code} body=${text.take(160)}")
                    // isSuccessful covers every 2xx code, so a 204 with an empty body also reaches
                    // parseValid and passes.
                    if (!it.isSuccessful) {
                        val s = "HTTP ${it.code} fail-open body=${text.take(80)}"
                        Log.w(TAG, "verify $s")
                        VerifyResult(true, s)
                    } else {
                        val valid = parseValid(text)
                        if (valid) {
                            VerifyResult(true, "HTTP 200 valid=true (backend kept entitlement)")
                        } else {
                            VerifyResult(false, "HTTP 200 valid=false (rejected by backend)")
                        }
                    }
                }
            } catch (t: Throwable) {
                val s = "EXC ${t.javaClass.simpleName}: ${t.message ?: "no msg"}"
                Log.w(TAG, "verify $s", t)
                VerifyResult(true, s)
            }
        }
}
