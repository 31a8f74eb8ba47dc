/*
 * Re-issues one SharedComponentsKt.DestinationText call with the text, color, modifier, variant,
 * line limit and flags captured at construction. Only the composer comes from the caller; the
 * second argument is unboxed and otherwise ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.welvonia.hkbuseasy.ui.components.SharedComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SharedComponentsContent implements Function2 {
   public final String text;
   public final long color;
   public final Modifier modifier;
   public final int variant;
   public final int maxLines;
   public final int changed;
   public final int defaults;

   public SharedComponentsContent(String text, long color, Modifier modifier, int variant, int maxLines, int changed, int defaults) {
      this.text = text;
      this.color = color;
      this.modifier = modifier;
      this.variant = variant;
      this.maxLines = maxLines;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      ((Number) o1).intValue();
      // Setting bit 0 of the stored changed flags before updateChangedFlags changes only the flags
      // for this call. defaults is passed through unchanged.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      SharedComponentsKt.DestinationText(this.text, this.color, this.modifier, this.variant, this.maxLines, composer, updatedFlags, this.defaults);
      return Unit.INSTANCE;
   }
}
