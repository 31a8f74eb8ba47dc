/*
 * Maps one value to another through Guava's Function, with mode choosing the rule. Mode 0 turns an
 * Iterable into its iterator, mode 1 quotes and escapes a string when a MediaType check rejects
 * it, and mode 2 passes a Collection to ImmutableMultiset.q. The remaining modes ignore their
 * input and return a fixed value: null, Boolean.FALSE, a new fm0 with a fixed status, or a vl3
 * result constant.
 */
package unnamed;

import ads_mobile_sdk.bl2;
import ads_mobile_sdk.em0;
import ads_mobile_sdk.fm0;
import ads_mobile_sdk.ta3;
import ads_mobile_sdk.tl3;
import ads_mobile_sdk.ul3;
import ads_mobile_sdk.vl3;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.net.MediaType;

import java.util.Collection;
import java.util.List;

public final class ValueMapper implements Function {
    public final int mode;

    public ValueMapper(int i) {
        this.mode = i;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return ((Iterable) obj).iterator();
            case 1:
                String str = (String) obj;
                // Quoting happens when MediaType.g.m(str) is false or str is empty. For a rejected
                // input a"b the result is "a\"b" including the outer quotes, and an empty string
                // becomes a bare pair of quotes.
                if (!MediaType.g.m(str) || str.isEmpty()) {
                    // The 16 extra chars leave room for the two quotes and some escapes before the
                    // builder has to grow.
                    StringBuilder sb = new StringBuilder(str.length() + 16);
                    sb.append('\"');
                    for (int i = 0; i < str.length(); i++) {
                        char charAt = str.charAt(i);
                        // Only carriage return, backslash and double quote get a backslash; every
                        // other character, newline included, is copied unchanged.
                        if (charAt == '\r' || charAt == '\\' || charAt == '\"') {
                            sb.append('\\');
                        }
                        sb.append(charAt);
                    }
                    sb.append('\"');
                    str = sb.toString();
                }
                return str;
            case 2:
                return ImmutableMultiset.q((Collection) obj);
            case 3:
                bl2 request = (bl2) obj;
                // The request is not read; every call returns a new fm0 carrying
                // STATUS_FAILURE_ARCHITECTURE_NOT_SUPPORTED.
                em0 builder = fm0.s();
                builder.b(ta3.STATUS_FAILURE_ARCHITECTURE_NOT_SUPPORTED);
                return (fm0) builder.a();
            case 4:
                // The cast still runs, so a non-null input of the wrong type throws
                // ClassCastException even though the value is discarded.
                Throwable t = (Throwable) obj;
                return null;
            case 5:
                Boolean bool = (Boolean) obj;
                return null;
            case 6:
                Throwable t2 = (Throwable) obj;
                return null;
            case 7:
                Throwable t3 = (Throwable) obj;
                return Boolean.FALSE;
            case 8:
                Throwable t4 = (Throwable) obj;
                return vl3.RESULT_UNKNOWN;
            case 9:
                Throwable t5 = (Throwable) obj;
                return Boolean.FALSE;
            case 10:
                List list = (List) obj;
                return null;
            case 11:
                Throwable t6 = (Throwable) obj;
                return null;
            case 12:
                Throwable t7 = (Throwable) obj;
                return null;
            case 13:
                return vl3.RESULT_UPDATED;
            case 14:
                tl3 response = (tl3) obj;
                return vl3.RESULT_FAILURE_INVALID_RESPONSE;
            default:
                // Any mode above 14, or below 0, lands here.
                ul3 response2 = (ul3) obj;
                return vl3.RESULT_NOOP_NO_NEW_PROGRAM;
        }
    }
}
