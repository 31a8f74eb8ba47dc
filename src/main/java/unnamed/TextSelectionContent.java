/*
 * Composable content that supplies the captured ViewConfiguration to its subtree through a
 * composition local. Inside, it renders a FilterComposables lambda built from the captured offset,
 * enabled flag, modifier and offset provider. invoke receives the Composer and the change flags
 * and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextSelectionContent implements Function2 {
    public final ViewConfiguration viewConfiguration;
    public final long offset;
    public final boolean enabled;
    public final Modifier modifier;
    public final OffsetProvider offsetProvider;

    public TextSelectionContent(ViewConfiguration viewConfiguration, long j, boolean z, Modifier modifier, OffsetProvider offsetProvider) {
        this.viewConfiguration = viewConfiguration;
        offset = j;
        enabled = z;
        this.modifier = modifier;
        this.offsetProvider = offsetProvider;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();

        // J receives bit 0 of the flags and whether the two low bits differ from 2. With flags 2
        // it gets 0 and false, and with 3 it gets 1 and true. When J returns false, A is called
        // and nothing is emitted.
        if (composer.J(intValue & 1, (intValue & 3) != 2)) {
            // The content lambda is created from the captured values on each run that passes the
            // check.
            CompositionLocalKt.a(CompositionLocalsKt.t.b(viewConfiguration), ComposableLambdaKt.c(1260045569, new FilterComposables(offset, enabled, modifier, offsetProvider), composer), composer, 56);
        }
        else {
            composer.A();
        }
        return Unit.INSTANCE;
    }
}
