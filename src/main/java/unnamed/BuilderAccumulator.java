/*
 * Passes one element into one of three Guava immutable builders, chosen by kind: 0 selects a set
 * builder, 1 a range-set builder, and any other value a list builder.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Range;

import java.util.function.BiConsumer;

public final class BuilderAccumulator implements BiConsumer {
    public final int kind;

    public BuilderAccumulator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object container, Object element) {
        // kind is fixed at construction, so every call on one instance casts container and element
        // to the same types, and a mismatch fails with ClassCastException.
        switch (this.kind) {
            case 0:
                ((ImmutableSet.Builder) container).c(element);
                return;
            case 1:
                ImmutableRangeSet.Builder builder = (ImmutableRangeSet.Builder) container;
                Range range = (Range) element;
                // getClass() makes a null builder throw NullPointerException before the range is
                // checked; a range that fails the check never reaches builder.a.
                builder.getClass();
                Preconditions.f(!range.c(), "range must not be empty, but was %s", range);
                builder.a.add(range);
                return;
            default:
                ((ImmutableList.Builder) container).b(element);
                return;
        }
    }
}
