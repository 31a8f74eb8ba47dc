/*
 * Draws a row made of a plus icon, a 4 dp gap and a one-line label. The Add icon vector is built
 * on the first composition and stored in the static AddKt.a field, and every later composition
 * reuses it. The tint, and the choice between two string resources, are fixed when the object is
 * constructed. Each composition only reads them.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material.icons.IconsKt;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.ui.favorites.FavoriteGroupDialogsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AddFavoriteLabel implements Function3 {
    public final long iconTint;
    public final boolean useAltLabel;

    public AddFavoriteLabel(long j, boolean z) {
        this.iconTint = j;
        this.useAltLabel = z;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope foldedTag = (RowScope) obj;
        Composer $composer = (Composer) obj2;
        int $changed = ((Integer) obj3).intValue();
        RoundedCornerShape cornerShape = FavoriteGroupDialogsKt.cornerShape;
        foldedTag.getClass();
        // J decides from the low change bits whether the body must run. When it returns false, A()
        // skips the whole group and nothing is emitted.
        boolean shouldCompose = $composer.J($changed & 1, ($changed & 17) != 16);
        Unit unit = Unit.a;
        if (shouldCompose) {
            ImageVector imageVector = AddKt.a;
            // The cached vector is null only before the first build. After that, every call goes
            // straight to drawing.
            if (imageVector == null) {
                // A 24 by 24 viewport is mapped onto a 24 by 24 size, so path coordinates draw one
                // to one.
                ImageVector.Builder builder = new ImageVector.Builder("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                        false, 96);
                IconsKt.a(builder, new IconPathLambda(5));
                imageVector = builder.d();
                AddKt.a = imageVector;
            }
            Modifier.Companion companion = Modifier.Companion.a;
            // The null content description marks the icon as decorative. Its size is fixed at 18
            // dp, whatever the label's font size.
            IconKt.b(imageVector, null, SizeKt.m(companion, 18.0f), this.iconTint, $composer, 432, 0);
            SpacerKt.a($composer, SizeKt.r(companion, 4.0f));
            // useAltLabel only selects which string resource is shown. The text is always 14 sp
            // with weight FontWeight.h.
            TextKt.b(StringResources_androidKt.a(this.useAltLabel ? 2131558582 : 2131558575, $composer), null, 0L,
                    TextUnitKt.c(14), null, FontWeight.h, 0L, null, null, 0L, 0, false, 1, 0, null, $composer, 1597440,
                    24576, 245678);
            return unit;
        }
        $composer.A();
        return unit;
    }
}
