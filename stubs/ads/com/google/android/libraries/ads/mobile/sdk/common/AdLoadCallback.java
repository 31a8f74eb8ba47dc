/* Stand-in for the Google Mobile Ads (next-gen) SDK, which no registry here serves: only the
 * classes and members the app calls. It shows no ad content and reaches no ad server. */
package com.google.android.libraries.ads.mobile.sdk.common;

public interface AdLoadCallback<T> {
    default void onAdLoaded(T ad) {}

    default void onAdFailedToLoad(LoadAdError error) {}
}
