/*
 * Static helpers that each build one exception and throw it, so a caller can raise it in one call.
 * The GeneralSecurityException and zzhb helpers go through sneakyThrow, which casts to an
 * unchecked type parameter so those exceptions leave methods that declare no throws clause for
 * them.
 */
package unnamed;

import ads_mobile_sdk.q13;
import ads_mobile_sdk.vt0;

import com.google.android.gms.internal.play_billing.zzhb;

import java.security.GeneralSecurityException;

import kotlin.KotlinNothingValueException;

public final class ThrowHelpers implements q13, vt0 {
    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwIllegalState(Object obj) {
        throw new IllegalStateException(obj.toString());
    }

    /**
     * The message is str followed by the text of obj, for example "bad: " with 5 gives "bad: 5",
     * and a null obj appends "null".
     */
    public static void throwIllegalArgument(Object obj, String str) {
        throw new IllegalArgumentException(str.concat(String.valueOf(obj)));
    }

    public static void throwGeneralSecurity(String str) {
        throw sneakyThrow(new GeneralSecurityException(str));
    }

    public static void throwGeneralSecurityWithCause(String str, Throwable th) {
        throw sneakyThrow(new GeneralSecurityException(str, th));
    }

    /**
     * str is a String.format pattern and objArr supplies its arguments.
     */
    public static void throwIndexOutOfBounds(String str, Object[] objArr) {
        throw new ArrayIndexOutOfBoundsException(String.format(str, objArr));
    }

    public static void throwNothing() {
        throw new KotlinNothingValueException();
    }

    public static void throwRuntimeError(String str) {
        throw sneakyThrow(new zzhb(str));
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // This method always throws and never returns a value; the RuntimeException return type
        // exists only so callers can write throw sneakyThrow(...) and the compiler treats the call
        // as ending the method.
        throw (T) throwable;
    }
}
