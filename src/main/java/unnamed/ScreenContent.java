/*
 * Composable lambda that draws one screen piece with the stored modifier: kind 0 draws MapHeader
 * and any other kind draws LoadingIndicator. It ignores changedArg and always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.welvonia.hkbuseasy.ui.SplashScreenKt;
import com.welvonia.hkbuseasy.ui.map.MapScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
   public final int kind;

   public final Modifier modifier;

   /**
    * Only modifier and kind are kept; the flags value is not stored.
    */
   public ScreenContent(Modifier modifier, int flags, int kind) {
      this.kind = kind;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
       Unit result = Unit.a;
       Modifier modifier = this.modifier;
       switch (this.kind) {
         case 0:
            // Each call builds its own changed value through RecomposeScopeImplKt.a, 1 for the
            // header and 55 for the loading indicator, rather than deriving it from changedArg.
            MapScreenKt.MapHeader(modifier, composer, RecomposeScopeImplKt.a(1));
            break;
         default:
            SplashScreenKt.LoadingIndicator(modifier, composer, RecomposeScopeImplKt.a(55));
      }

      return result;
   }
}
