/*
 * Replays either a popup call or a modal bottom sheet call from captured arguments, chosen by the
 * variant set in the constructor. The first constructor stores variant 0 with a BiasAlignment and
 * PopupProperties. The second stores variant 1 with ModalBottomSheetProperties and an Animatable.
 * invoke casts the untyped properties and secondaryArg fields back to those types, so the variant
 * has to match what the constructor stored.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PopupOrSheetContent implements Function2 {

    /**
     * 0 selects the popup branch and any other value takes the bottom sheet branch; the
     * constructors only ever set 0 or 1.
     */
    public final int variant;

    public final Object properties;
    public final long popupOffset;
    public final Function0 onDismiss;
    public final Object secondaryArg;
    public final ComposableLambdaImpl content;
    public final int changedBits;

    public PopupOrSheetContent(BiasAlignment properties, long popupOffset, Function0 onDismiss, PopupProperties popupProperties, ComposableLambdaImpl content, int flags, int changedBits) {
        variant = 0;
        this.properties = properties;
        this.popupOffset = popupOffset;
        this.onDismiss = onDismiss;
        this.secondaryArg = popupProperties;
        this.content = content;
        this.changedBits = changedBits;
    }

    public PopupOrSheetContent(Function0 onDismiss, long popupOffset, ModalBottomSheetProperties properties, Animatable animationSpec, ComposableLambdaImpl content, int changedBits) {
        variant = 1;
        this.onDismiss = onDismiss;
        this.popupOffset = popupOffset;
        this.properties = properties;
        this.secondaryArg = animationSpec;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = variant;
        Unit unit = Unit.a;
        Composer composer = (Composer)obj;

        switch (i) {
            case 0 -> {
                BiasAlignment alignment = (BiasAlignment)properties;
                Object popupProperties = secondaryArg;
                ((Integer)obj2).intValue();
                // The popup call gets its flags from RecomposeScopeImplKt.a(28039) and receives
                // the stored changedBits, unmodified, as a separate last argument.
                AndroidPopup_androidKt.b(alignment, popupOffset, onDismiss, (PopupProperties)popupProperties, content, composer, RecomposeScopeImplKt.a(28039), changedBits);
                return unit;
            }
            default -> {
                ModalBottomSheetProperties sheetProperties = (ModalBottomSheetProperties)properties;
                Animatable animationSpec = (Animatable)secondaryArg;
                ((Integer)obj2).intValue();
                // The sheet call instead folds changedBits into a single flags argument with bit 0
                // set first: changedBits 6 becomes 6 | 1 = 7 before it goes to
                // RecomposeScopeImplKt.a.
                ModalBottomSheet_androidKt.a(onDismiss, popupOffset, sheetProperties, animationSpec, content, composer, RecomposeScopeImplKt.a(changedBits | 1));
                return unit;
            }
        }
    }
}
