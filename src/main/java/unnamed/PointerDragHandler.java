/*
 * Pointer callback that reads the position change of a PointerInputChange and passes it, with the
 * change, to onDrag, then calls a() on the change. switchingField 0 sends the full Offset; any
 * other value sends only a Float.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PointerDragHandler implements Function1 {
    public final int switchingField;
    public final Function2 onDrag;

    public PointerDragHandler(int i, Function2 function2) {
        this.switchingField = i;
        this.onDrag = function2;
    }

    @Override
    public final Object invoke(Object obj) {
        PointerInputChange pointerInputChange = (PointerInputChange) obj;
        switch (this.switchingField) {
            case 0: {
                long positionChange = PointerEventKt.f(pointerInputChange, false);
                this.onDrag.invoke(pointerInputChange, new Offset(positionChange));
                pointerInputChange.a();
                return Unit.INSTANCE;
            }
            default:
                // Only the x component of the position change is passed on
                this.onDrag.invoke(pointerInputChange, Float.intBitsToFloat((int) (PointerEventKt.f(pointerInputChange, false) >> 32)));
                pointerInputChange.a();
                return Unit.INSTANCE;
        }
    }
}
