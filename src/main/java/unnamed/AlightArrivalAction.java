/*
 * Defers a call to MainActivityKt.disarmAlightRoute with a captured context and alight data until
 * invoke runs, and returns Kotlin's Unit so it can be used wherever a Function0 is expected.
 */
package unnamed;

import android.content.Context;

import com.welvonia.hkbuseasy.MainActivityKt;
import com.welvonia.hkbuseasy.util.AlightArrivalData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlightArrivalAction implements Function0 {
    public final int kind;
    public final Context context;
    public final AlightArrivalData data;

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Unit unit = Unit.a;
        final AlightArrivalData alightData = this.data;
        final Context context = this.context;
        // The default branch and case 0 make the same call, so the stored kind never changes
        // behaviour; every integer gives the same result.
        switch (kind) {
            default: {
                MainActivityKt.disarmAlightRoute(context, alightData);
                return unit;
            }
            case 0: {
                MainActivityKt.disarmAlightRoute(context, alightData);
                return unit;
            }
        }
    }

    public AlightArrivalAction(final int kind, final Context context,
            final AlightArrivalData data) {
        this.kind = kind;
        this.context = context;
        this.data = data;
    }
}
