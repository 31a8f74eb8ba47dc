/*
 * Passes the ad SDK's load result back into Compose state. A success sets the shared adLoaded flag
 * so the banner takes its full height. A failure logs the error with the unit kind and clears the
 * flag.
 */
package com.welvonia.hkbuseasy.ads

import android.util.Log

import androidx.compose.runtime.MutableState

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

private const val TAG = "BannerAd"

internal class BannerAdLoadCallback(
    private val adLoaded: MutableState<Boolean>,
    private val useTestUnit: MutableState<Boolean>,
) : AdLoadCallback<BannerAd> {

    override fun onAdLoaded(ad: BannerAd) {
        adLoaded.value = true
    }

    override fun onAdFailedToLoad(e: LoadAdError) {
        val unit = if (useTestUnit.value) "TEST" else "PROD"
        Log.d(
            TAG,
            "onAdFailedToLoad unit=$unit msg=${e.message} code=${e.code}"
        )
        // Clearing the flag keeps the banner collapsed at zero height, so nothing is drawn for a
        // failed load.
        adLoaded.value = false
    }
}
