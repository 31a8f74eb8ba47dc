/*
 * Supplies a new collection builder on each get call, chosen by the type fixed at construction.
 * Type 0 gives a new ImmutableSet builder, 1 a new ImmutableRangeSet builder and 2 whatever
 * ImmutableList.r() returns.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;

import java.util.function.Supplier;

public final class BuilderSupplier implements Supplier {
    public final int type;

    public BuilderSupplier(int i) {
        type = i;
    }

    @Override
    public final Object get() {
        int i = type;

        switch (i) {
            case 0: {
                int setConstant = ImmutableSet.b;
                return new ImmutableSet.Builder();
            }

            case 1: {
                ImmutableRangeSet rangeSet = ImmutableRangeSet.b;
                return new ImmutableRangeSet.Builder();
            }

            case 2: {
                return ImmutableList.r();
            }

            // Any type other than 0, 1 or 2 yields null, so callers must construct this with one
            // of those three values.
            default: {
                return null;
            }

        }
    }
}
