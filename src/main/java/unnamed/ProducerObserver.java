/*
 * Forwards each value that the androidx.lifecycle Observer receives to the ProducerScope given at
 * construction, by calling its y method.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlinx.coroutines.channels.ProducerScope;

public final class ProducerObserver implements Observer {

   public final ProducerScope scope;

   public ProducerObserver(ProducerScope producer) {
      this.scope = producer;
   }

   @Override
   public final void onChanged(Object value) {
      this.scope.y(value);
   }
}
