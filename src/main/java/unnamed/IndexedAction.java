/*
 * Pairs an index with a target and, when invoked as a no-argument Kotlin function, applies the
 * index to the target according to kind. Kind 0 removes that position from a snapshot list, kind 1
 * stores it in a MutableState, and any other kind returns the result of f.b.d(index) on a
 * SelectableInfo.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectableInfo;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedAction implements Function0 {
    public final Object target;
    public final int index;
    public final int kind;

    public IndexedAction(int index, MutableState mutableState) {
        this.kind = 1;
        this.index = index;
        this.target = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            // Because index is a primitive int, remove takes the removal-by-position overload
            // rather than removal by value.
            case 0:
                ((SnapshotStateList) target).remove(index);
                return unit;
            // The index is boxed to an Integer before it is stored.
            case 1:
                ((MutableState) target).setValue(Integer.valueOf(index));
                return unit;
            default:
                return ((SelectableInfo) target).f.b.d(index);
        }
    }

    public IndexedAction(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }
}
