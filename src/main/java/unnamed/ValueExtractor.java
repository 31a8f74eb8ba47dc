/*
 * java.util.function.Function that performs one of several fixed conversions, picked by kind. It
 * can read a table cell's value, build a Guava set or list builder, take a map entry's key or
 * value, or stream an Iterable. It can also expand a multiset entry, or pass the input to
 * ads_mobile_sdk.tj.a or uj.a and cast the result to AtomicInteger.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Multiset;
import com.google.common.collect.Streams;
import com.google.common.collect.Table;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public final class ValueExtractor implements Function {
    public final int kind;

    public ValueExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return ((Table.Cell) input).getValue();
            case 1:
                return ((ImmutableSet.Builder) input).build();
            case 2:
                return ((ImmutableList.Builder) input).build();
            case 3:
                return ((Map.Entry) input).getKey();
            case 4:
                return ((Map.Entry) input).getValue();
            case 5:
                return Streams.stream((Iterable) input);
            case 6:
                Multiset.Entry entry = (Multiset.Entry) input;
                // Example: an entry for "a" with count 3 yields a spliterator over a, a, a, and a
                // count of 0 yields an empty one.
                return Collections.nCopies(entry.getCount(), entry.getElement()).spliterator();
            case 7:
                return (AtomicInteger) ads_mobile_sdk.tj.a.invoke(input);
            // Any kind above 7 falls here.
            default:
                return (AtomicInteger) ads_mobile_sdk.uj.a.invoke(input);
        }
    }
}
