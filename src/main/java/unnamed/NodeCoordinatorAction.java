/*
 * Holds two actions over one NodeCoordinator, chosen by id. Id 0 calls N0 with the coordinator's R
 * canvas and its Q field. Any other id calls z1 on the coordinator's y field when that field is
 * not null.
 */
package unnamed;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.node.NodeCoordinator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NodeCoordinatorAction implements Function0 {
    public final int id;
    public final NodeCoordinator coordinator;

    public NodeCoordinatorAction(NodeCoordinator nodeCoordinator, int i) {
        this.id = i;
        this.coordinator = nodeCoordinator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        Unit unit = Unit.a;
        NodeCoordinator nodeCoordinator = this.coordinator;
        switch (i) {
            case 0:
                Canvas canvas = nodeCoordinator.R;
                // Calling getClass() throws NullPointerException if R is null, so N0 is never
                // reached with a null canvas.
                canvas.getClass();
                nodeCoordinator.N0(canvas, nodeCoordinator.Q);
                return unit;
            default:
                NodeCoordinator nodeCoordinator2 = nodeCoordinator.y;
                // A null y ends the call with Unit and has no other effect.
                if (nodeCoordinator2 != null) {
                    nodeCoordinator2.z1();
                    return unit;
                }
                return unit;
        }
    }
}
