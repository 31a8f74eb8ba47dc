/*
 * Serves two unrelated uses, chosen by an int at construction. With 0, it acts as a composable
 * modifier factory: it reads the current LocalIndication and builds a modifier from
 * Modifier.Companion, that indication and the stored function as the click handler. With any other
 * value, it acts as a layout measure block. It reads a Dp height from the stored function,
 * measures the child with constraints derived from that height, and sizes the layout to the child.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

// Case 0 builds a clickable modifier; otherwise measures with a minimum height taken from the function.
public final class IndicatedClickableOrMeasure implements Function3 {
   /**
    * 0 selects the clickable branch. Every other value selects the measure branch.
    */
   public final int receiver;
   /**
    * Holds the click handler in branch 0 and the height source in the other branch.
    */
   public final Function0 function;

   public IndicatedClickableOrMeasure(int switchingField, Function0 indicatedHeight) {
      this.receiver = switchingField;
      this.function = indicatedHeight;
   }

   @Override
   public final Object invoke(Object p0, Object p1, Object p2) {
      switch (this.receiver) {
      case 0:
         Modifier modifier = (Modifier) p0;
         Composer composer = (Composer) p1;
         ((Number) p2).intValue();
         Function0 onClick = this.function;
         composer.U(-756081143);
         Indication indication = (Indication) composer.consume(IndicationKt.getLocalIndication());
         MutableInteractionSource interactionSource;
         // A node-factory indication gets a null interaction source. Any other indication gets one
         // stored in the composer's remember slot.
         if (indication instanceof IndicationNodeFactory) {
            composer.U(-1604682242);
            composer.K();
            interactionSource = null;
         } else {
            composer.U(-1604549624);
            Object remembered = composer.rememberedValue();
            // The Empty sentinel marks the first composition at this slot. Only then is a new
            // MutableInteractionSource created; later recompositions reuse the stored one.
            if (remembered == Composer.Companion.getEmpty()) {
               remembered = InteractionSourceKt.MutableInteractionSource();
               composer.updateRememberedValue(remembered);
            }

            interactionSource = (MutableInteractionSource) remembered;
            composer.K();
         }

         // Built on Modifier.Companion, so the incoming modifier p0 is not chained into the
         // result.
         Modifier clickable = ClickableKt.a(Modifier.Companion, interactionSource, indication, true, null, onClick);
         composer.K();
         return clickable;
      default:
         MeasureScope scope = (MeasureScope) p0;
         Measurable measurable = (Measurable) p1;
         Constraints constraints = (Constraints) p2;
         // The function is invoked on every measure pass, so a changed height takes effect on the
         // next measurement.
         float height = ((Dp) this.function.invoke()).getValue();
         long constraintsValue = constraints.getValue();
         // an unspecified height gives no minimum
         int minHeight = ConstraintsKt.f(!Dp.b(height, Float.NaN) ? scope.G1(height) : 0, constraintsValue);
         Placeable placeable = measurable.w(Constraints.b(constraints.getValue(), 0, 0, minHeight, 0, 11));
         // The layout takes exactly the measured placeable's width and height.
         return MeasureScope.k1(scope, placeable.getWidth(), placeable.getHeight(), new PlacementBlock(placeable, 20));
      }
   }
}
