/*
 * Forwards two shared Ref.LongRef holders and a TextFieldSelectionState to a static helper on
 * TextFieldSelectionState. Kinds 0 and 1 call f, and every other kind calls h. The two
 * constructors differ only in parameter order.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class SelectionRangeAction : Function0<Unit> {
    val kind: Int
    val startRef: Ref.LongRef
    val endRef: Ref.LongRef
    val state: TextFieldSelectionState

    constructor(startRef: Ref.LongRef, endRef: Ref.LongRef, state: TextFieldSelectionState, kind: Int) : super() {
        this.kind = kind
        this.startRef = startRef
        this.endRef = endRef
        this.state = state
    }

    constructor(startRef: Ref.LongRef, state: TextFieldSelectionState, endRef: Ref.LongRef, kind: Int) : super() {
        this.kind = kind
        this.startRef = startRef
        this.state = state
        this.endRef = endRef
    }

    override fun invoke() {
        when (kind) {
            // The refs are passed rather than their values, so whatever was written into them
            // before invoke is what the helper receives.
            0, 1 -> {
                TextFieldSelectionState.f(state, startRef, endRef)
            }
            2 -> {
                // Copying the refs to locals has no effect, so kind 2 behaves the same as the else
                // branch.
                val start = startRef
                val end = endRef
                TextFieldSelectionState.h(state, start, end)
            }
            else -> {
                TextFieldSelectionState.h(state, startRef, endRef)
            }
        }
    }
}
