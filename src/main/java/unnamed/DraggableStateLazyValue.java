/*
 * Produces five values read from one AnchoredDraggableState, and the index field selects which
 * one. Cases 0 and 1 fall back, when the state's m value is null, to a result worked out from the
 * float held in j and the value held in g. Case 2 gives the progress from the position of g's
 * value toward the position of i's value as a number from 0 to 1. Cases 3 and above return the
 * anchors, alone or paired with h's value.
 */
package unnamed;

import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.material3.internal.DraggableAnchors;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class DraggableStateLazyValue implements Function0<Object> {
    /**
     * Values 0 to 3 select their own case, and any other value returns the Pair from the default
     * branch.
     */
    public final int index;
    public final AnchoredDraggableState state;

    public DraggableStateLazyValue(AnchoredDraggableState anchoredDraggableState, int i) {
        this.index = i;
        this.state = anchoredDraggableState;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Object value = ((SnapshotMutableStateImpl) this.state.m).getValue();
                // A non-null m value is returned as it stands, and the offset is consulted only
                // when m holds null.
                if (value == null) {
                    float offset = ((SnapshotMutableFloatStateImpl) this.state.j).c();
                    AnchoredDraggableState anchoredDraggableState = this.state;
                    // A NaN offset skips the call to c and returns g's value directly.
                    if (!Float.isNaN(offset)) {
                        value = anchoredDraggableState.c(offset, 0.0f, ((SnapshotMutableStateImpl) anchoredDraggableState.g).getValue());
                    } else {
                        value = ((SnapshotMutableStateImpl) anchoredDraggableState.g).getValue();
                    }
                }
                return value;
            case 1:
                Object value2 = ((SnapshotMutableStateImpl) this.state.m).getValue();
                if (value2 == null) {
                    float offset2 = ((SnapshotMutableFloatStateImpl) this.state.j).c();
                    AnchoredDraggableState anchoredDraggableState2 = this.state;
                    if (!Float.isNaN(offset2)) {
                        Object current = ((SnapshotMutableStateImpl) anchoredDraggableState2.g).getValue();
                        DraggableAnchors anchors = anchoredDraggableState2.e();
                        float anchorPosition = anchors.a(current);
                        // If the offset already equals the anchor position of the current value,
                        // or that position is NaN, the current value is kept. Otherwise anchors.c
                        // is called with true when the anchor lies below the offset and false when
                        // it lies above.
                        if (anchorPosition != offset2 && !Float.isNaN(anchorPosition)) {
                            if (anchorPosition < offset2) {
                                value2 = anchors.c(offset2, true);
                                if (value2 != null) {
                                    return value2;
                                }
                            } else {
                                value2 = anchors.c(offset2, false);
                                if (value2 != null) {
                                    return value2;
                                }
                            }
                        }
                        // This is also reached when anchors.c returns null.
                        value2 = current;
                    } else {
                        value2 = ((SnapshotMutableStateImpl) anchoredDraggableState2.g).getValue();
                    }
                }
                return value2;
            case 2:
                float fromPosition = this.state.e().a(((SnapshotMutableStateImpl) this.state.g).getValue());
                // distance is signed, so moving toward a lower position gives a negative value.
                // For example, from 100 to 0 with g() at 75: (75 - 100) / -100 = 0.25.
                float distance = this.state.e().a(this.state.i.getValue()) - fromPosition;
                float abs = Math.abs(distance);
                float f = 0.0f;
                // A distance within 1e-6 of zero, or a NaN distance, gives 1 instead of a division
                // by nearly zero.
                if (!Float.isNaN(abs) && abs > 1.0E-6f) {
                    float fraction = (this.state.g() - fromPosition) / distance;
                    // Results are snapped at both ends: anything below 1e-6 stays 0 and anything
                    // above 0.999999 becomes 1. For example, from 0 to 100 with g() at 25 the
                    // result is 0.25. A NaN fraction passes both tests and is returned as NaN.
                    if (!(fraction < 1.0E-6f)) {
                        if (!(fraction > 0.999999f)) {
                            f = fraction;
                        } else {
                            f = 1.0f;
                        }
                    }
                } else {
                    f = 1.0f;
                }
                return f;
            case 3:
                return this.state.e();
            default:
                // The pair is built fresh on each call from the current anchors and h's current
                // value.
                return new Pair(this.state.e(), this.state.h.getValue());
        }
    }
}
