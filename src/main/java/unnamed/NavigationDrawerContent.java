/*
 * Replays a NavigationDrawerKt.a call. The constructor captures its arguments, and invoke passes
 * them back into that function along with the Composer given as the first argument. The changed
 * flags go through updateChangedFlags with bit 0 set, and the second invoke argument is never
 * read.
 */
package unnamed;

import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationDrawerContent implements Function2 {
    public final DrawerPredictiveBackState predictiveBackState;
    public final Modifier modifier;
    public final Shape shape;
    /**
     * Both colors are kept as raw long values and handed through untouched.
     */
    public final long containerColor;
    public final long contentColor;
    public final FloatProducer floatProducer;
    public final int changedFlags;

    public NavigationDrawerContent(DrawerPredictiveBackState predictiveBackState, Modifier modifier, Shape shape, long containerColor, long contentColor, FloatProducer floatProducer, int changedFlags) {
        this.predictiveBackState = predictiveBackState;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.floatProducer = floatProducer;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // p1 must be a Composer, otherwise the cast throws before anything is called.
        final Composer composer = (Composer) p1;
        // E.g. a stored changedFlags of 0x6 becomes 0x7 before updateChangedFlags.
        final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        final DrawerPredictiveBackState predictiveBackState = this.predictiveBackState;
        final Modifier modifier = this.modifier;
        final Shape shape = this.shape;
        final long containerColor = this.containerColor;
        final long contentColor = this.contentColor;
        final FloatProducer floatProducer = this.floatProducer;
        NavigationDrawerKt.a(predictiveBackState, modifier, shape, containerColor, contentColor, floatProducer, composer, flags);
        return Unit.INSTANCE;
    }
}
