/*
 * Implements one Function2 that takes a Composer and an Integer of change flags and, by an index
 * fixed in the constructor, emits one of four pieces of composable content. Each constructor
 * overload sets its own index together with a captured object and a long packedValue, and invoke
 * casts the captured object back to the type that overload accepted. Cases 0 and 2 emit a layout
 * node inline through the same sequence of composer and Updater calls, while cases 1 and 3 forward
 * the captured object and packedValue to library composables. Since the constructors tie each
 * index to one captured type, each cast in invoke matches the object stored alongside that index.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.unit.DpSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Several composable lambdas share this class; the index picks which one runs.
public final class ComposeContentLambda2 implements Function2 {
    /**
     * 0 for the Modifier overload, 1 for FloatProducer, 2 for ImageVector and 3 for Function2; 3
     * is the value that reaches the default case.
     */
    public final int index;
    /**
     * Case 0 compares it with a constant and derives two size arguments from it with DpSize.d and
     * DpSize.c, case 2 passes it to IconKt.b, and cases 1 and 3 forward it unchanged.
     */
    public final long packedValue;
    public final Object captured;

    public ComposeContentLambda2(long packedValue, Modifier captured) {
        this.index = 0;
        this.packedValue = packedValue;
        this.captured = captured;
    }

    public ComposeContentLambda2(long packedValue, Function2 captured, int i) {
        this.index = 3;
        this.packedValue = packedValue;
        this.captured = captured;
    }

    public ComposeContentLambda2(FloatProducer captured, long packedValue, int i) {
        this.index = 1;
        this.captured = captured;
        this.packedValue = packedValue;
    }

    public ComposeContentLambda2(ImageVector captured, long packedValue) {
        this.index = 2;
        this.captured = captured;
        this.packedValue = packedValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The node factory and setter references are read once per invoke and are used only by
        // cases 0 and 2 when they emit a layout node.
        LayoutNodeFactory nodeFactory = LayoutNode.U;
        NodeSetter setLocalMap = ComposeUiNode.Companion.d;
        NodeSetter setMeasurePolicy = ComposeUiNode.Companion.e;
        NodeSetter setCompositeKeyHash = ComposeUiNode.Companion.f;
        NodeSetter setModifier = ComposeUiNode.Companion.c;
        long j = this.packedValue;
        switch (this.index) {
            case 0:
                Modifier modifier = (Modifier) this.captured;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                float handleValue = AndroidCursorHandle_androidKt.a;
                // The second argument to J is true unless the low two bits of changed equal 2, so
                // changed 2 gives false and changed 3 gives true; when J returns false, A is
                // called and nothing is emitted.
                if (!composer.J(changed & 1, (changed & 3) != 2)) {
                    composer.A();
                } else if (j != 9205357640488583168L) {
                    composer.U(-1244013944);
                    // SizeKt.k receives two values derived from packedValue, and the modifier it
                    // returns goes on the box, while the handle inside is then called with null in
                    // place of the captured modifier.
                    Modifier sizedModifier = SizeKt.k(modifier, DpSize.d(j), DpSize.c(j), 0.0f, 0.0f, 12);
                    MeasurePolicy measurePolicy = BoxKt.c(Alignment.Companion.b, false);
                    int compositeKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap localMap = composer.F();
                    Modifier materialized = ComposedModifierKt.c(composer, sizedModifier);
                    ComposeUiNode.Do.getClass();
                    // A null from w stops emission: ComposablesKt.a is called and a null throw
                    // follows, so no node is created.
                    if (composer.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.t();
                    // n chooses between creating a node with the factory through y and calling H;
                    // the Updater calls that follow apply measure policy, local map and key hash,
                    // then Updater.a, then the modifier, in that order.
                    if (composer.n()) {
                        composer.y(nodeFactory);
                    } else {
                        composer.H();
                    }
                    Updater.b(composer, measurePolicy, setMeasurePolicy);
                    Updater.b(composer, localMap, setLocalMap);
                    Updater.b(composer, compositeKeyHash, setCompositeKeyHash);
                    Updater.a(composer);
                    Updater.b(composer, materialized, setModifier);
                    AndroidCursorHandle_androidKt.b(null, composer, 0, 1);
                    // R closes the node opened above and K closes the group begun by U; the other
                    // branch passes a different key to U and closes with K alone.
                    composer.R();
                    composer.K();
                } else {
                    composer.U(-1243644858);
                    AndroidCursorHandle_androidKt.b(modifier, composer, 0, 0);
                    composer.K();
                }
                return Unit.a;
            case 1:
                FloatProducer floatProducer = (FloatProducer) this.captured;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The change flags are only null-checked here; RecomposeScopeImplKt.a(1) supplies
                // the flags value passed on.
                PullToRefreshKt.a(floatProducer, j, composer2, RecomposeScopeImplKt.a(1));
                return Unit.a;
            case 2:
                ImageVector imageVector = (ImageVector) this.captured;
                Composer composer3 = (Composer) obj;
                int changed3 = ((Integer) obj2).intValue();
                if (composer3.J(changed3 & 1, (changed3 & 3) != 2)) {
                    Modifier.Companion companion3 = Modifier.Companion.a;
                    Modifier fillModifier = SizeKt.c(companion3, 1.0f);
                    RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.d, Alignment.Companion.k, composer3, 54);
                    int compositeKeyHash2 = Long.hashCode(composer3.C());
                    PersistentCompositionLocalMap localMap2 = composer3.F();
                    Modifier materialized2 = ComposedModifierKt.c(composer3, fillModifier);
                    ComposeUiNode.Do.getClass();
                    if (composer3.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer3.t();
                    if (composer3.n()) {
                        composer3.y(nodeFactory);
                    } else {
                        composer3.H();
                    }
                    Updater.b(composer3, rowPolicy, setMeasurePolicy);
                    Updater.b(composer3, localMap2, setLocalMap);
                    Updater.b(composer3, compositeKeyHash2, setCompositeKeyHash);
                    Updater.a(composer3);
                    Updater.b(composer3, materialized2, setModifier);
                    // The row, filled across by SizeKt.c with 1.0f, holds the captured vector
                    // sized 29 with packedValue passed to IconKt.b, then an 8-wide spacer, then a
                    // fixed Chinese label shifted up by 1.
                    IconKt.b(imageVector, null, SizeKt.m(companion3, 29.0f), this.packedValue, composer3, 432, 0);
                    SpacerKt.a(composer3, SizeKt.r(companion3, 8.0f));
                    TextKt.b("自動更新", OffsetKt.c(companion3, 0.0f, -1.0f, 1), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 54, 0, 262140);
                    composer3.R();
                } else {
                    // When J returns false, the whole row is skipped and A is called instead.
                    composer3.A();
                }
                return Unit.a;
            default:
                Function2<Composer, Integer, Unit> function2 = (Function2) this.captured;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Index 3 forwards packedValue and the captured content function to
                // TextFieldImplKt.c; the incoming flags are not used beyond the null check.
                TextFieldImplKt.c(j, function2, composer4, RecomposeScopeImplKt.a(1));
                return Unit.a;
        }
    }
}
