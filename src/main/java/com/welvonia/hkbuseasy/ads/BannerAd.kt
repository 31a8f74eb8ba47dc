/*
 * Shows a standard-size banner ad inside a Compose layout by wrapping the SDK's native ad view.
 * The view is built and told to load once, in the factory. A load callback then writes shared
 * Compose state, which recomposes the view from zero height to the banner's height. The native
 * view is destroyed when Compose releases it.
 */
package com.welvonia.hkbuseasy.ads

import android.util.Log

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest

private const val TAG = "BannerAd"

@Composable
fun BannerAd(
    modifier: Modifier,
    adUnitId: String = "ca-app-pub-0000000000000000/0000000000"
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val adSize = AdSize.BANNER
    // Converts the banner's pixel height for this device into dp through the current density, so
    // the expanded height matches the SDK's size on any screen.
    val adHeight = with(density) { adSize.getHeightInPixels(context).toDp() }
    // Start hidden (height 0), so a failed load leaves no blank box taking space
    // at the top.
    val adLoaded = remember { mutableStateOf(false) }
    // True only when adUnitId equals this exact string. It is remembered once, so a later adUnitId
    // passed on recomposition does not change it, and the log and the key keep the first value.
    val useTestUnit = remember { mutableStateOf(adUnitId == "ca-app-pub-3940256099942544/9214589741") }
    // Runs on every recomposition, including the one caused when the ad finishes loading.
    Log.d(
        TAG,
        "init unitInitial=${if (useTestUnit.value) "TEST" else "PROD"} size=BANNER(320x50) heightDp=$adHeight"
    )
    // Keyed on the test/prod flag: a change recreates the native ad view
    // instead of mutating an already loaded one.
    key(useTestUnit.value) {
        AndroidView(
            modifier = modifier
                .fillMaxWidth(1f)
                .height(if (adLoaded.value) adHeight else 0.dp),
            factory = { cx ->
                AdView(cx).apply {
                    // The callback receives the same adLoaded state that the height modifier
                    // reads, which is how a successful load resizes this view.
                    loadAd(
                        BannerAdRequest.Builder(adUnitId, adSize).build(),
                        BannerAdLoadCallback(
                            adLoaded = adLoaded,
                            useTestUnit = useTestUnit,
                        )
                    )
                }
            },
            update = { /* view config is set in factory */ },
            onRelease = { it.destroy() },
        )
    }
}
