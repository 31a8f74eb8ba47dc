/*
 * Adapts a stored composable call to Function2 so it can be invoked later with a Composer and an
 * Integer. Each constructor fixes switchingField and fills the shared fields. invoke casts those
 * fields back for that mode and forwards them, with a changed mask, to lambda.m, lambda.e or
 * ScaffoldKt.b. Fields are written only in the constructors, so an instance replays the same call
 * with the same arguments each time.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableScaffoldLambda implements Function2 {
    /**
     * 0 and 1 come from the first two constructors and 2 from the third; any value other than 0 or
     * 1 takes the default branch.
     */
    public final int switchingField;

    public final /* synthetic */ int intParam;
    public final /* synthetic */ Object firstParam;
    public final /* synthetic */ ComposableLambdaImpl lambda;
    public final /* synthetic */ Object secondParam;
    public final /* synthetic */ Object thirdParam;
    public final /* synthetic */ Object fourthParam;
    public final /* synthetic */ Object fifthParam;
    /**
     * Read only by the default branch; the first two constructors leave it at 0.
     */
    private int flags;

    /**
     * The Boolean is the third argument here but is kept in fifthParam, and case 1 passes it to
     * lambda.e as the second argument.
     */
    public /* synthetic */ ComposableScaffoldLambda(ComposableLambdaImpl lambda, Object firstParam, Boolean fifthParam, Object secondParam, Object thirdParam, Object fourthParam, int intParam) {
        switchingField = 1;
        this.lambda = lambda;
        this.firstParam = firstParam;
        this.fifthParam = fifthParam;
        this.secondParam = secondParam;
        this.thirdParam = thirdParam;
        this.fourthParam = fourthParam;
        this.intParam = intParam;
    }

    public /* synthetic */ ComposableScaffoldLambda(ComposableLambdaImpl lambda, Object firstParam, Object secondParam, Object thirdParam, Object fourthParam, Object fifthParam, int intParam) {
        switchingField = 0;
        this.lambda = lambda;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
        this.thirdParam = thirdParam;
        this.fourthParam = fourthParam;
        this.fifthParam = fifthParam;
        this.intParam = intParam;
    }

    /**
     * Here intParam is forwarded as the first argument of ScaffoldKt.b, and the changed mask is
     * built from flags instead.
     */
    public /* synthetic */ ComposableScaffoldLambda(int intParam, Function2 firstParam, ComposableLambdaImpl lambda, Function2 secondParam, Function2 thirdParam, WindowInsets fourthParam, Function2 fifthParam, int flags) {
        switchingField = 2;
        this.intParam = intParam;
        this.firstParam = firstParam;
        this.lambda = lambda;
        this.secondParam = secondParam;
        this.thirdParam = thirdParam;
        this.fourthParam = fourthParam;
        this.fifthParam = fifthParam;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (switchingField) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // updateChangedFlags adjusts the stored mask and the lowest bit is then set; with
                // intParam 0 the value passed on is 1.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.intParam) | 1;
                this.lambda.m(this.firstParam, this.secondParam, this.thirdParam, this.fourthParam, this.fifthParam, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Boolean flag = (Boolean) this.fifthParam;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.intParam) | 1;
                this.lambda.e(this.firstParam, flag, this.secondParam, this.thirdParam, this.fourthParam, composer2, changed2);
                return Unit.INSTANCE;
            default:
                Function2 firstSlot = (Function2) this.firstParam;
                Function2 secondSlot = (Function2) this.secondParam;
                Function2 thirdSlot = (Function2) this.thirdParam;
                WindowInsets insets = (WindowInsets) this.fourthParam;
                Function2 lastSlot = (Function2) this.fifthParam;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike branches 0 and 1, the flags here come from the stored flags, never from
                // intParam.
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ScaffoldKt.b(this.intParam, firstSlot, this.lambda, secondSlot, thirdSlot, insets, lastSlot, composer3, changed3);
                return Unit.INSTANCE;
        }
    }
}
