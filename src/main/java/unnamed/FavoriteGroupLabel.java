/*
 * Emits one line of text for a favorite group. Variant 0 shows the group's display name in
 * ColorKt.darkGreen. Any other variant shows a formatted string resource with that name as its
 * only argument, in ColorKt.slateGray. Both paths call TextKt.b with the same remaining arguments
 * and differ only in text and color.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.data.local.entities.FavoriteGroupEntity;
import com.welvonia.hkbuseasy.ui.favorites.FavoriteGroupDialogsKt;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FavoriteGroupLabel implements Function2 {
    public final int variant;
    public final FavoriteGroupEntity group;

    public FavoriteGroupLabel(FavoriteGroupEntity group, int variant) {
        this.variant = variant;
        this.group = group;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        // p2 is unboxed to int, so a null or non-Integer value throws here.
        final int changed = (int) p2;
        final int variant = this.variant;
        final Unit result = Unit.INSTANCE;
        final RoundedCornerShape shape = FavoriteGroupDialogsKt.dialogShape;
        if (variant != 0) {
            // composer.J gets bit 0 of changed and whether the low two bits differ from 2; e.g.
            // changed 2 passes false and 3 passes true. When it returns false, composer.A runs and
            // no text call is made.
            if (composer.J(changed & 1, (changed & 0x3) != 0x2)) {
                // The display name is looked up through the composer on each run and then
                // substituted into the resource string.
                final String text = StringResources_androidKt.b(2131558578, new Object[] { FavoriteGroupDialogsKt.displayNameOf(this.group, composer) }, composer);
                TextKt.b(text, null, ColorKt.slateGray, TextUnitKt.c(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            } else {
                composer.A();
            }
            return result;
        }
        if (composer.J(changed & 1, (changed & 0x3) != 0x2)) {
            final String displayName = FavoriteGroupDialogsKt.displayNameOf(this.group, composer);
            TextKt.b(displayName, null, ColorKt.darkGreen, TextUnitKt.c(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
        } else {
            composer.A();
        }
        return result;
    }
}
