/*
 * WebView download hook whose onDownloadStart only reads the static mt0.D, which initializes class
 * mt0 on first access.
 */
package unnamed;

import ads_mobile_sdk.mt0;

import android.webkit.DownloadListener;

import kotlin.reflect.KProperty;

public final class DownloadStartListener implements DownloadListener {
    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        KProperty[] properties = mt0.D;
    }
}
