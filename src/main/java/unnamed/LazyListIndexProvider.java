/*
 * Reads one integer from a LazyListState on demand and returns it boxed. Kind 0 takes
 * lazyListState.j().h(), and any other kind takes field k of the LazyListMeasureResult held in the
 * snapshot state lazyListState.f.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.jvm.functions.Function0;

public final class LazyListIndexProvider implements Function0 {
    public final int kind;
    public final LazyListState listState;

    public LazyListIndexProvider(LazyListState lazyListState, int kind) {
        this.kind = kind;
        this.listState = lazyListState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        LazyListState lazyListState = this.listState;
        if (kind != 0) {
            // Reading through getValue on the snapshot state lets a snapshot observer running this
            // function record the read.
            return Integer.valueOf(((LazyListMeasureResult) ((SnapshotMutableStateImpl) lazyListState.f).getValue()).k);
        }
        return Integer.valueOf(lazyListState.j().h());
    }
}
