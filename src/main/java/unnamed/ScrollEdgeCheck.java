/*
 * Answers a Boolean about a ScrollState on each call. In mode 0 it tells whether the state's a
 * value is below its f value; in every other mode it tells whether a is above 0.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;

import kotlin.jvm.functions.Function0;

public final class ScrollEdgeCheck implements Function0 {
    public final int mode;
    public final ScrollState scrollState;

    public ScrollEdgeCheck(ScrollState scrollState, int mode) {
        this.mode = mode;
        this.scrollState = scrollState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(((SnapshotMutableIntStateImpl) this.scrollState.a).f() < ((SnapshotMutableIntStateImpl) this.scrollState.f).f());
            // Any mode other than 0 takes this branch.
            default:
                return Boolean.valueOf(((SnapshotMutableIntStateImpl) this.scrollState.a).f() > 0);
        }
    }
}
