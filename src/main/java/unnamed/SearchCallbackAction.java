/*
 * Fires a stored text callback as a no-argument action: when enabled is true, invoke passes text
 * to callback, and when it is false nothing is called. Both kinds run the same code, so kind has
 * no effect on the result, and invoke always returns Unit.
 */
package unnamed;

import com.welvonia.hkbuseasy.ui.search.SearchScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchCallbackAction implements Function0 {
     public final int kind;

     public final boolean enabled;

     public final Function1 callback;

     public final String text;

     /**
      * Argument order is enabled, callback, text and kind, while the fields are assigned kind
      * first.
      */
     public SearchCallbackAction(boolean enabled, Function1 callback, String text, int kind) {
          this.kind = kind;
          this.enabled = enabled;
          this.callback = callback;
          this.text = text; }

     @Override
     public final Object invoke() {
               Unit result = Unit.a;
          String text = this.text;
          Function1 callback = this.callback;
          boolean enabled = this.enabled;
          switch (this.kind) {
               case 0: {
                    List items = SearchScreenKt.items;
                    // enabled is fixed at construction, so a disabled instance stays a no-op until
                    // it is rebuilt with a new value.
                    if (enabled) {
                         callback.invoke(text);
                    }
                    break;
               }
               default: {
                    List items = SearchScreenKt.items;
                    // Same test and call as kind 0: the text is passed unchanged, and a null text
                    // would reach the callback as is.
                    if (enabled) {
                         callback.invoke(text);
                    }
               }
          }

          return result;
     }
}
