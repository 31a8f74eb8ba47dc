/*
 * Forwards a submitted query to a six-argument handler as a no-argument callback. It passes the
 * stored stop and selectedItem, the text in textState at call time, the selected tab, a fixed -1
 * and the filter set.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;

public final class QuerySubmitAction implements Function0 {
   public final Function6 handler;
   public final String stop;
   public final String selectedItem;
   public final String selectedTab;
   public final Set filters;
   public final MutableState textState;

   /**
    * The third parameter, named distance, is stored as selectedItem and becomes the handler's
    * second argument.
    */
   public QuerySubmitAction(Function6 submitHandler, String fromStop, String distance,
                            String selectedTab, Set filters, MutableState textState) {
      this.handler = submitHandler;
      this.stop = fromStop;
      this.selectedItem = distance;
      this.selectedTab = selectedTab;
      this.filters = filters;
      this.textState = textState;
   }

   @Override
   public final Object invoke() {
            // textState is read on each invoke, so the handler gets the latest text; a non-String
            // value fails the cast.
            this.handler.h(this.stop, this.selectedItem, (String)this.textState.getValue(), this.selectedTab, -1, this.filters);
      return Unit.a;
   }
}
