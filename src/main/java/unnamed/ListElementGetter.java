/*
 * Adapts an ImmutableList to IntFunction by returning the element at the given position. The index
 * field does not change behaviour, since both branches call get.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.function.IntFunction;

public final class ListElementGetter implements IntFunction {
    public final int index;
    public final ImmutableList list;

    public ListElementGetter(ImmutableList immutableList, int i) {
        this.index = i;
        this.list = immutableList;
    }

    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        switch (this.index) {
            case 0:
                // An out-of-range position throws IndexOutOfBoundsException from get.
                return this.list.get(i);
            default:
                return this.list.get(i);
        }
    }
}
