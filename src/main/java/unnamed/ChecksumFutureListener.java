/*
 * Bridges the package manager's checksum callback into a future. It scans the reported APK
 * checksums for the first entry whose type is 8, encodes its bytes through a BaseEncoding and
 * completes the future with that string. If the list is null, has no such entry, or any step
 * throws, the completer is set to an empty string instead.
 */
package unnamed;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.io.BaseEncoding;

import java.util.List;

/**
 * Converts PackageManager.OnChecksumsReadyListener callbacks into a CallbackToFutureAdapter.Completer.
 */
public final class ChecksumFutureListener implements PackageManager.OnChecksumsReadyListener {

    public final CallbackToFutureAdapter.Completer completer;

    public ChecksumFutureListener(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override
    public final void onChecksumsReady(List list) {
        String result = "";
        try {
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ApkChecksum checksum = (ApkChecksum)list.get(i);
                    if (checksum.getType() == 8) {
                        byte[] value = checksum.getValue();
                        BaseEncoding baseEncoding = BaseEncoding.c.e();
                        result = baseEncoding.c(value.length, value);
                        completer.set(result);
                        // Returning here skips the fallback set at the end, so later matching
                        // entries are ignored.
                        return;
                    }
                }
            }
        } catch (Throwable th) {
            // A failure such as an element that is not an ApkChecksum, or an encoding error, falls
            // back to the empty string.
            result = "";
        }
        completer.set(result);
    }
}
