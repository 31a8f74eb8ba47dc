/* Stand-in for the Google Mobile Ads (next-gen) SDK, which no registry here serves: only the
 * classes and members the app calls. It shows no ad content and reaches no ad server. */
package com.google.android.libraries.ads.mobile.sdk;

import android.content.Context;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;

public final class MobileAds {
    private static volatile InitializationConfig config;

    private MobileAds() {}

    public static void initialize(Context context, InitializationConfig initializationConfig) {
        config = initializationConfig;
    }

    /** The configuration of the last initialize call, or null before it. */
    public static InitializationConfig getInitializationConfig() {
        return config;
    }
}
