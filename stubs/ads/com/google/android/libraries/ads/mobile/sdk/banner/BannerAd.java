/* Stand-in for the Google Mobile Ads (next-gen) SDK, which no registry here serves: only the
 * classes and members the app calls. It shows no ad content and reaches no ad server. */
package com.google.android.libraries.ads.mobile.sdk.banner;

/** A loaded banner: here it carries only the request it answers. */
public final class BannerAd {
    private final BannerAdRequest request;

    BannerAd(BannerAdRequest request) {
        this.request = request;
    }

    public BannerAdRequest getRequest() {
        return request;
    }
}
