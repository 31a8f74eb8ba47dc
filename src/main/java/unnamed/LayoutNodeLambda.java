/*
 * Acts on one LayoutNode in one of two ways chosen by mode. Mode 0 sets the A flag on the
 * delegate's p and, when q exists, the u flag on q, returning Unit; any other mode returns H.c of
 * the node's parent.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.LayoutNodeLayoutDelegate;
import androidx.compose.ui.node.LookaheadPassDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LayoutNodeLambda implements Function0 {
    public final int mode;
    public final LayoutNode first;

    public LayoutNodeLambda(int mode, LayoutNode layoutNode) {
        this.mode = mode;
        this.first = layoutNode;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        LayoutNode layoutNode = this.first;
        switch (mode) {
            case 0:
                LayoutNodeLayoutDelegate layoutNodeLayoutDelegate = layoutNode.I;
                layoutNodeLayoutDelegate.p.A = true;
                LookaheadPassDelegate lookaheadPassDelegate = layoutNodeLayoutDelegate.q;
                if (lookaheadPassDelegate != null) {
                    lookaheadPassDelegate.u = true;
                }
                return Unit.a;
            default:
                LayoutNode parent = layoutNode.I();
                // Throws NullPointerException when I() returns null, so non-zero modes need a node
                // that has a parent.
                parent.getClass();
                return parent.H.c;
        }
    }
}
