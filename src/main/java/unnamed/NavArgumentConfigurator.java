/*
 * Packs many small callbacks into one Function1, and the integer given to the constructor picks
 * which one runs. Kinds 0 to 23 take an androidx.navigation.NavArgumentBuilder, store a NavType
 * into its nested a.a field, in a few kinds also call its a method, and return Unit.a. Kinds 24 to
 * 27 turn a String into a URI-encoded String. Kind 28 and every other value only unbox a number.
 */
package unnamed;

import android.net.Uri;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class NavArgumentConfigurator implements Function1 {
    /**
     * Set once at construction and final, so it alone decides which branch invoke takes for the
     * whole life of the object.
     */
    public final int kind;

    public NavArgumentConfigurator(int i) {
        this.kind = i;
    }

    /**
     * Casts its argument to whatever the current kind expects, so a String given to kind 0, or a
     * builder given to kind 24, fails with ClassCastException; builder kinds change the argument
     * in place and return Unit.a, while kinds 24 to 27 return a new String.
     */
    @Override
    public final Object invoke(Object obj) {
        // Any kind outside 0 to 28, negative values included, falls into the default branch.
        switch (this.kind) {
            // Kinds 0 to 4 differ only in their number: each writes NavType.i and does nothing
            // else, and the same holds for kinds 7 to 10 and 18 to 21.
            case 0:
                ((androidx.navigation.NavArgumentBuilder) obj).a.a = NavType.i;
                return Unit.a;
            case 1:
                ((androidx.navigation.NavArgumentBuilder) obj).a.a = NavType.i;
                return Unit.a;
            case 2:
                ((androidx.navigation.NavArgumentBuilder) obj).a.a = NavType.i;
                return Unit.a;
            case 3:
                ((androidx.navigation.NavArgumentBuilder) obj).a.a = NavType.i;
                return Unit.a;
            case 4:
                ((androidx.navigation.NavArgumentBuilder) obj).a.a = NavType.i;
                return Unit.a;
            // Kinds 5 and 6 write NavType.a with no further call on the builder.
            case 5:
                ((androidx.navigation.NavArgumentBuilder) obj).a.a = NavType.a;
                return Unit.a;
            case 6:
                ((androidx.navigation.NavArgumentBuilder) obj).a.a = NavType.a;
                return Unit.a;
            case 7:
                ((androidx.navigation.NavArgumentBuilder) obj).a.a = NavType.i;
                return Unit.a;
            case 8:
                ((androidx.navigation.NavArgumentBuilder) obj).a.a = NavType.i;
                return Unit.a;
            case 9:
                ((androidx.navigation.NavArgumentBuilder) obj).a.a = NavType.i;
                return Unit.a;
            case 10:
                ((androidx.navigation.NavArgumentBuilder) obj).a.a = NavType.i;
                return Unit.a;
            // Kinds 11, 12, 22 and 23 write NavType.e and nothing more.
            case 11:
                ((androidx.navigation.NavArgumentBuilder) obj).a.a = NavType.e;
                return Unit.a;
            case 12:
                ((androidx.navigation.NavArgumentBuilder) obj).a.a = NavType.e;
                return Unit.a;
            // The type is stored before the builder's a method receives -1, so that call already
            // sees NavType.a in place.
            case 13:
                androidx.navigation.NavArgumentBuilder navArgumentBuilder = (androidx.navigation.NavArgumentBuilder) obj;
                navArgumentBuilder.a.a = NavType.a;
                navArgumentBuilder.a(-1);
                return Unit.a;
            // Kinds 14 and 15 are identical: NavType.i is stored, then an empty string goes to the
            // builder's a method.
            case 14:
                androidx.navigation.NavArgumentBuilder navArgumentBuilder2 = (androidx.navigation.NavArgumentBuilder) obj;
                navArgumentBuilder2.a.a = NavType.i;
                navArgumentBuilder2.a("");
                return Unit.a;
            case 15:
                androidx.navigation.NavArgumentBuilder navArgumentBuilder3 = (androidx.navigation.NavArgumentBuilder) obj;
                navArgumentBuilder3.a.a = NavType.i;
                navArgumentBuilder3.a("");
                return Unit.a;
            // Same shape as kind 13, with 250 passed instead of -1.
            case 16:
                androidx.navigation.NavArgumentBuilder navArgumentBuilder4 = (androidx.navigation.NavArgumentBuilder) obj;
                navArgumentBuilder4.a.a = NavType.a;
                navArgumentBuilder4.a(250);
                return Unit.a;
            // Pairs NavType.g with Boolean.FALSE; this is the only branch that hands a Boolean
            // object to the builder's a method.
            case 17:
                androidx.navigation.NavArgumentBuilder navArgumentBuilder5 = (androidx.navigation.NavArgumentBuilder) obj;
                navArgumentBuilder5.a.a = NavType.g;
                navArgumentBuilder5.a(Boolean.FALSE);
                return Unit.a;
            case 18:
                ((androidx.navigation.NavArgumentBuilder) obj).a.a = NavType.i;
                return Unit.a;
            case 19:
                ((androidx.navigation.NavArgumentBuilder) obj).a.a = NavType.i;
                return Unit.a;
            case 20:
                ((androidx.navigation.NavArgumentBuilder) obj).a.a = NavType.i;
                return Unit.a;
            case 21:
                ((androidx.navigation.NavArgumentBuilder) obj).a.a = NavType.i;
                return Unit.a;
            case 22:
                ((androidx.navigation.NavArgumentBuilder) obj).a.a = NavType.e;
                return Unit.a;
            case 23:
                ((androidx.navigation.NavArgumentBuilder) obj).a.a = NavType.e;
                return Unit.a;
            // Kinds 24 to 27 share this body: when StringsKt.t returns true for the input, a
            // single space is encoded instead, giving "%20"; otherwise the input itself is
            // percent-encoded, so "a b" becomes "a%20b" and "a/b" becomes "a%2Fb".
            case 24:
                String str = (String) obj;
                return Uri.encode(StringsKt.t(str) ? " " : str);
            case 25:
                String str2 = (String) obj;
                return Uri.encode(StringsKt.t(str2) ? " " : str2);
            case 26:
                String str3 = (String) obj;
                return Uri.encode(StringsKt.t(str3) ? " " : str3);
            case 27:
                String str4 = (String) obj;
                return Uri.encode(StringsKt.t(str4) ? " " : str4);
            // Unboxes the Integer and discards the value, then returns Unit.a; a null argument
            // throws NullPointerException and any non-Integer argument throws ClassCastException.
            case 28:
                ((Integer) obj).intValue();
                return Unit.a;
            // Works like kind 28 but expects a Double.
            default:
                ((Double) obj).doubleValue();
                return Unit.a;
        }
    }
}
