/*
 * Provides two composable bodies over one list, picked by the kind value given as the
 * constructor's second argument. A nonzero kind treats the list as child Function2 lambdas and
 * emits each one inside its own node, in list order. Kind 0 shows a short accent-coloured label
 * whose formatted string receives the list's size. Both bodies take a Composer and an int flags
 * value. When composer.J returns false they only call composer.A().
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.ui.favorites.FavoriteGroupDialogsKt;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FavoriteGroupContent implements Function2 {

   public final int kind;
   public final List list;

   /**
    * The second argument becomes kind, despite its name: 0 selects the label and any other value
    * selects the child loop.
    */
   public FavoriteGroupContent(List sections, int activeStartIndex) {
      this.kind = activeStartIndex;
      this.list = sections;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      boolean compareNoNull = false;
      List sections = this.list;
      if (kind != 0) {
         Composer composer = (Composer) p1;
         int changed = (Integer) p2;
         // The second argument is false only when the low two flag bits equal 2. For example,
         // flags 2 give false, while flags 0 or 3 give true.
         if (composer.J(1 & changed, (changed & 3) != 2)) {
            // The size is read once, before the loop starts.
            int count = ((Collection) sections).size();
            int index = 0;
            while (index < count) {
               Function2 function2 = (Function2) sections.get(index);
               // The hash comes from composer.C() on each pass and is written into that child's
               // node by Updater.b below.
               int hashCode = Long.hashCode(composer.C());
               ComposeUiNode.Do.getClass();
               // With no value from composer.w(), ComposablesKt.a() runs and the method then
               // throws instead of emitting a node.
               if (composer.w() == null) {
                  ComposablesKt.a();
                  throw null;
               }
               composer.t();
               // composer.n() chooses between composer.y with the node factory and composer.H().
               // Either way, the steps that follow apply to the current child.
               if (composer.n()) {
                  composer.y(ComposeUiNode.Companion.b);
               } else {
                  composer.H();
               }
               Updater.b(composer, hashCode, ComposeUiNode.Companion.f);
               // Each child gets the composer and flags 0. It runs between the node setup above
               // and composer.R() below, so its output falls inside that node.
               function2.invoke(composer, 0);
               composer.R();
               index++;
            }
         } else {
            composer.A();
         }
         return unit;
      }
      Composer composer = (Composer) p1;
      int changed = (Integer) p2;
      RoundedCornerShape cornerShape = FavoriteGroupDialogsKt.cornerShape;
      if (composer.J(changed & 1, (changed & 3) != 2 ? true : compareNoNull)) {
         // The list size is boxed as the only format argument. For example, a list of 3 items
         // passes 3 into the string resource.
         String stringResource = StringResources_androidKt.b(2131558576, new Object[] { sections.size() }, composer);
         long fontSize = TextUnitKt.c(11);
         FontWeight fontWeight = FontWeight.h;
         // The label is drawn in AccentColor at 11 sp with FontWeight.h. The trailing integers are
         // passed to TextKt.b unchanged.
         long accent = ColorKt.AccentColor;
         TextKt.b(stringResource, PaddingKt.g(Modifier.Companion.a, 10.0F, 4.0F), accent, fontSize, null, fontWeight,
               0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056);
      } else {
         composer.A();
      }
      return unit;
   }
}
