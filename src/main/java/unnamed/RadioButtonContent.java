/*
 * Holds the arguments of a radio button call and replays them when invoked with a composer. invoke
 * passes selected, onClick, modifier, enabled and colors to RadioButtonKt.a.
 */
package unnamed;

import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RadioButtonContent implements Function2 {
   public final boolean selected;
   public final Function0 onClick;
   public final Modifier modifier;
   public final boolean enabled;
   public final RadioButtonColors colors;

   /**
    * The last parameter, changedFlags, is accepted but not stored.
    */
   public RadioButtonContent(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, RadioButtonColors colors, int changedFlags) {
      this.selected = selected;
      this.onClick = onClick;
      this.modifier = modifier;
      this.enabled = enabled;
      this.colors = colors;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // The flag word is always derived from the constant 1. It does not depend on changedArg or
      // on the constructor's changedFlags.
      int changed = RecomposeScopeImplKt.a(1);
      RadioButtonKt.a(this.selected, this.onClick, this.modifier, this.enabled, this.colors, composer, changed);
      return Unit.INSTANCE;
   }
}
