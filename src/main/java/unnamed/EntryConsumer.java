/*
 * Adapts a target callback to three kinds of collection entries, chosen by the kind tag set at
 * construction and read on every accept call. Kind 0 splits a Map.Entry into key and value for a
 * BiConsumer. Kind 1 replays a Multiset.Entry's element into a Consumer once per unit of its
 * count. Any other kind hands the element and its count to a MultisetAdder in one call.
 */
package unnamed;

import com.google.common.collect.Multiset;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class EntryConsumer implements Consumer {

   public final int kind;
   /**
    * Its runtime type must match kind, because accept casts it without checking.
    */
   public final Object obj;

   public EntryConsumer(int i, Object obj) {
      this.kind = i;
      this.obj = obj;
   }

   @Override
   public final void accept(Object obj) {
      int kind = this.kind;
      Object target = this.obj;
      switch (kind) {
         case 0: {
            BiConsumer biConsumer = (BiConsumer) target;
            Map.Entry entry = (Map.Entry) obj;
            biConsumer.accept(entry.getKey(), entry.getValue());
            return;
         }
         case 1: {
            Consumer consumer = (Consumer) target;
            Multiset.Entry entry = (Multiset.Entry) obj;
            Object element = entry.getElement();
            int count = entry.getCount();
            // A count of 0 skips the loop, so the consumer is never called. A count of 3 calls it
            // three times with the same element.
            for (int i = 0; i < count; i++) {
               consumer.accept(element);
            }
            return;
         }
         // Every kind other than 0 and 1 ends here, so target must be a MultisetAdder or the cast
         // throws ClassCastException.
         default: {
            MultisetAdder multisetAdder = (MultisetAdder) target;
            Multiset.Entry entry = (Multiset.Entry) obj;
            multisetAdder.accept(entry.getElement(), entry.getCount());
            return;
         }
      }
   }
}
