/*
 * Renders the nearby-list sort control as a composable body. Kind 0, set by the two-argument
 * constructor, builds a row node using the FillElement modifier. The row holds two FilterChips,
 * bus number first and distance second. Each chip is selected when sortMode equals its enum value,
 * and each gets a SortModeClickAction that wraps onSortChange. Kind 1, set by the three-argument
 * constructor, calls HomeScreenKt.SortModeRow with the same mode and callback instead.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.StringResources_androidKt;

import com.welvonia.hkbuseasy.ui.home.HomeScreenKt;
import com.welvonia.hkbuseasy.ui.home.NearbySortMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SortModeContent implements Function2 {

   public final int kind;
   public final NearbySortMode sortMode;
   public final Function1 onSortChange;

   public SortModeContent(NearbySortMode sortMode, Function1 onSortChange) {
      this.kind = 0;
      this.sortMode = sortMode;
      this.onSortChange = onSortChange;
   }

   /**
    * variant is not read. Choosing this constructor is the only way to get kind 1.
    */
   public SortModeContent(NearbySortMode sortMode, Function1 onSortChange, int variant) {
      this.kind = 1;
      this.sortMode = sortMode;
      this.onSortChange = onSortChange;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int kind = this.kind;
      Unit unitVar = Unit.INSTANCE;
      Function1 onSortChange = this.onSortChange;
      NearbySortMode sortMode = this.sortMode;
      Composer composer = (Composer) p1;
      // The flags are cast here for both kinds but read only by kind 0.
      Integer changedFlags = (Integer) p2;
      switch (kind) {
         case 0: {
            int intValue = changedFlags;
            // The second argument is false only when the low two flag bits equal 2. For example,
            // flags 2 skip to composer.A().
            if (composer.J(intValue & 1, (intValue & 3) != 2)) {
               FillElement fillMaxWidth = SizeKt.b;
               RowMeasurePolicy measurePolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48);
               int hashCode = Long.hashCode(composer.C());
               PersistentCompositionLocalMap compositionLocalMap = composer.F();
               Modifier modifier = ComposedModifierKt.c(composer, fillMaxWidth);
               ComposeUiNode.Do.getClass();
               // With no value from composer.w(), ComposablesKt.a() runs and the method throws
               // before any node is made.
               if (composer.w() == null) {
                  ComposablesKt.a();
                  throw null;
               }
               // composer.n() chooses between composer.y with LayoutNode.U and composer.H(). The
               // policy, local map, hash and modifier are then written through Updater in that
               // order.
               composer.t();
               if (composer.n()) {
                  composer.y(LayoutNode.U);
               } else {
                  composer.H();
               }
               Updater.b(composer, measurePolicy, ComposeUiNode.Companion.e);
               Updater.b(composer, compositionLocalMap, ComposeUiNode.Companion.d);
               Updater.b(composer, hashCode, ComposeUiNode.Companion.f);
               Updater.a(composer);
               Updater.b(composer, modifier, ComposeUiNode.Companion.c);
               String busNoLabel = StringResources_androidKt.a(2131558835, composer);
               // When sortMode is BUS_NO this chip is selected and the distance chip is not. Any
               // other value, including null, leaves this chip unselected.
               boolean busNoSelected = sortMode == NearbySortMode.BUS_NO;
               // The action is rebuilt when composer.T(onSortChange) returns true or the cached
               // value is empty, so a new onSortChange yields fresh actions.
               boolean busNoChanged = composer.T(onSortChange);
               Object busNoClick = composer.g();
               Object empty = Composer.Companion.a;
               if (busNoChanged || busNoClick == empty) {
                  // Tag 0 is paired with the bus-number chip and tag 1, below, with the distance
                  // chip. Each tag is handed to SortModeClickAction together with onSortChange.
                  busNoClick = new SortModeClickAction(0, onSortChange);
                  composer.L(busNoClick);
               }
               HomeScreenKt.FilterChip(busNoLabel, busNoSelected, (Function0) busNoClick, composer, 0);
               String distanceLabel = StringResources_androidKt.a(2131558836, composer);
               // With DISTANCE only this chip is selected. A mode equal to neither value selects
               // no chip.
               boolean distanceSelected = sortMode == NearbySortMode.DISTANCE;
               boolean distanceChanged = composer.T(onSortChange);
               Object distanceClick = composer.g();
               if (distanceChanged || distanceClick == empty) {
                  distanceClick = new SortModeClickAction(1, onSortChange);
                  composer.L(distanceClick);
               }
               HomeScreenKt.FilterChip(distanceLabel, distanceSelected, (Function0) distanceClick, composer, 0);
               // composer.R() follows the second chip, so both chips fall inside the row node
               // started above.
               composer.R();
            } else {
               composer.A();
            }
            return unitVar;
         }
         default: {
            // The flags come from RecomposeScopeImplKt.a(1) rather than from p2, which this branch
            // ignores.
            HomeScreenKt.SortModeRow(sortMode, onSortChange, composer, RecomposeScopeImplKt.a(1));
            return unitVar;
         }
      }
   }
}
