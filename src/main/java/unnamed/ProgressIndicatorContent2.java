/*
 * Composable content that draws a determinate progress indicator. Its progress, modifier, colours
 * and stroke cap are captured at construction. The incoming change flags are ignored, and
 * RecomposeScopeImplKt.a(49) supplies the flags for the call instead.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorContent2 implements Function2 {
    public final long color;
    public final float progress;
    public final Modifier modifier;
    public final int strokeCap;
    public final long trackColor;

    public ProgressIndicatorContent2(float f, Modifier modifier, long j, long j2, int i, int i2) {
        this.progress = f;
        this.modifier = modifier;
        this.color = j;
        this.trackColor = j2;
        this.strokeCap = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // progress is passed through as given, with no clamping at this level.
        ProgressIndicatorKt.c(this.progress, this.modifier, this.color, this.trackColor, this.strokeCap, $composer, RecomposeScopeImplKt.a(49));
        return Unit.a;
    }
}
