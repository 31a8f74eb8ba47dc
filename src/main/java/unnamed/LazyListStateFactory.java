/*
 * Supplies a value on demand from a stored index: kind 0 returns the index itself, boxed as an
 * Integer, and any other kind builds a LazyListState.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;

import kotlin.jvm.functions.Function0;

public final class LazyListStateFactory implements Function0 {
    public final int kind;
    public final int initialIndex;

    public LazyListStateFactory(final int initialIndex, final int kind) {
        this.kind = kind;
        this.initialIndex = initialIndex;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final int initialIndex = this.initialIndex;
        switch (kind) {
            case 0: {
                return initialIndex;
            }
            default: {
                final LazyListMeasureResult measureResult = LazyListStateKt.a;
                // A new state is created on every call, starting at item initialIndex with a
                // scroll offset of 0, so a caller must keep the result if it needs to persist.
                return new LazyListState(initialIndex, 0);
            }
        }
    }
}
