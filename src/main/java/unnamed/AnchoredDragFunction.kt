/*
 * Calls dragTo on the drag scope with both floats, then stores the first float in the shared
 * offset reference; both caseId branches do the same, so caseId has no effect.
 */
package unnamed

import androidx.compose.material3.internal.AnchoredDragScope
import kotlin.jvm.internal.Ref

class AnchoredDragFunction(val dragScope: AnchoredDragScope, val offsetRef : Ref.FloatRef, caseId: Int) : Function2<Float,Float,Unit>{
    val caseId = caseId

    override fun invoke(p1: Float, p2: Float) {
        when (caseId) {
            0 -> {
                dragScope.dragTo(p1, p2)
                offsetRef.element = p1
            }
            else -> {
                dragScope.dragTo(p1, p2)
                // keep the offset that was last dragged to
                offsetRef.element = p1
            }
        }
    }
}
