/*
 * Sends one feedback payload as JSON in a POST on the IO dispatcher and turns every outcome into a
 * FeedbackResult. Exceptions are never passed to the caller. HTTP error codes and exceptions are
 * logged, and known network exceptions are mapped to a reason string the UI can show.
 */
package com.welvonia.hkbuseasy.data.api

import android.os.Build
import android.util.Log
import com.google.gson.Gson
import com.welvonia.hkbuseta.api.overrideBase
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Single POST to [FeedbackPayload.FEEDBACK_URL]. Failures are not thrown but
 * returned as a [FeedbackResult.Failure] with a Chinese message for the UI.
 */
object FeedbackClient {

    private val gson: Gson = Gson()

    /**
     * Built lazily on the first send and shared by every later call. Its interceptor sets the
     * request headers.
     */
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(FeedbackInterceptor())
            .build()
    }

    /** Device/OS strings included in every payload. */
    fun collectDeviceMeta(): DeviceMeta = DeviceMeta(
        os = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})",
        model = "${Build.MANUFACTURER} ${Build.MODEL}".trim(),
    )

    data class DeviceMeta(val appVer: String = "2.3.46", val os: String, val model: String)

    /**
     * withContext(Dispatchers.IO) keeps the blocking execute() off the caller's dispatcher. Any
     * exception thrown inside runCatching becomes a Failure.
     */
    suspend fun sendFeedback(payload: FeedbackPayload): FeedbackResult = withContext(Dispatchers.IO) {
        runCatching {
            val json = gson.toJson(payload)
            val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
            val request = Request.Builder()
                .url(overrideBase(FeedbackPayload.FEEDBACK_URL, "app"))
                .post(body)
                .build()

            // use closes the response on both branches, so the connection is released.
            httpClient.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    FeedbackResult.Success
                } else {
                    // The body only goes to the log and is cut to 200 characters plus "…". A
                    // 350-character body logs its first 200. A read error logs "".
                    val bodyStr = runCatching { response.body?.string().orEmpty() }
                        .getOrDefault("")
                        .let { if (it.length > 200) it.substring(0, 200) + "…" else it }
                    Log.w("FeedbackClient", "feedback send failed: HTTP ${response.code} $bodyStr")
                    FeedbackResult.Failure(reason = "伺服器暫時無法處理，請稍後再試")
                }
            }
        }.getOrElse { e ->
            val reason = when (e) {
                is SocketTimeoutException -> "網絡逾時，請重試"
                is UnknownHostException -> "找不到伺服器 (DNS)"
                is ConnectException -> "連線被拒"
                is SSLException -> "TLS 連線失敗"
                is IOException -> "網絡錯誤，請重試"
                else -> null
            }
            Log.w("FeedbackClient", "feedback send exception", e)
            // In the when, the first matching branch wins, so the IOException subclasses must stay
            // above IOException. Any exception outside those types gives a null reason.
            FeedbackResult.Failure(reason = reason)
        }
    }
}
