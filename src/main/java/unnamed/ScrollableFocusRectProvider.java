/*
 * Function0 backed by a ScrollableNode. Kind 0 returns the node's n field. Any other kind walks
 * the node's focus target and returns the result of an F2 call, or null.
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollableNode;
import androidx.compose.ui.focus.FocusStateImpl;
import androidx.compose.ui.focus.FocusTargetModifierNode;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.node.DelegatableNodeKt;

import kotlin.jvm.functions.Function0;

public final class ScrollableFocusRectProvider implements Function0 {
    public final int kind;
    public final ScrollableNode scrollableNode;

    public ScrollableFocusRectProvider(ScrollableNode scrollableNode, int kind) {
        this.kind = kind;
        this.scrollableNode = scrollableNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        ScrollableNode scrollableNode = this.scrollableNode;
        switch (kind) {
            case 0:
                // No checks are made on this path. Whatever n holds is returned, including null.
                return scrollableNode.n;
            default:
                FocusTargetModifierNode focusTargetModifierNode = scrollableNode.V;
                // Each check must pass in turn: first s().n on the focus target, then a() on its
                // FocusStateImpl.
                if (focusTargetModifierNode.s().n) {
                    FocusStateImpl focusStateImpl = (FocusStateImpl) focusTargetModifierNode.f0();
                    if (focusStateImpl.a()) {
                        // When b() holds, the target itself answers F2(null). Otherwise, the focus
                        // owner's t() node answers F2 with DelegatableNodeKt.f of the target.
                        if (focusStateImpl.b()) {
                            return ((FocusTargetNode) focusTargetModifierNode).F2(null);
                        }
                        FocusTargetNode focusedNode = DelegatableNodeKt.h(focusTargetModifierNode).getFocusOwner().t();
                        if (focusedNode != null) {
                            return focusedNode.F2(DelegatableNodeKt.f(focusTargetModifierNode));
                        }
                    }
                }
                // Returned whenever a check fails or t() yields null.
                return null;
        }
    }
}
