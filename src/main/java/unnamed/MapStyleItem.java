/*
 * Draws one map-style entry as a composable column, with an image from imageRes above a text label
 * taken from the style's labelRes. When composer.J returns true, the column's layout node is
 * created or reused. Its measure policy, composition locals, key hash and modifier are then set,
 * and the image and text are emitted inside it before composer.R. Otherwise only composer.A runs.
 * MapStyle.THREE_D is the only style that picks a different image alignment.
 */
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.ui.map.MapStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class MapStyleItem implements Function3 {
    /**
     * Drawable resource id, resolved by PainterResources_androidKt.a into the image's Painter.
     */
    public final int imageRes;
    public final MapStyle style;

    public MapStyleItem(int i, MapStyle mapStyle) {
        this.imageRes = i;
        this.style = mapStyle;
    }

    /**
     * Called with the composition scope, the Composer and a boxed int of changed flags. The scope
     * argument is never read, and the result is Unit on both paths.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        MapStyle style = this.style;
        int labelRes = style.labelRes;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // The second argument is true unless the flags masked with 0x11 equal 16. For example,
        // flags 16 give false, while flags 0 or 17 give true.
        if (composer.J(intValue & 1, (intValue & 0x11) != 16)) {
            ColumnMeasurePolicy policy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
            int hashCode = Long.hashCode(composer.C());
            PersistentCompositionLocalMap map = composer.F();
            Modifier.Companion companion = Modifier.Companion.a;
            Modifier modifier = ComposedModifierKt.c(composer, companion);
            ComposeUiNode.Do.getClass();
            // If composer.w() is null, ComposablesKt.a is called, and should it return, throw null
            // raises a NullPointerException, so nothing below runs.
            if (composer.w() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.t();
            // composer.n() chooses between creating a node through LayoutNode.U and going through
            // composer.H instead.
            if (composer.n()) {
                composer.y(LayoutNode.U);
            } else {
                composer.H();
            }
            Updater.b(composer, policy, ComposeUiNode.Companion.e);
            Updater.b(composer, map, ComposeUiNode.Companion.d);
            Updater.b(composer, hashCode, ComposeUiNode.Companion.f);
            Updater.a(composer);
            Updater.b(composer, modifier, ComposeUiNode.Companion.c);
            Painter painter = PainterResources_androidKt.a(this.imageRes, composer);
            // The same label is the image's content description and, resolved a second time, the
            // visible text.
            String label = StringResources_androidKt.a(labelRes, composer);
            // MapStyle.THREE_D gets Alignment.Companion.h, and every other style gets
            // Alignment.Companion.e.
            BiasAlignment alignment = style == MapStyle.THREE_D ? Alignment.Companion.h : Alignment.Companion.e;
            ContentScale contentScale = ContentScale.Companion.a;
            // The image modifier is SizeKt.c with 1.0f followed by SizeKt.e with 160.0f. The ints
            // 24968 and 96 are the call's flag arguments.
            ImageKt.a(painter, label, SizeKt.e(SizeKt.c(companion, 1.0f), 160.0f), alignment, contentScale, 0.0f, composer, 24968, 96);
            TextKt.b(StringResources_androidKt.a(labelRes, composer), PaddingKt.f(SizeKt.c(companion, 1.0f), 12.0f), 0L, TextUnitKt.c(15), null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, composer, 24624, 0, 261100);
            // Ends the column, so the image and text emitted after composer.t are its children.
            composer.R();
        } else {
            composer.A();
        }
        return Unit.a;
    }
}
