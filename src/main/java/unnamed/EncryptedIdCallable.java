/*
 * Turns the identifier held by the request into an encrypted, Base64-encoded string, packaged as a
 * Callable. Type 0 encrypts with a freshly built parameter object. Any other type uses the
 * request's configured parameters and falls back to built parameters if the engine rejects them
 * with IllegalArgumentException. That path also reports the work to an event tracker, which is
 * closed once on success and once on failure.
 */
package unnamed;

import ads_mobile_sdk.fl0;
import ads_mobile_sdk.j63;
import ads_mobile_sdk.qg3;
import ads_mobile_sdk.th3;

import android.util.Base64;

import java.util.concurrent.Callable;

public final class EncryptedIdCallable implements Callable {
    public final int type;
    public final j63 request;

    public EncryptedIdCallable(j63 encryptionRequest, int i) {
        type = i;
        request = encryptionRequest;
    }

    @Override
    public final Object call() {
        int i = type;
        j63 encryptionRequest = request;

        switch (i) {
            case 0: {
                ads_mobile_sdk.a cipherEngine = encryptionRequest.b;
                String plainId = encryptionRequest.d;
                ads_mobile_sdk.hc info = ads_mobile_sdk.pd.w();
                info.b((long) 16384);
                byte[] v = cipherEngine.a(((ads_mobile_sdk.pd) info.a()).a(), plainId, true);
                // Flag 11 combines URL_SAFE, NO_WRAP and NO_PADDING, so the result has no line
                // breaks and no trailing '=' characters.
                return Base64.encodeToString(v, 11);
            }

            default: {
                th3 traceInfo = encryptionRequest.g;
                fl0 eventType = fl0.EVENT_ID_ENCRYPTION;
                qg3 eventTracker = new qg3(eventType, traceInfo.b, traceInfo.a);
                String encoded;
                try {
                    eventTracker.b();
                    ads_mobile_sdk.a cipherEngine2 = encryptionRequest.b;
                    // The configured parameters are read from the request's e on each call rather
                    // than cached here.
                    ads_mobile_sdk.g encryptionConfig = (ads_mobile_sdk.pd) encryptionRequest.e.a();
                    encoded = encryptionRequest.d;

                    cipherEngine2.getClass();
                    try {
                        encoded = Base64.encodeToString(((ads_mobile_sdk.le) cipherEngine2.a(encoded, encryptionConfig.a()).a()).a(), 11);
                    }

                    catch (IllegalArgumentException e) {
                        // The fallback takes the same call shape as type 0 but sets a different
                        // value on the parameter builder. Other exception types skip the fallback
                        // and reach the outer catch.
                        ads_mobile_sdk.hc fallbackInfo = ads_mobile_sdk.pd.w();
                        fallbackInfo.b(4096L);
                        encoded = Base64.encodeToString(cipherEngine2.a(((ads_mobile_sdk.pd) fallbackInfo.a()).a(), encoded, true), 11);
                    }
                }

                catch (Throwable th) {
                    // The failure is reported to the tracker and rethrown, and finally closes the
                    // tracker. Together with the close after the try, the tracker is closed
                    // exactly once on every path, including when starting it in b() throws.
                    try {
                        eventTracker.a(th);
                        throw th;
                    }

                    finally {
                        eventTracker.a();
                    }
                }
                eventTracker.a();
                return encoded;
            }

        }
    }
}
