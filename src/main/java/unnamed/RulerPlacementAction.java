/*
 * Calls RulerKt.a with the placement scope, the stored rulers and a float argument, and returns
 * its float result. It passes false when receiver is 0 and true for any other value.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.RulerKt;
import androidx.compose.ui.layout.VerticalRuler;

import kotlin.jvm.functions.Function2;

public final class RulerPlacementAction implements Function2 {
   public final int receiver;
   public final VerticalRuler[] rulers;

   public RulerPlacementAction(VerticalRuler[] ordinaryRulers, int switchingField) {
      this.receiver = switchingField;
      this.rulers = ordinaryRulers;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Placeable.PlacementScope scope = (Placeable.PlacementScope) p1;
      // The second argument must be a Number, or the cast throws ClassCastException.
      float value = ((Number) p2).floatValue();
      float result;
      switch (this.receiver) {
      case 0:
         result = RulerKt.a(scope, false, this.rulers, value);
         break;
      default:
         result = RulerKt.a(scope, true, this.rulers, value);
         break;
      }

      return result;
   }
}
