/*
 * Serves as a callback that shares one boolean holder. Mode 0 cancels a descendant traversal at
 * the first HoverIconModifierNode whose q is true, clearing the flag. Other modes answer true for
 * everything except a null value met while the flag is still false.
 */
package unnamed

import androidx.compose.ui.input.pointer.HoverIconModifierNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import kotlin.jvm.internal.Ref

class HoverTraversalCallback(
    val flag: Ref.BooleanRef,
    val mode: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> {
                val receiver = value as HoverIconModifierNode
                // A node with q false leaves the flag unchanged and lets the traversal go on.
                when {
                    receiver.q -> {
                        flag.element = false
                        TraverseDescendantsAction.CancelTraversal
                    }
                    else -> TraverseDescendantsAction.ContinueTraversal
                }
            }
            else -> {
                // Only the first null value yields false.
                if (flag.element || value != null) {
                    true
                } else {
                    flag.element = true
                    false
                }
            }
        }
    }
}
