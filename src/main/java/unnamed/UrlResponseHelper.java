package unnamed;

import android.net.http.UrlResponseInfo;

/** Reads the URL of a response. */
public abstract class UrlResponseHelper {

    /**
     * responseInfo must be non-null; the URL read here is not passed back to the caller.
     */
    public static void readUrl(UrlResponseInfo responseInfo) {
        responseInfo.getUrl();
    }
}
