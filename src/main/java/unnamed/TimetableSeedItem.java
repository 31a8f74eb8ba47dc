/*
 * Draws one lazy-list item as a surface shaped by RoundedCornerShapeKt.a with 12. Its fill and its
 * 1-wide border both come from the stored color through Color.b, with factors 0.08 and 0.3. Its
 * content is RouteHeaderContent2 built from the color, seed and title.
 */
package unnamed;

import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import com.welvonia.hkbuseasy.data.repository.TimetableSeed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TimetableSeedItem implements Function3 {

    public final long color;
    public final TimetableSeed seed;
    public final String title;

    public TimetableSeedItem(long color, TimetableSeed seed, String title) {
        this.color = color;
        this.seed = seed;
        this.title = title;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyItemScope items = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        items.getClass();
        // Uses the same skip test as the header row: when J returns false, composer.A() runs and
        // no surface is emitted.
        if (composer.J(changed & 1, (changed & 17) != 16)) {
            long color = this.color;
            // The content lambda is wrapped with a fixed key, so the same key is used on every
            // call.
            SurfaceKt.a(null, RoundedCornerShapeKt.a(12.0f), Color.b(0.08f, color), 0L, 0.0f, 0.0f, BorderStrokeKt.a(1.0f, Color.b(0.3f, color)), ComposableLambdaKt.c(-1960357417, new RouteHeaderContent2(color, this.seed, this.title), composer), composer, 12582912, 57);
        } else {
            composer.A();
        }
        return Unit.a;
    }
}
