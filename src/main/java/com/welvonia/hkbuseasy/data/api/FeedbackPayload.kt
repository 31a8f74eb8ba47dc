/*
 * Holds the JSON body of a feedback POST. SerializedName fixes each JSON key, so renaming a Kotlin
 * property does not change what is sent. The defaults fill in the token, app slug and app version,
 * so callers only supply the per-report fields.
 */
package com.welvonia.hkbuseasy.data.api

import com.google.gson.annotations.SerializedName

data class FeedbackPayload(
    @SerializedName("id") val id: String,
    @SerializedName("token") val token: String = FEEDBACK_TOKEN,
    @SerializedName("ts") val ts: Long,
    @SerializedName("app") val app: String = FEEDBACK_APP_SLUG,
    @SerializedName("rating") val rating: Int?,
    @SerializedName("text") val text: String,
    @SerializedName("email") val email: String?,
    @SerializedName("app_ver") val appVer: String = FEEDBACK_APP_VER,
    @SerializedName("os") val os: String,
    @SerializedName("model") val model: String,
    @SerializedName("route") val route: String? = null,
    @SerializedName("images") val images: List<String>? = null,
) {
    /**
     * Default values for the payload fields, plus the endpoint that FeedbackClient posts to.
     */
    companion object {
        const val FEEDBACK_URL = "https://api.example/app/feedback.php"
        const val FEEDBACK_TOKEN = "YOUR_FEEDBACK_TOKEN"
        const val FEEDBACK_APP_SLUG = "hkbuseasy"
        const val FEEDBACK_APP_VER = "2.3.46"
    }
}
