package unnamed

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.SnapshotMutableStateImpl

/**
 * stateTag 0: whether the transition still has work pending (target differs from the current state,
 * or one of the transition's flags is set); any other tag returns `transition.b()`.
 */
class TransitionPendingCheck(
    val transition: Transition<*>,
    val stateTag: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (stateTag) {
            // Because || short-circuits, the Boolean cast on the last operand runs only when the
            // first two checks are false.
            0 -> (transition.d as SnapshotMutableStateImpl<*>).value != transition.a.a() || transition.f()
                    || (transition.i as SnapshotMutableStateImpl<*>).value as Boolean
            else -> transition.b()
        }
    }
}
