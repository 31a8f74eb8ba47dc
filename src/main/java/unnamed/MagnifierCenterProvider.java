/*
 * Zero-argument callback over a magnifier node, where mode chooses the result. Mode 0 runs E2()
 * and returns Unit. Mode 1 wraps the node's packed field C as an Offset. Other modes return where
 * the node's layout coordinates map the origin.
 */
package unnamed;

import androidx.compose.foundation.MagnifierNode;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MagnifierCenterProvider implements Function0 {
    public final int mode;
    public final MagnifierNode node;

    public MagnifierCenterProvider(MagnifierNode node, int i) {
        this.mode = i;
        this.node = node;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        MagnifierNode magnifierNode = this.node;
        switch (i) {
            case 0:
                magnifierNode.E2();
                return Unit.a;
            case 1:
                return new Offset(magnifierNode.C);
            default:
                // A holds the current layout coordinates, which may be null. I(0L) converts the
                // zero point. The fixed constant is returned while no coordinates are set.
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) ((SnapshotMutableStateImpl) magnifierNode.A).getValue();
                return new Offset(layoutCoordinates != null ? layoutCoordinates.I(0L) : 9205357640488583168L);
        }
    }
}
