/*
 * Holds the eight arguments of one ImageKt.a call. When invoked with a Composer as its first
 * argument, it passes them back to ImageKt.a and returns Unit. The second invoke argument is never
 * read.
 */
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageLambda implements Function2 {
    public final Painter painter;
    public final String contentDescription;
    public final Modifier modifier;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low bit is ORed into the stored changed mask before updateChangedFlags adjusts it
        // for this call. For example, a stored value of 6 goes in as 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // defaults is passed through as stored, unlike changed, which is adjusted first.
        ImageKt.a(this.painter, this.contentDescription, this.modifier, this.alignment, this.contentScale, this.alpha, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }

    public ImageLambda(Painter painter, String str, Modifier modifier, Alignment alignment, ContentScale contentScale, float f, int i, int i2) {
        this.painter = painter;
        this.contentDescription = str;
        this.modifier = modifier;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = f;
        this.changed = i;
        this.defaults = i2;
    }
}
