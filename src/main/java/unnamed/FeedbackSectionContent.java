/*
 * Three composable bodies share one class, chosen by kind, and all of them use the same
 * MutableState. Kind 0 fills a row with one of two layouts, chosen by a flag read from the state:
 * an indicator, spacer and text, or a different text alone. The default kind wraps an
 * animated-visibility block whose content is a new instance of this class with kind 1, passed the
 * same state. Kind 1 draws a full-width, rounded, clickable surface. Its click handler is kept in
 * the composer's slot and built around that state.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;

import com.welvonia.hkbuseasy.ui.home.ComposableSingletons$HomeScreenKt;
import com.welvonia.hkbuseasy.ui.settings.FeedbackDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class FeedbackSectionContent implements Function3 {
    /**
     * 0 gives the row content, 1 gives the clickable surface, and any other value gives the
     * animated wrapper.
     */
    public final int kind;
    /**
     * Passed on to the nested kind-1 instance and to the click handler, so every kind built from
     * one instance works with the same state object.
     */
    public final MutableState $state$delegate;

    public FeedbackSectionContent(int kind, MutableState mutableState) {
        this.kind = kind;
        this.$state$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier;
        RowScope rowScope;
        LazyItemScope LazyColumn;
        boolean readFlag;
        switch (this.kind) {
            case 0:
                rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                rowScope.getClass();
                // Each branch first passes the low bits of the Integer to composer.J: bit 0 as the
                // first value, and as the second whether the value masked with 17 differs from 16.
                // For example 16 yields false and 17 or 0 yields true. When J returns false, the
                // branch calls composer.A instead of drawing.
                if (composer.J(intValue & 1, (intValue & 17) != 16)) {
                    modifier = Modifier.Companion.a;
                    // A true flag selects the indicator layout, and false selects the text-only
                    // layout.
                    readFlag = FeedbackDialogKt.readFlag(this.$state$delegate);
                    if (readFlag) {
                        // Each branch brackets its content with composer.U and composer.K, using
                        // its own integer key.
                        composer.U(1529957726);
                        // The row order is indicator, then spacer, then text, and each uses the
                        // bare Modifier.Companion.a as its base.
                        ProgressIndicatorKt.a(SizeKt.m(modifier, 18.0f), Color.c, 2.0f, 0L, 0, 0.0f, composer, 438, 56);
                        SpacerKt.a(composer, SizeKt.r(modifier, 8.0f));
                        TextKt.b(StringResources_androidKt.a(2131558615, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        composer.K();
                    } else {
                        composer.U(1530333694);
                        // Same text call as the other branch but with a different string resource.
                        TextKt.b(StringResources_androidKt.a(2131558616, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        composer.K();
                    }
                } else {
                    composer.A();
                }
                break;
            case 1:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                animatedVisibilityScope.getClass();
                if (composer2.J(intValue2 & 1, (intValue2 & 17) != 16)) {
                    modifier = Modifier.Companion.a;
                    Modifier surfaceModifier = PaddingKt.j(SizeKt.c(modifier, 1.0f), 0.0f, 2.0f, 0.0f, 0.0f, 13);
                    // The handler is built and stored with composer.L only when composer.g returns
                    // Composer.Companion.a; otherwise the object returned by g is used as is.
                    Object clickHandler = composer2.g();
                    MutableState mutableState = this.$state$delegate;
                    if (clickHandler == Composer.Companion.a) {
                        // Kind 15 of StateToggleLambda, built around the shared state.
                        clickHandler = new StateToggleLambda(15, mutableState);
                        composer2.L(clickHandler);
                    }
                    // The surface content is ComposableSingletons$HomeScreenKt.b rather than
                    // anything built in this class, and the stored handler is cast to Function0
                    // for ClickableKt.c.
                    SurfaceKt.a(ClickableKt.c(surfaceModifier, false, null, (Function0) clickHandler, 15), RoundedCornerShapeKt.a(12.0f), MaterialTheme.a(composer2).p, 0L, 1.0f, 0.0f, null, ComposableSingletons$HomeScreenKt.b, composer2, 12607488, 104);
                    break;
                } else {
                    composer2.A();
                }
                break;
            default:
                LazyColumn = (LazyItemScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                LazyColumn.getClass();
                if (composer3.J(intValue3 & 1, (intValue3 & 17) != 16)) {
                    modifier = Modifier.Companion.a;
                    // The visible argument is always true on this path.
                    boolean visible = true;
                    // The nested content is a fresh kind-1 instance around the same state,
                    // registered under key -511592987. The enter and exit arguments are each two
                    // transitions combined with b.
                    AnimatedVisibilityKt.b(visible, null, EnterExitTransitionKt.b(null, 13).b(EnterExitTransitionKt.c(null, 3)), EnterExitTransitionKt.g(null, 15).b(EnterExitTransitionKt.d(null, 3)), null, ComposableLambdaKt.c(-511592987, new FeedbackSectionContent(1, this.$state$delegate), composer3), composer3, 1600560);
                    break;
                } else {
                    composer3.A();
                }
                break;
        }
        return Unit.a;
    }
}
