/*
 * Receives the ad inspector closed callback and ignores it, so any AdInspectorError passed in,
 * null included, is dropped without effect.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdInspectorError;
import com.google.android.libraries.ads.mobile.sdk.common.OnAdInspectorClosedListener;

public final class EmptyAdInspectorClosedListener implements OnAdInspectorClosedListener {
    @Override // com.google.android.libraries.ads.mobile.sdk.common.OnAdInspectorClosedListener
    public final void a(AdInspectorError adInspectorError) {
    }
}
