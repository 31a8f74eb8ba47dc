/*
 * Runs one of three layout steps on a LookaheadPassDelegate, chosen by caseId, and returns Unit,
 * or null if case 0 finds no lookahead delegate. Case 0 saves and resets per-child values, sets
 * the o flag of child targets for the call to v0().m(), restores the previous flags, then picks
 * children for f0(true). Case 1 passes delegate.z to w. Other caseIds choose a placement scope
 * through a fallback chain and hand it to PlacementScope.l with delegate.o.
 */
package unnamed

import androidx.collection.MutableObjectList
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeKt
import androidx.compose.ui.node.LayoutNodeLayoutDelegateKt
import androidx.compose.ui.node.LookaheadPassDelegate
import kotlin.jvm.internal.Ref

class LookaheadPlacementFunction(val delegate: LookaheadPassDelegate, val caseId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (caseId) {
            // Order matters in case 0: the first two loops store and reset values before v0().m(),
            // and the loops after it compare or copy those values, so moving any loop across that
            // call changes which children get f0(true) and what e holds.
            0 -> {
                delegate.f.h = 0
                val children = delegate.f.a.M()
                val childArray = children.a
                val start = 0
                val childCount = children.c
                for (i in start until childCount) {
                    val child = childArray[i] as LayoutNode
                    val childDelegate = child.I.q
                    // The previous i is kept in h and i is parked at Int.MAX_VALUE; if i was 3, h
                    // becomes 3 and, should i still be Int.MAX_VALUE later, 3 differs from it and
                    // f0(true) runs, while a child whose i was already Int.MAX_VALUE has h equal
                    // to i and is skipped.
                    childDelegate.h = childDelegate.i
                    childDelegate.i = Int.MAX_VALUE
                    if (childDelegate.j == LayoutNode.UsageByParent.InLayoutBlock) {
                        childDelegate.j = LayoutNode
                            .UsageByParent
                            .NotUsed
                    }
                }
                val children2 = delegate.f.a.M()
                val childArray2 = children2.a
                val start2 = 0
                val childCount2 = children2.c

                for (i in start2 until childCount2) {
                    val child = childArray2[i] as LayoutNode
                    val childDelegate = child.I.q
                    childDelegate.s.d = false
                }

                // When f0 is null, throwError is called and, if it returns, the result is null
                // rather than Unit.
                val aheadPassDelegate = delegate.n().f0
                if (aheadPassDelegate == null) {
                    throwError("Expected lookahead delegate")
                } else {
                    // children that were already flagged before the lookahead placement
                    val placingChildren = Ref.ObjectRef<MutableObjectList<LayoutNode?>>()
                    // Nodes whose S0() target has o set are recorded, and every non-null target
                    // then takes the lookahead delegate's o for the duration of v0().m().
                    val nodes = delegate.f.a.B()
                    var index = 0
                    val nodeCount = nodes.size
                    while (index < nodeCount) {
                        val node = nodes[index]
                        val target = node.H.d.S0()
                        if (target != null) {
                            if (target.o) {
                                // The list is created on the first recorded node, so element stays
                                // null when no target had o set.
                                val mutableObjectList = placingChildren.element ?: MutableObjectList<LayoutNode?>()
                                placingChildren.element = mutableObjectList
                                placingChildren.element = mutableObjectList
                                mutableObjectList.g(node)
                            }
                            target.o = aheadPassDelegate.o
                        }
                        index++
                    }
                    aheadPassDelegate.v0().m()
                    // Each target's o becomes true only if its node was recorded, where c(node) is
                    // non-negative, and false otherwise, including for every node when the list
                    // was never created.
                    val nodes2 = delegate.f.a.B()
                    var index2 = 0
                    val nodeCount2 = nodes2.size
                    while (index2 < nodeCount2) {
                        val node = nodes2[index2]
                        val target = placingChildren.element
                        val shouldPlace = target != null && target.c(node) >= 0
                        val target2 = node.H.d.S0()
                        target2?.o = shouldPlace
                        index2++
                    }
                    val children3 = delegate.f.a.M()
                    val childArray3 = children3.a
                    val start3 = 0
                    val childCount3 = children3.c
                    for (i in start3 until childCount3) {
                        val child = childArray3[i] as LayoutNode
                        val childDelegate = child.I.q
                        if (childDelegate.h != childDelegate.i && childDelegate.i == Int.MAX_VALUE) {
                            childDelegate.f0(true)
                        }
                    }
                    val children4 = delegate.f.a.M()
                    val childArray4 = children4.a
                    val start4 = 0
                    val childCount4 = children4.c
                    for (i in start4 until childCount4) {
                        val child = childArray4[i] as LayoutNode
                        child.I.q.s.apply {
                            e = d
                        }
                    }
                    return Unit
                }
                return null
            }
            1 -> {
                delegate.f.a().S0().w(delegate.z)
                return Unit
            }
            else -> {
                val annoyingnode = delegate.f
                var placementScope: Placeable.PlacementScope? = null
                // When both LayoutNodeLayoutDelegateKt.a(annoyingnode.a) and annoyingnode.c are
                // false, the scope comes from y's S0() result, otherwise from y itself; a null on
                // either path falls back to placementScope from LayoutNodeKt.a.
                if (!LayoutNodeLayoutDelegateKt.a(annoyingnode.a) && !annoyingnode.c) {
                    val coordinates = annoyingnode.a().y
                    if (coordinates != null) {
                        val measurableAndLayoutCoordinates = coordinates

                                .S0()

                        if (measurableAndLayoutCoordinates != null) {
                            placementScope = measurableAndLayoutCoordinates.p
                        }
                    }
                } else {
                    val coordinates2 = annoyingnode.a().y
                    if (coordinates2 != null) {
                        placementScope = coordinates2.p
                    }
                }
                if (placementScope == null) {
                    placementScope = LayoutNodeKt.a(annoyingnode.a).placementScope
                }
                val measurement = annoyingnode.a().S0()
                Placeable.PlacementScope.l(
                    placementScope, measurement, delegate.o)
                return Unit
            }
        }
    }

}
