/*
 * Renders the main app content for the composer passed as the first argument by calling MainApp
 * with the five captured values. Both switch branches make the same call, so kind does not change
 * the result, and the second invoke argument is unused.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.welvonia.hkbuseasy.MainActivityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MainContentLambda implements Function2 {
  public final int kind;


    public final double valueOne;
    public final double valueTwo;
    public final Function0 onFirstAction;
    public final String label;
    public final Function0 onSecondAction;

    /**
     * The int i argument is not stored; only kind and the five values forwarded to MainApp are
     * kept.
     */
    public MainContentLambda(double valueOne, double valueTwo, Function0 onFirstAction, String label, Function0 onSecondAction, int i, int kind) {
        this.kind = kind;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.onFirstAction = onFirstAction;
        this.label = label;
        this.onSecondAction = onSecondAction;
    }

  @Override
  public final Object invoke(Object p1, Object p2) {
    switch (this.kind) {
      case 0:
        final Composer composer = (Composer) p1;
        // The changed flags come from RecomposeScopeImplKt.a(1) on every call, not from any stored
        // field.
        final int _changed = RecomposeScopeImplKt.a(1);
        MainActivityKt.MainApp(valueOne, valueTwo, onFirstAction, label, onSecondAction, composer, _changed);
        return Unit.INSTANCE;
      default:

        final Composer composer1 = (Composer) p1;
        final int _changed1 = RecomposeScopeImplKt.a(1);
        MainActivityKt.MainApp(valueOne, valueTwo, onFirstAction, label, onSecondAction, composer1, _changed1);
        return Unit.INSTANCE;
    }
  }
}
