/*
 * Runs one of three steps of a node's layout pass for a MeasurePassDelegate, with kind chosen at
 * construction. Kind 0 hands the delegate's C to w on the coordinator that f.a() returns. Kind 1
 * works on the children of f's LayoutNode: it resets per-child fields, runs m() on n().v0(), then
 * reacts to children whose J() no longer matches the saved value and copies alignment-line state.
 * Any other kind places that coordinator in a placement scope with offset J and z-index K.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.AlignmentLines;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.LayoutNodeKt;
import androidx.compose.ui.node.LayoutNodeLayoutDelegate;
import androidx.compose.ui.node.LayoutNodeLayoutDelegateKt;
import androidx.compose.ui.node.LookaheadCapablePlaceable;
import androidx.compose.ui.node.LookaheadPassDelegate;
import androidx.compose.ui.node.MeasurePassDelegate;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.unit.IntOffset;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LayoutPassTask implements Function0 {
    public final int kind;
    public final MeasurePassDelegate measurePassDelegate;

    public LayoutPassTask(MeasurePassDelegate measurePassDelegate, int kind) {
        this.kind = kind;
        this.measurePassDelegate = measurePassDelegate;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        if(kind != 0) {
            if(kind != 1) {
                // Places the outer coordinator with its graphics layer, its layer block, or neither
                LayoutNodeLayoutDelegate layoutDelegate = this.measurePassDelegate.f;
                LookaheadCapablePlaceable lookaheadPlaceable = layoutDelegate.a().y;
                Placeable.PlacementScope placementScope;
                // Prefers the scope p of the lookahead placeable y; only when y or its p is null
                // does it fall back to getPlacementScope() on what LayoutNodeKt.a returns for the
                // node.
                if(lookaheadPlaceable == null || (placementScope = lookaheadPlaceable.p) == null) {
                    placementScope = LayoutNodeKt.a(layoutDelegate.a).getPlacementScope();
                }
                Function1 function1 = this.measurePassDelegate.H;
                GraphicsLayer graphicsLayer = this.measurePassDelegate.I;
                if(graphicsLayer != null) {
                    NodeCoordinator nodeCoordinator = layoutDelegate.a();
                    long offset = this.measurePassDelegate.J;
                    float zIndex = this.measurePassDelegate.K;
                    placementScope.h(nodeCoordinator);
                    nodeCoordinator.T(IntOffset.d(offset, nodeCoordinator.e), zIndex, graphicsLayer);
                } else if(function1 == null) {
                    NodeCoordinator nodeCoordinator = layoutDelegate.a();
                    long offset = this.measurePassDelegate.J;
                    float zIndex = this.measurePassDelegate.K;
                    placementScope.h(nodeCoordinator);
                    nodeCoordinator.U(IntOffset.d(offset, nodeCoordinator.e), zIndex, null);
                } else {
                    NodeCoordinator nodeCoordinator = layoutDelegate.a();
                    long offset = this.measurePassDelegate.J;
                    float zIndex = this.measurePassDelegate.K;
                    placementScope.h(nodeCoordinator);
                    nodeCoordinator.U(IntOffset.d(offset, nodeCoordinator.e), zIndex, function1);
                }
                return Unit.a;
            }
            // Lays out the children, then updates their placement order and alignment lines
            LayoutNodeLayoutDelegate layoutDelegate = this.measurePassDelegate.f;
            layoutDelegate.i = 0;
            LayoutNode layoutNode = layoutDelegate.a;
            MutableVector children = layoutNode.M();
            Object[] content = children.a;
            int size = children.c;
            // Before layout, each child's measure delegate p copies i into h, resets i to
            // Integer.MAX_VALUE, clears u, and has an l of InLayoutBlock turned into NotUsed; only
            // the first c entries of the backing array a are read.
            for(int index = 0; index < size; index++) {
                MeasurePassDelegate childDelegate = ((LayoutNode)content[index]).I.p;
                childDelegate.h = childDelegate.i;
                childDelegate.i = Integer.MAX_VALUE;
                childDelegate.u = false;
                if(childDelegate.l == LayoutNode.UsageByParent.InLayoutBlock) {
                    childDelegate.l = LayoutNode.UsageByParent.NotUsed;
                }
            }
            children = layoutNode.M();
            content = children.a;
            size = children.c;
            // Clears d on each child's AlignmentLines before layout; the last loop copies d into
            // e, so e ends up holding only what this pass set.
            for(int index = 0; index < size; index++) {
                ((LayoutNode)content[index]).I.p.y.d = false;
            }
            // When n().o is true, the o flag of every node in B() is raised just around the single
            // m() call below and lowered right after it.
            if(this.measurePassDelegate.n().o) {
                List list = layoutNode.B();
                int count = list.size();
                for(int index = 0; index < count; index++) {
                    ((LayoutNode)list.get(index)).H.d.o = true;
                }
            }
            this.measurePassDelegate.n().v0().m();
            if(this.measurePassDelegate.n().o) {
                List list = layoutNode.B();
                int count = list.size();
                for(int index = 0; index < count; index++) {
                    ((LayoutNode)list.get(index)).H.d.o = false;
                }
            }
            children = layoutNode.M();
            content = children.a;
            size = children.c;
            for(int index = 0; index < size; index++) {
                LayoutNode child = (LayoutNode)content[index];
                LayoutNodeLayoutDelegate childLayoutDelegate = child.I;
                // h holds the i value copied before layout; c0() and Q() on the parent run once
                // for each child that fails this test, not once per pass.
                if(childLayoutDelegate.p.h != child.J()) {
                    layoutNode.c0();
                    layoutNode.Q();
                    // A J() equal to Integer.MAX_VALUE, the value every child's i was reset to,
                    // leads to k0() on the measure delegate, preceded by f0(false) on the
                    // lookahead delegate q when c is set or LayoutNodeLayoutDelegateKt.a accepts
                    // the child.
                    if(child.J() == Integer.MAX_VALUE) {
                        if(childLayoutDelegate.c || LayoutNodeLayoutDelegateKt.a(child)) {
                            LookaheadPassDelegate lookaheadPassDelegate = childLayoutDelegate.q;
                            lookaheadPassDelegate.f0(false);
                        }
                        childLayoutDelegate.p.k0();
                    }
                }
            }
            children = layoutNode.M();
            content = children.a;
            size = children.c;
            for(int index = 0; index < size; index++) {
                AlignmentLines alignmentLines = ((LayoutNode)content[index]).I.p.y;
                alignmentLines.e = alignmentLines.d;
            }
            return Unit.a;
        }
        this.measurePassDelegate.f.a().w(this.measurePassDelegate.C);
        return Unit.a;
    }
}
