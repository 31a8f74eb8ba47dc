/*
 * Function0 that calls a stored Function1 with a stored string and returns Unit, so a
 * string-taking callback can be used where a no-argument one is expected.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackInvoker implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String value;

    /**
     * The constructor takes the string before the callback, unlike the field order.
     */
    public StringCallbackInvoker(int i, String str, Function1 function1) {
        this.kind = i;
        this.callback = function1;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.a;
        String str = this.value;
        Function1 function1 = this.callback;
        // All four branches are identical, so kind has no effect; a null value is passed to the
        // callback as is.
        switch (i) {
            case 0:
                function1.invoke(str);
                return unit;
            case 1:
                function1.invoke(str);
                return unit;
            case 2:
                function1.invoke(str);
                return unit;
            default:
                function1.invoke(str);
                return unit;
        }
    }
}
