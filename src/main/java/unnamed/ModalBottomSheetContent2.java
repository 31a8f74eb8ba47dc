/*
 * Function2 that captures every argument of a ModalBottomSheetKt.a call and replays them when
 * invoked with a Composer. Before the call, the stored changedFlags has bit 0 set and goes through
 * RecomposeScopeImplKt.a. The incoming Integer is unboxed but not passed on.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModalBottomSheetContent2 implements Function2 {
    /**
     * Captured once at construction. invoke ORs in 1, so for example 0b110 becomes 0b111, and
     * 0b111 stays the same, before RecomposeScopeImplKt.a.
     */
    public final int changedFlags;
    public final boolean showDragHandle;
    public final float sheetElevation;
    public final ModalBottomSheetProperties properties;
    public final long containerColor;
    public final Shape shape;
    public final Function0 onDismissRequest;
    public final Function2 dragHandle;
    public final Modifier modifier;
    public final long contentColor;
    public final long scrimColor;
    public final Function2 sheetContent;
    public final ComposableLambdaImpl content;
    public final SheetState sheetState;

    /**
     * Parameters are assigned to the fields one-to-one, and invoke passes them to
     * ModalBottomSheetKt.a in this same order. Swapping two longs such as containerColor and
     * contentColor still compiles, but it passes them in the wrong positions.
     */
    public ModalBottomSheetContent2(Function0 onDismissRequest, Modifier modifier, SheetState sheetState, float sheetElevation, boolean showDragHandle, Shape shape, long containerColor, long contentColor, long scrimColor, Function2 dragHandle, Function2 sheetContent, ModalBottomSheetProperties properties, ComposableLambdaImpl content, int changedFlags) {
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.sheetElevation = sheetElevation;
        this.showDragHandle = showDragHandle;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.scrimColor = scrimColor;
        this.dragHandle = dragHandle;
        this.sheetContent = sheetContent;
        this.properties = properties;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        Integer num = (Integer) changedObj;
        // Unboxing throws NullPointerException on a null Integer, before the sheet call is
        // reached.
        num.intValue();
        int updatedFlags = RecomposeScopeImplKt.a(this.changedFlags | 1);
        // The composer comes from the call, while every other argument comes from the fields, so
        // each invoke reuses the same captured values.
        ModalBottomSheetKt.a(this.onDismissRequest, this.modifier, this.sheetState, this.sheetElevation, this.showDragHandle, this.shape, this.containerColor, this.contentColor, this.scrimColor, this.dragHandle, this.sheetContent, this.properties, this.content, composer, updatedFlags);
        return Unit.a;
    }
}
