/* Stand-in for the Google Mobile Ads (next-gen) SDK, which no registry here serves: only the
 * classes and members the app calls. It shows no ad content and reaches no ad server. */
package com.google.android.libraries.ads.mobile.sdk.banner;

import android.content.Context;
import android.widget.FrameLayout;
import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

/** An empty view where the banner goes; a load succeeds once the SDK was initialised. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    private Runnable pendingLoad;

    public void loadAd(BannerAdRequest request, AdLoadCallback<BannerAd> callback) {
        post(pendingLoad = () -> {
            if (MobileAds.getInitializationConfig() == null) {
                callback.onAdFailedToLoad(new LoadAdError(0, "MobileAds.initialize was not called"));
            } else {
                callback.onAdLoaded(new BannerAd(request));
            }
        });
    }

    /** Drops a load that has not yet reported, as the view leaves the screen. */
    public void destroy() {
        removeCallbacks(pendingLoad);
    }
}
