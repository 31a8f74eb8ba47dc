/*
 * One Function2 class replays either of two composable calls, selected by variant. Variant 0
 * rebuilds an AndroidPopup_androidKt.a call from a position provider, a dismiss callback, popup
 * properties and content. Any other variant rebuilds an AndroidView_androidKt.a call from a
 * factory, a modifier and two Function1 callbacks. The captured values are stored as Object or
 * Function and cast back on each invoke, so what each field holds depends on the variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PopupOrViewContent implements Function2 {
    public final int variant;
    /**
     * The field names follow the popup case. For other variants these slots hold the view factory,
     * the modifier and the callbacks, and a value of the wrong type fails with ClassCastException
     * at invoke.
     */
    public final Object provider;
    public final Object onDismiss;
    public final Object properties;
    public final Function content;
    public final int changed;
    public final int changed1;

    public PopupOrViewContent(Object provider, Object onDismiss, Object properties, Function content, int changed, int changed1, int variant) {
        this.variant = variant;
        this.provider = provider;
        this.onDismiss = onDismiss;
        this.properties = properties;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.a;
        switch (i) {
            case 0: {
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) this.provider;
                Function0 onDismissRequest = (Function0) this.onDismiss;
                PopupProperties popupProperties = (PopupProperties) this.properties;
                ComposableLambdaImpl popupContent = (ComposableLambdaImpl) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both branches set the low bit of changed before RecomposeScopeImplKt.a, so 2
                // becomes 3; changed1 is passed unchanged.
                AndroidPopup_androidKt.a(popupPositionProvider, onDismissRequest, popupProperties, popupContent, composer, RecomposeScopeImplKt.a(this.changed | 1), this.changed1);
                return unit;
            }
            default: {
                Function1 factory = (Function1) this.provider;
                Modifier modifier = (Modifier) this.onDismiss;
                Function1 callback = (Function1) this.properties;
                Function1 otherCallback = (Function1) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AndroidView_androidKt.a(factory, modifier, callback, otherCallback, composer, RecomposeScopeImplKt.a(this.changed | 1), this.changed1);
                return unit;
            }
        }
    }
}
