/*
 * Visits nodes and writes a matching node into a shared Ref.ObjectRef chosen by kind. Kinds 1 and
 * 3 and up return false right after storing. Kind 0 stores every node, and kind 2 stores the first
 * flagged node; in every other case it returns true.
 */
package unnamed

import androidx.compose.foundation.GestureConnection
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.input.pointer.HoverIconModifierNode
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class NodeRefSetter(val target: Ref.ObjectRef<*>, val kind: Int) :
        Function1<Any, Boolean> {
    override fun invoke(node: Any): Boolean {
        when (kind) {
            0 -> {
                // Overwrites on every call, so after several calls the ref holds the last node
                // visited.
                val focusNode = node as FocusTargetNode
                (target as Ref.ObjectRef<FocusTargetNode?>).element = focusNode
                return true
            }
            1 -> {
                val connection = node as GestureConnection
                // Matches when P0() equals the string "waiting"; any other value leaves the ref
                // untouched.
                if (connection.P0() == "waiting") {
                    (target as Ref.ObjectRef<GestureConnection?>).element = connection
                    return false
                }
                return true
            }
            2 -> {
                val hoverNode = node as HoverIconModifierNode
                val hoverRef = target as Ref.ObjectRef<HoverIconModifierNode?>
                val current = hoverRef.element
                // only the first flagged node is kept
                if (current == null) {
                    if (hoverNode.q) {
                        hoverRef.element = hoverNode
                    }
                }
                return true
            }
            else -> {
                val traversableNode = node as TraversableNode
                // Stores the node only when its node's n flag is set.
                if (traversableNode.node.n) {
                    (target as Ref.ObjectRef<TraversableNode?>).element = traversableNode
                    return false
                }
                return true
            }
        }
    }
}
