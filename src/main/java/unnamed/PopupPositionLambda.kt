package unnamed

import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.window.PopupLayout
import kotlin.jvm.internal.Ref

/**
 * Runs the position calculation and writes the packed Long into result, so the caller reads the
 * position from the Ref after invoking.
 */
class PopupPositionLambda(
    val result: Ref.LongRef,
    val popupLayout: PopupLayout,
    val anchorBounds: IntRect,
    val windowSize: Long,
    val popupContentSize: Long
) : () -> Unit {

    override fun invoke() {
        // Get the position of the popup layout based on the current anchor bounds and window size
        val position = popupLayout.s.calculatePosition(
            anchorBounds,
            windowSize,
            popupLayout.t,
            popupContentSize
        )
        // Store the resulting position into the result object
        result.element = position
    }

}
