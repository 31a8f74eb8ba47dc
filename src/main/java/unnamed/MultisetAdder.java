/*
 * Adapts a Guava Multiset to ObjIntConsumer: accept("a", 3) adds three occurrences of "a".
 */
package unnamed;

import com.google.common.collect.Multiset;

import java.util.function.ObjIntConsumer;

public final class MultisetAdder implements ObjIntConsumer {
  public final Multiset multiset;

  public MultisetAdder(Multiset multiset) {
    this.multiset = multiset;
  }

  @Override
  public final void accept(Object object, int count) {
    this.multiset.add(object, count);
  }
}
