/*
 * Captures every argument of one ProgressIndicatorKt.b call so that the same call can be replayed
 * whenever the composition invokes this Function2 with a Composer and an Integer.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorComposable implements Function2 {
    public final Function0 progressCallback;
    public final Modifier modifier;
    public final long color;
    public final long trackColor;
    public final int cap;
    public final float progress;
    public final Function1 valueChange;
    public final int changed;

    @Override
    public final Object invoke(final Object value, final Object parameter) {
        final Composer composer = (Composer) value;
        ((Integer) parameter).getClass();
        // The stored changed flags gain their lowest bit before the call: changed 0x30 becomes
        // 0x31, and 0x31 stays 0x31.
        final int flags = RecomposeScopeImplKt.a(changed | 0x1);
        ProgressIndicatorKt.b(progressCallback, modifier, color, trackColor, cap, progress, valueChange, composer, flags);
        return Unit.a;
    }

    public ProgressIndicatorComposable(final Function0 progressCallback, final Modifier modifier, final long color,
        final long trackColor, final int cap, final float progress, final Function1 valueChange,
        final int changed) {
        this.progressCallback = progressCallback;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.cap = cap;
        this.progress = progress;
        this.valueChange = valueChange;
        this.changed = changed;
    }
}
