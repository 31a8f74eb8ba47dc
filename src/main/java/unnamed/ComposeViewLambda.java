/*
 * Wraps composition content for an AndroidComposeView as a two-argument composable function, in
 * one of two modes fixed by the constructor used. Kind 0, from the first constructor, tests the
 * incoming changed int through the composer. When that test passes, it calls CompositionLocalsKt.a
 * with the view, a field of the context and the content, inside a group keyed by a constant;
 * otherwise it takes the composer's other path. Kind 1, from the second constructor, hands view
 * and content to the context's own method, with flags from updateChangedFlags(1).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.ComposeViewContext;
import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeViewLambda implements Function2 {

    public final int kind;

    public final AndroidComposeView view;

    public final ComposeViewContext context;

    public final ComposableLambdaImpl content;

    public ComposeViewLambda(AndroidComposeView view, ComposeViewContext context, ComposableLambdaImpl content) {
        this.kind = 0;
        this.view = view;
        this.context = context;
        this.content = content;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ComposableLambdaImpl content = this.content;
        AndroidComposeView view = this.view;
        ComposeViewContext context = this.context;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                int intValue = changed.intValue();
                // The two arguments are bit 0 of changed and whether the low two bits differ from
                // 2; for example, changed 2 gives 0 and false, and changed 3 gives 1 and true.
                if (composer.J(intValue & 1, (intValue & 3) != 2)) {
                    composer.U(866651995);
                    CompositionLocalsKt.a(view, context.l, content, composer, 0);
                    composer.K();
                } else {
                    composer.A();
                }
                return unit;
            default:
                changed.intValue();
                context.a(view, content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }

    /**
     * This overload is told apart by its extra int and fixes kind at 1 whatever marker holds.
     */
    public ComposeViewLambda(ComposeViewContext context, AndroidComposeView view, ComposableLambdaImpl content, int marker) {
        this.kind = 1;
        this.context = context;
        this.view = view;
        this.content = content;
    }
}
