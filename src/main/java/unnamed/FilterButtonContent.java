/*
 * Composable row content for a filter button: an icon, a spacer and a text label, emitted only
 * when composer.J returns true; otherwise only composer.A() is called. The icon takes its size and
 * tint from the two fields and its content description from a string resource.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.filled.FilterListKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class FilterButtonContent implements Function3 {
    /**
     * Size passed to SizeKt.m for the icon.
     */
    final float iconSize;
    /**
     * Packed color value used as the icon tint.
     */
    final long iconTint;

    public FilterButtonContent(float f, long j) {
        this.iconSize = f;
        this.iconTint = j;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // Here the mask is 17 rather than 3, and the second argument is false only when those bits
        // equal 16, for example changed = 16 or 48.
        if (composer.J(changed & 1, (changed & 17) != 16)) {
            Modifier.Companion modifier = Modifier.Companion.a;
            IconKt.b(FilterListKt.a(), StringResources_androidKt.a(2131558517, composer), SizeKt.m(modifier, this.iconSize), this.iconTint, composer, 0, 0);
            // The 4 passed to SizeKt.r separates icon and label; the label text is 15 sp, with
            // default values for the other text arguments.
            SpacerKt.a(composer, SizeKt.r(modifier, 4.0f));
            TextKt.b(StringResources_androidKt.a(2131558514, composer), null, 0L, TextUnitKt.c(15), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126);
        } else {
            composer.A();
        }
        return Unit.INSTANCE;
    }
}
