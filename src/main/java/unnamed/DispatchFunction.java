/*
 * Implements one Guava Function whose behaviour depends on kind. It can look up values on a
 * Network or ValueGraph target, or return a default built from the package file when the input
 * string is empty. It can also return the target or store the input on it, or check a response
 * status and either return the response or report it and throw. The target is fixed at
 * construction and cast to the type each kind needs.
 */
package unnamed;

import ads_mobile_sdk.fl0;
import ads_mobile_sdk.fm0;
import ads_mobile_sdk.jl2;
import ads_mobile_sdk.o83;
import ads_mobile_sdk.qm1;
import ads_mobile_sdk.sl3;
import ads_mobile_sdk.th3;
import ads_mobile_sdk.tl3;
import ads_mobile_sdk.u83;
import ads_mobile_sdk.ul3;
import ads_mobile_sdk.vl2;
import ads_mobile_sdk.wl3;

import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;
import com.google.common.io.BaseEncoding;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public final class DispatchFunction implements Function {
    public final int kind;
    public final Object target;

    public DispatchFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object input) {
        int kind = this.kind;
        // Returned when the package file is missing, unreadable or cannot be hashed.
        String result = "";
        Object target = this.target;
        switch (kind) {
            case 0:
                return ((Network) target).g(input);
            case 1:
                EndpointPair endpointPair = (EndpointPair) input;
                // Reads the edge value between the pair's endpoints, taken from fields a and b; a
                // null result becomes a NullPointerException instead of being returned.
                Object edgeValue = ((ValueGraph) target).e(endpointPair.a, endpointPair.b);
                Objects.requireNonNull(edgeValue);
                return edgeValue;
            case 2:
                ads_mobile_sdk.qg source = (ads_mobile_sdk.qg) target;
                String value = (String) input;
                // Any non-empty input is returned unchanged; only null or an empty string leads to
                // hashing.
                if (Strings.isNullOrEmpty(value)) {
                    // No value given: use the SHA-256 of the installed package file as hex
                    String packageResourcePath = source.a.getPackageResourcePath();
                    File file = new File(packageResourcePath);
                    if (file.exists() && file.canRead()) {
                        try (FileInputStream fileInputStream = new FileInputStream(file)) {
                            byte[] buffer = new byte[16384];
                            MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
                            // Reads in 16384-byte chunks and feeds the digest only the bytes
                            // actually read, so a 20000-byte file is digested as 16384 bytes and
                            // then 3616 bytes.
                            for (int read = fileInputStream.read(buffer); read != -1; read = fileInputStream.read(buffer)) {
                                messageDigest.update(buffer, 0, read);
                            }
                            byte[] digest = messageDigest.digest();
                            return BaseEncoding.c.e().c(digest.length, digest);
                        } catch (UnsupportedOperationException | IOException | NoSuchAlgorithmException ignored) {
                            // falls through to the empty result
                        }
                    }
                    return result;
                }
                return value;
            case 3:
                // Ignores the input and returns the target.
                return (o83) target;
            case 4:
                u83 holder = (u83) target;
                o83 update = (o83) input;
                // Stores the update on the holder and also returns it, so the caller receives the
                // same object that was stored.
                holder.f.set(update);
                return update;
            case 5:
                return ((vl2) target).a((jl2) input);
            default:
                wl3 request = (wl3) target;
                fm0 response = (fm0) input;
                th3 reporter = request.d;
                // The status ordinal decides the outcome: 1 and 2 return the response, 3 reports
                // code 1003 and throws ul3, 12 reports 1004 and throws sl3, 0 and 4 to 11 report
                // 1004 and throw tl3, and any other ordinal throws IncompatibleClassChangeError.
                switch (response.q().ordinal()) {
                    case 0:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11: {
                        fl0 eventId = fl0.EVENT_ID_UNSPECIFIED;
                        StringBuilder sb = new StringBuilder();
                        String message = TextUtils2.appendIntAndStringThenBuild(response.q().a, "", sb);
                        ((qm1) reporter.a).a(1004, -1L, null, message);
                        throw new tl3(ads_mobile_sdk.dg.a(response.q().a, "r: "));
                    }
                    case 1:
                    case 2:
                        return response;
                    case 3: {
                        fl0 eventId = fl0.EVENT_ID_UNSPECIFIED;
                        StringBuilder sb = new StringBuilder();
                        String message = TextUtils2.appendIntAndStringThenBuild(response.q().a, "", sb);
                        ((qm1) reporter.a).a(1003, -1L, null, message);
                        throw new ul3(ads_mobile_sdk.dg.a(response.q().a, "r: "));
                    }
                    case 12: {
                        fl0 eventId = fl0.EVENT_ID_UNSPECIFIED;
                        StringBuilder sb = new StringBuilder();
                        String message = TextUtils2.appendIntAndStringThenBuild(response.q().a, "", sb);
                        ((qm1) reporter.a).a(1004, -1L, null, message);
                        throw new sl3(ads_mobile_sdk.dg.a(response.q().a, "r: "));
                    }
                    default:
                        throw new IncompatibleClassChangeError();
                }
        }
    }
}
