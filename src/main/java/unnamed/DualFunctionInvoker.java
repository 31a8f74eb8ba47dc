/*
 * Joins two Function1 callbacks into one. invoke passes the same argument to first and then to
 * second, discards both results and returns Unit. Both branches of the type switch do this in the
 * same order.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DualFunctionInvoker implements Function1 {
    public final int type;
    public final Function1 first;
    public final Function1 second;

    public DualFunctionInvoker(Function1 function1, Function1 function12, int i) {
        type = i;
        first = function1;
        second = function12;
    }

    @Override
    public final Object invoke(Object p) {
        int i = type;
        Unit unit = Unit.INSTANCE;
        Function1 function12 = second;
        Function1 function1 = first;

        switch (i) {
            case 0: {
                Object t = p;
                SwitchLambda switchLambda = SnapshotKt.a;
                // first runs before second, so if first throws, second is never called for that
                // argument.
                function1.invoke(t);
                function12.invoke(t);
                return unit;
            }

            default: {
                Object t2 = p;
                SwitchLambda switchLambda2 = SnapshotKt.a;
                function1.invoke(t2);
                function12.invoke(t2);
                return unit;
            }

        }
    }
}
