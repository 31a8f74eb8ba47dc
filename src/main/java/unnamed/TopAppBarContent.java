/*
 * Re-issues one AppBarKt.b call with the title, modifier, navigation icon, actions, expanded
 * height, window insets, colors and flags captured at construction. Only the composer comes from
 * the caller; the second argument is unboxed and otherwise ignored.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarContent implements Function2 {
   public final ComposableLambdaImpl title;
   public final Modifier modifier;
   public final Function2 navigationIcon;
   public final Function3 actions;
   /**
    * A raw float passed straight to AppBarKt.b, with no conversion here.
    */
   public final float expandedHeight;
   public final WindowInsets windowInsets;
   public final TopAppBarColors colors;
   public final int changed;
   public final int defaults;

   public TopAppBarContent(ComposableLambdaImpl title, Modifier modifier, Function2 navigationIcon, Function3 actions, float expandedHeight, WindowInsets windowInsets, TopAppBarColors colors, int changed, int defaults) {
      this.title = title;
      this.modifier = modifier;
      this.navigationIcon = navigationIcon;
      this.actions = actions;
      this.expandedHeight = expandedHeight;
      this.windowInsets = windowInsets;
      this.colors = colors;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      ((Number) o1).intValue();
      // Setting bit 0 of the stored changed flags before updateChangedFlags changes only the flags
      // for this call. defaults is forwarded as stored.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      AppBarKt.b(this.title, this.modifier, this.navigationIcon, this.actions, this.expandedHeight, this.windowInsets, this.colors, composer, updatedFlags, this.defaults);
      return Unit.INSTANCE;
   }
}
