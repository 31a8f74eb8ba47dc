/*
 * Acts as a callback object whose behaviour depends on kind. Kind 0 runs a one-dimensional focus
 * search step and any kind other than 0 or 1 runs a two-dimensional one, each inside a
 * BeyondBoundsScope. Kind 1 places three lists of placeables inside a PlacementScope. The four
 * untyped fields hold different objects for each kind, and invoke casts them back, so a
 * constructor must be paired with the kind it sets.
 */
package unnamed

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.OneDimensionalFocusSearchKt
import androidx.compose.ui.focus.TwoDimensionalFocusSearchKt
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.BeyondBoundsLayout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.DelegatableNodeKt
import java.util.ArrayList
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class BeyondBoundsSearch : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke and fixes what first, second, third and state hold: for kinds 0
     * and 2 state is a TextFieldHolder, and for kind 1 it is the spacing ref.
     */
    val kind: Int
    val size: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val state: Any?

    constructor(rowPlaceables: ArrayList<Placeable>, bottomPlaceables: ArrayList<Placeable>, otherBottomPlaceables: ArrayList<Placeable>, spacing: Ref.IntRef, size: Int) : super() {
        // The list constructor always sets kind to 1, so these fields must only be read by the
        // placement branch.
        kind = 1; this.size = size; first = rowPlaceables; second = bottomPlaceables; third = otherBottomPlaceables; state = spacing
    }

    constructor(root: FocusTargetNode, start: FocusTargetNode, target: Any, size: Int, state: TextFieldHolder, kind: Int) : super() {
        this.kind = kind; this.size = size; first = root; second = start; third = target; this.state = state
    }

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val root = first as FocusTargetNode
                val start = second as FocusTargetNode
                val focused = third as FocusTargetNode
                val field = state as TextFieldHolder
                val scope = o as BeyondBoundsLayout.BeyondBoundsScope
                // Returns true without searching when root is no longer the node reached from
                // start's focusOwner, so a non-null result ends the search at once.
                if (root !== DelegatableNodeKt.h(start).focusOwner.t()) return true
                val r = OneDimensionalFocusSearchKt.f(start, focused, size, field)
                // null keeps the search going while more content can be laid out
                return if (r || !scope.hasMoreContent) r else null
            }
            1 -> {
                val scope = o as Placeable.PlacementScope
                var xPosition = 0
                val field = state as Ref.IntRef
                val rowPlaceables = first as ArrayList<Placeable>
                val bottomPlaceables = second as ArrayList<Placeable>
                val otherBottomPlaceables = third as ArrayList<Placeable>
                for (placeable in rowPlaceables) {
                    // The x offset grows by spacing.element per item: with a spacing of 40, the
                    // third row placeable lands at x = 80, y = 0.
                    Placeable.PlacementScope.m(scope, placeable, xPosition * field.element, 0)
                    xPosition++
                }
                for (placeable in bottomPlaceables) {
                    // Bottom items all share x = 0 and sit at size minus their own b, so each
                    // one's y offset can differ.
                    Placeable.PlacementScope.m(scope, placeable, 0, size - placeable.b)
                }
                for (placeable in otherBottomPlaceables) {
                    Placeable.PlacementScope.m(scope, placeable, 0, size - placeable.b)
                }
                return Unit
            }
            else -> {
                val root = first as FocusTargetNode
                val start = second as FocusTargetNode
                val focusedRect = third as Rect
                val field = state as TextFieldHolder
                val scope = o as BeyondBoundsLayout.BeyondBoundsScope
                // Uses the same root check as kind 0, but the search takes focusedRect instead of
                // a focused node.
                if (root !== DelegatableNodeKt.h(start).focusOwner.t()) return true
                val result = TwoDimensionalFocusSearchKt.j(size, field, start, focusedRect)
                return if (result || !scope.hasMoreContent) result else null
            }
        }
    }
}
