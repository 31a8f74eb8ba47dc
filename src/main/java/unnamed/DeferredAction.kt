/*
 * Runs one deferred action on target, chosen by kind, and casts target to the type that kind
 * expects. A target of the wrong type fails with ClassCastException.
 */
package unnamed

import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.node.a
import androidx.compose.ui.node.g
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.window.core.Version

import kotlin.jvm.internal.Ref

class DeferredAction(
    val kind: Int,
    val target: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // Top-left corner of the rectangle: IntRect(10, 20, 30, 40) gives IntOffset(10, 20).
            0 -> IntOffset(
                x = (target as IntRect).left,
                y = target.top
            )
            1 -> {
                val node = target as TextStringSimpleNode
                node.y = null
                val draw = node.g()
                draw.U()
                draw.T()
                a(node)
                true
            }
            2 -> {
                val painter = target as VectorPainter
                (painter.i as SnapshotMutableStateImpl<Unit>).value = Unit
                Unit
            }
            3 -> {
                val version = target as Version
                // Packs three parts into one BigInteger as a·2^64 + b·2^32 + c when b and c fit in
                // 32 unsigned bits; a=1, b=2, c=3 gives 18446744082299486211.
                version.a.toBigInteger().shiftLeft(32)
                    .or(version.b.toBigInteger()).shiftLeft(32)
                    .or(version.c.toBigInteger())
            }
            else -> {
                // element is read at call time, so a lambda stored in the ref after this action
                // was created is the one that runs.
                val provider = target as Ref.ObjectRef<() -> Unit>
                provider.element.invoke()
                Unit
            }
        }
    }
}
