/*
 * Replays a Material icon call with stored arguments, and id chooses the overload. Id 0 treats the
 * stored image as an ImageVector and calls IconKt.b; any other id treats it as a Painter and calls
 * IconKt.a. Description, modifier, tint and defaults are passed the same way in both branches.
 */
package unnamed;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final int id;
    /**
     * This field is typed Object because, depending on id, it holds either an ImageVector or a
     * Painter.
     */
    public final Object image;
    public final String description;
    public final Modifier modifier;
    public final long tint;
    public final int flags;
    public final int defaults;

    /**
     * The id comes from the last argument and flags from the one before defaults, so
     * IconLambda(img, "d", m, t, 6, 0, 1) gives flags 6, defaults 0 and id 1.
     */
    public IconLambda(Object obj, String str, Modifier modifier, long j, int i, int i2, int i3) {
        this.id = i3;
        this.image = obj;
        this.description = str;
        this.modifier = modifier;
        this.tint = j;
        this.flags = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        Unit unit = Unit.a;
        int i2 = this.flags;
        Object obj3 = this.image;
        long j = this.tint;
        Modifier modifier = this.modifier;
        String str = this.description;
        switch (i) {
            case 0:
                // If id and image do not match, for example id 0 with a Painter, this cast throws
                // ClassCastException.
                ImageVector imageVector = (ImageVector) obj3;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Both branches set the lowest bit before calling RecomposeScopeImplKt.a, so flags
                // 2 becomes 3.
                int a = RecomposeScopeImplKt.a(i2 | 1);
                IconKt.b(imageVector, str, modifier, j, composer, a, this.defaults);
                return unit;
            // Any id other than 0 lands here, including negative ones.
            default:
                Painter painter = (Painter) obj3;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int a2 = RecomposeScopeImplKt.a(i2 | 1);
                IconKt.a(painter, str, modifier, j, composer2, a2, this.defaults);
                return unit;
        }
    }
}
