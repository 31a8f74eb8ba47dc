/*
 * Replays a ProgressIndicatorKt.a call with the captured arguments when invoked with a Composer.
 * changedFlags gets bit 0 set and goes through updateChangedFlags, while defaultFlags is passed
 * unchanged as the last argument. The second invoke argument is not read.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorContent implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final float strokeWidth;
    public final long trackColor;
    /**
     * strokeCap is an int and gapSize a float, and both are forwarded as they are.
     */
    public final int strokeCap;
    public final float gapSize;
    public final int changedFlags;
    /**
     * Unlike changedFlags, this value is not adjusted before the call.
     */
    public final int defaultFlags;

    public ProgressIndicatorContent(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.gapSize = gapSize;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        // E.g. a changedFlags of 0 becomes 1 before updateChangedFlags.
        final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        final Modifier modifier = this.modifier;
        final float strokeWidth = this.strokeWidth;
        final long trackColor = this.trackColor;
        final int strokeCap = this.strokeCap;
        final float gapSize = this.gapSize;
        ProgressIndicatorKt.a(modifier, this.color, strokeWidth, trackColor, strokeCap, gapSize, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
