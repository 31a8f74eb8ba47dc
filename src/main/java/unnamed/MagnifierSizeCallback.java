/*
 * Serves two callbacks for one magnifier node, selected by variant. Variant 0 ignores its argument
 * and returns the Offset read from the node's v. Any other variant converts a DpSize into a packed
 * IntSize using the node's current Density, and writes the result into the node's u state.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final public class MagnifierSizeCallback implements Function1 {
    public final int variant;
    public final TextFieldMagnifierNodeImpl28 magnifierNode;

    public MagnifierSizeCallback(TextFieldMagnifierNodeImpl28 magnifierNode, int variant) {
        this.variant = variant;
        this.magnifierNode = magnifierNode;
    }

    @Override
    public final Object invoke(Object obj) {
        TextFieldMagnifierNodeImpl28 magnifierNode = this.magnifierNode;
        switch (this.variant) {
            case 0:
                return (Offset) magnifierNode.v.d();
            default:
                long dpSize = ((DpSize) obj).a;
                // The Density is looked up from the node's composition locals on each call, so the
                // conversion always uses the current value. The low half is masked with
                // 0xffffffffL so a negative value cannot sign-extend over the high bits: 100 and
                // 50 pack to 429496729650.
                Density density = (Density) CompositionLocalConsumerModifierNodeKt.a(magnifierNode, CompositionLocalsKt.h);
                // Width in the high 32 bits, height in the low 32 bits
                long packedSize = ((long) density.G1(DpSize.d(dpSize)) << 32) | (density.G1(DpSize.c(dpSize)) & 0xffffffffL);
                MutableState sizeState = magnifierNode.u;
                ((SnapshotMutableStateImpl) sizeState).setValue(new IntSize(packedSize));
                return Unit.a;
        }
    }
}
