/*
 * Renders one of two Compose layouts for choosing a distance, both driven by a MutableState that
 * holds a Float in kilometres. The constructor's argument order picks the kind. Kind 0 builds a
 * titled column with a large value, a slider, a row of two range labels and a full-width button
 * whose click hands the distance to onDistanceChange. Kind 1 builds a header row with an icon, a
 * label and the value, then a slider and a row of range labels, and reports through the slider's
 * finish callback rather than a button. Each slider writes the state through a cached
 * StateUpdater, so the shown text follows the thumb on each recomposition.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.IconsKt;
import androidx.compose.material.icons.filled.TuneKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.ui.home.ComposableSingletons$HomeScreenKt;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class DistanceSheetContent implements Function3 {
   /**
    * Set only by the constructors, to 0 or 1; the switch in invoke treats any value other than 0
    * like 1.
    */
   public final int kind;
   /**
    * Read as a Number on each pass and shown as metres below 1.0, otherwise as kilometres with one
    * decimal.
    */
   public final MutableState distance;
   /**
    * Wrapped with distance in a StateCallbackAction, never called directly here.
    */
   public final Function1 onDistanceChange;

   /**
    * Distance-first order yields kind 1, the header-row layout with the slider finish callback.
    */
   public DistanceSheetContent(MutableState distance, Function1 onDistanceChange) {
      this.kind = 1;
      this.distance = distance;
      this.onDistanceChange = onDistanceChange;
   }

   /**
    * Callback-first order yields kind 0, the titled layout with the button.
    */
   public DistanceSheetContent(Function1 onDistanceChange, MutableState distance) {
      this.kind = 0;
      this.onDistanceChange = onDistanceChange;
      this.distance = distance;
   }

   /**
    * scopeArg is ignored; composerArg must be a Composer and changedArg an Integer or the casts
    * throw ClassCastException. Both kinds return Unit.
    */
   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      // The node setters, node factory, alignment, arrangement and empty marker are read once here
      // so both branches use the same values for every node they emit.
      NodeSetter setModifier = ComposeUiNode.Companion.c;
      NodeSetter setCompositeKeyHash = ComposeUiNode.Companion.f;
      NodeSetter setLocalMap = ComposeUiNode.Companion.d;
      NodeSetter setMeasurePolicy = ComposeUiNode.Companion.e;
      NodeFactory nodeFactory = LayoutNode.U;
      BiasAlignment.Horizontal columnAlignment = Alignment.Companion.m;
      Arrangement.Vertical columnArrangement = Arrangement.c;
      Modifier.Companion base = Modifier.Companion.a;
      Object empty = Composer.Companion.a;
      Function1 onDistanceChange = this.onDistanceChange;
      MutableState distance = this.distance;
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // The low bit of changed and whether bits 0 and 4 together differ from 16 go to
            // composer.J; for example changed = 16 gives 0 and false. When it returns false the
            // whole layout is skipped and composer.A() runs instead.
            if (composer.J(changed & 1, (changed & 17) != 16)) {
               Modifier columnModifier = PaddingKt.j(PaddingKt.h(SizeKt.c(base, 1.0F), 24.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 28.0F, 7);
               ColumnMeasurePolicy columnPolicy = ColumnKt.a(columnArrangement, columnAlignment, composer, 0);
               int columnKeyHash = Long.hashCode(composer.C());
               PersistentCompositionLocalMap columnLocals = composer.F();
               Modifier columnMaterialized = ComposedModifierKt.c(composer, columnModifier);
               if (composer.w() == null) {
                  ComposablesKt.a();
                  throw null;
               }
               composer.t();
               if (composer.n()) {
                  composer.y(nodeFactory);
               } else {
                  composer.H();
               }

               Updater.b(composer, columnPolicy, setMeasurePolicy);
               Updater.b(composer, columnLocals, setLocalMap);
               Updater.b(composer, columnKeyHash, setCompositeKeyHash);
               Updater.a(composer);
               Updater.b(composer, columnMaterialized, setModifier);
               // Title text comes from a string resource, drawn in ColorKt.TitleText at 20 sp.
               String title = StringResources_androidKt.a(2131558815, composer);
               long titleSize = TextUnitKt.c(20);
               FontWeight titleWeight = FontWeight.h;
               TextKt.b(title, null, ColorKt.TitleText, titleSize, null, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
               SpacerKt.a(composer, SizeKt.e(base, 18.0F));
               String distanceText;
               if (((Number)distance.getValue()).floatValue() < 1.0F) {
                  // below one kilometre the distance is shown in metres
                  StringBuilder builder = new StringBuilder();
                  // Rounds to the nearest metre, so 0.4567 shows as "457m", matching the compact
                  // row.
                  builder.append(Math.round(((Number)distance.getValue()).floatValue() * 1000.0F));
                  builder.append('m');
                  distanceText = builder.toString();
               } else {
                  // The float is boxed into a one-element array because String.format takes
                  // varargs.
                  Object[] formatArgs = new Object[]{Float.valueOf(((Number)distance.getValue()).floatValue())};
                  // With one decimal, 1.5 shows as "1.5 km"; the decimal separator follows the
                  // default locale.
                  distanceText = String.format("%.1f km", Arrays.copyOf(formatArgs, 1));
               }

               // The value text reuses the title's weight at 30 sp in the theme colour and is
               // aligned with Alignment.Companion.n inside the column.
               long valueSize = TextUnitKt.c(30);
               long valueColor = MaterialTheme.a(composer).a;
               BiasAlignment.Horizontal valueAlignment = Alignment.Companion.n;
               TextKt.b(distanceText, ColumnScopeInstance.a.b(base, valueAlignment), valueColor, valueSize, null, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056);
               SpacerKt.a(composer, SizeKt.e(base, 8.0F));
               float sliderValue = ((Number)distance.getValue()).floatValue();
               // The StateUpdater is built only when the composer slot is empty; no key is
               // compared, so the first instance stays in use on later passes even if a different
               // distance state is passed in.
               Object onValueChange = composer.g();
               if (onValueChange == empty) {
                  onValueChange = new StateUpdater(10, distance);
                  composer.L(onValueChange);
               }

               Function1 valueChange = (Function1)onValueChange;
               // Kind 0 uses 14 steps over 0.05 to 0.8 km, giving 16 stops exactly 50 m apart:
               // 0.05, 0.10, up to 0.80.
               ClosedFloatingPointRange range = RangesKt.g(0.05F, 0.8F);
               SliderDefaults sliderDefaults = SliderDefaults.a;
               // Both slider colours come from the same theme colour; no finish callback is given
               // here, since this kind reports through the button below.
               SliderKt.b(sliderValue, valueChange, null, false, range, 14, null, SliderDefaults.h(MaterialTheme.a(composer).a, MaterialTheme.a(composer).a, 0L, composer, 1020), null, composer, 196656, 332);
               // Full-width row holding the two range label strings at 16 sp in ColorKt.LabelText.
               Modifier rowModifier = SizeKt.c(base, 1.0F);
               RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.f, Alignment.Companion.j, composer, 6);
               int rowKeyHash = Long.hashCode(composer.C());
               PersistentCompositionLocalMap rowLocals = composer.F();
               Modifier rowMaterialized = ComposedModifierKt.c(composer, rowModifier);
               if (composer.w() == null) {
                  ComposablesKt.a();
                  throw null;
               }
               composer.t();
               if (composer.n()) {
                  composer.y(nodeFactory);
               } else {
                  composer.H();
               }

               Updater.b(composer, rowPolicy, setMeasurePolicy);
               Updater.b(composer, rowLocals, setLocalMap);
               ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer);
               Updater.b(composer, rowMaterialized, setModifier);
               String minLabel = StringResources_androidKt.a(2131558778, composer);
               long labelSize = TextUnitKt.c(16);
               long labelColor = ColorKt.LabelText;
               TextKt.b(minLabel, null, labelColor, labelSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
               TextKt.b(StringResources_androidKt.a(2131558779, composer), null, labelColor, TextUnitKt.c(16), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
               composer.R();
               SpacerKt.a(composer, SizeKt.e(base, 22.0F));
               // The click action is rebuilt when onDistanceChange differs from the last pass or
               // the slot is empty, so a new callback from the caller takes effect; a change of
               // the distance state alone does not rebuild it.
               boolean callbackChanged = composer.T(onDistanceChange);
               Object onClick = composer.g();
               if (callbackChanged || onClick == empty) {
                  // Code 0 is passed to StateCallbackAction here, where the slider finish callback
                  // in kind 1 uses code 2.
                  onClick = new StateCallbackAction(onDistanceChange, distance, 0);
                  composer.L(onClick);
               }

               // The button fills the width at 48 high, and its content is the shared
               // distanceButtonContent lambda.
               ButtonKt.a((Function0)onClick, SizeKt.e(SizeKt.c(base, 1.0F), 48.0F), false, null, null, null, null, null, ComposableSingletons$HomeScreenKt.distanceButtonContent, composer, 805306416, 508);
               composer.R();
            } else {
               composer.A();
            }

            return Unit.a;
         }
         default: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.J(changed & 1, (changed & 17) != 16)) {
               // Kind 1 pads the column by 14 and 8 instead of the fixed top and bottom insets of
               // kind 0.
               Modifier columnModifier = PaddingKt.g(SizeKt.c(base, 1.0F), 14.0F, 8.0F);
               ColumnMeasurePolicy columnPolicy = ColumnKt.a(columnArrangement, columnAlignment, composer, 0);
               int columnKeyHash = Long.hashCode(composer.C());
               PersistentCompositionLocalMap columnLocals = composer.F();
               Modifier columnMaterialized = ComposedModifierKt.c(composer, columnModifier);
               if (composer.w() == null) {
                  ComposablesKt.a();
                  throw null;
               }
               composer.t();
               if (composer.n()) {
                  composer.y(nodeFactory);
               } else {
                  composer.H();
               }

               Updater.b(composer, columnPolicy, setMeasurePolicy);
               Updater.b(composer, columnLocals, setLocalMap);
               Updater.b(composer, columnKeyHash, setCompositeKeyHash);
               Updater.a(composer);
               Updater.b(composer, columnMaterialized, setModifier);
               Modifier headerModifier = SizeKt.c(base, 1.0F);
               // Header row: icon, a 14-wide spacer, the label, then the value text at the end.
               RowMeasurePolicy headerPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48);
               int headerKeyHash = Long.hashCode(composer.C());
               PersistentCompositionLocalMap headerLocals = composer.F();
               Modifier headerMaterialized = ComposedModifierKt.c(composer, headerModifier);
               if (composer.w() == null) {
                  ComposablesKt.a();
                  throw null;
               }
               composer.t();
               if (composer.n()) {
                  composer.y(nodeFactory);
               } else {
                  composer.H();
               }

               Updater.b(composer, headerPolicy, setMeasurePolicy);
               Updater.b(composer, headerLocals, setLocalMap);
               ComposeHelpers.updateCompositeKeyHash(headerKeyHash, composer, setCompositeKeyHash, composer);
               Updater.b(composer, headerMaterialized, setModifier);
               ImageVector tuneIcon = TuneKt.a;
               if (tuneIcon == null) {
                  // the icon is built once and cached
                  ImageVector.Builder builder = new ImageVector.Builder("Filled.Tune", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  IconsKt.a(builder, new IconPathBuilder(18));
                  tuneIcon = builder.d();
                  TuneKt.a = tuneIcon;
               }

               long accent = ColorKt.Accent;
               // The icon is drawn 22 square in ColorKt.Accent, the same colour later used for the
               // slider.
               IconKt.b(tuneIcon, null, SizeKt.m(base, 22.0F), accent, composer, 432, 0);
               SpacerKt.a(composer, SizeKt.r(base, 14.0F));
               String label = StringResources_androidKt.a(2131558533, composer);
               long labelSize = TextUnitKt.c(18);
               FontWeight labelWeight = FontWeight.f;
               // The label gets the row-scope modifier built with 1.0 and true, and is drawn at 18
               // sp.
               TextKt.b(label, RowScopeInstance.a.a(1.0F, true), 0L, labelSize, null, labelWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262060);
               String distanceText;
               // Metre case: 0.35 gives Math.round(350.0) = 350 and "350m"; the slider ends 0.05
               // and 0.8 give "50m" and "800m".
               if (((Number)distance.getValue()).floatValue() < 1.0F) {
                  composer.U(1357772826);
                  composer.K();
                  distanceText = Math.round(((Number)distance.getValue()).floatValue() * 1000.0F) + "m";
               } else {
                  composer.U(1357863594);
                  // Unlike kind 0, the kilometre text comes from a formatted string resource with
                  // the float as its only argument, so its pattern sits in resources.
                  distanceText = StringResources_androidKt.b(2131558780, new Object[]{((Number)distance.getValue()).floatValue()}, composer);
                  composer.K();
               }

               // The value text is 16 sp in ColorKt.ValueText.
               long valueSize = TextUnitKt.c(16);
               TextKt.b(distanceText, null, ColorKt.ValueText, valueSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
               composer.R();
               SpacerKt.a(composer, SizeKt.e(base, 8.0F));
               float sliderValue = ((Number)distance.getValue()).floatValue();
               ClosedFloatingPointRange range = RangesKt.g(0.05F, 0.8F);
               SliderDefaults sliderDefaults = SliderDefaults.a;
               SliderColors colors = SliderDefaults.h(accent, accent, 0L, composer, 1020);
               // Here the updater is also rebuilt when a different distance state is passed in,
               // which kind 0 does not check.
               boolean stateChanged = composer.T(distance);
               Object onValueChange = composer.g();
               if (stateChanged || onValueChange == empty) {
                  onValueChange = new StateUpdater(21, distance);
                  composer.L(onValueChange);
               }

               Function1 valueChange = (Function1)onValueChange;
               // The bitwise | makes both composer.T calls run on every pass, even when the first
               // already returns true.
               boolean callbacksChanged = composer.T(onDistanceChange) | composer.T(distance);
               Object onValueChangeFinished = composer.g();
               if (callbacksChanged || onValueChangeFinished == empty) {
                  // Rebuilt whenever either the callback or the state changes, so it always wraps
                  // the current pair.
                  onValueChangeFinished = new StateCallbackAction(onDistanceChange, distance, 2);
                  composer.L(onValueChangeFinished);
               }

               // Same 0.05 to 0.8 km range and 14 steps as kind 0, giving 16 stops 50 m apart,
               // with accent-coloured slider colours.
               SliderKt.b(sliderValue, valueChange, null, false, range, 14, (Function0)onValueChangeFinished, colors, null, composer, 196608, 268);
               Modifier rowModifier = SizeKt.c(base, 1.0F);
               RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.f, Alignment.Companion.j, composer, 6);
               int rowKeyHash = Long.hashCode(composer.C());
               PersistentCompositionLocalMap rowLocals = composer.F();
               Modifier rowMaterialized = ComposedModifierKt.c(composer, rowModifier);
               if (composer.w() == null) {
                  ComposablesKt.a();
                  throw null;
               }
               composer.t();
               if (composer.n()) {
                  composer.y(nodeFactory);
               } else {
                  composer.H();
               }

               Updater.b(composer, rowPolicy, setMeasurePolicy);
               Updater.b(composer, rowLocals, setLocalMap);
               ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer);
               Updater.b(composer, rowMaterialized, setModifier);
               String minLabel = StringResources_androidKt.a(2131558778, composer);
               // The range labels use the same two string resources as kind 0 but at 14 sp instead
               // of 16.
               long rangeLabelSize = TextUnitKt.c(14);
               long labelColor = ColorKt.LabelText;
               TextKt.b(minLabel, null, labelColor, rangeLabelSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
               TextKt.b(StringResources_androidKt.a(2131558779, composer), null, labelColor, TextUnitKt.c(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
               composer.R();
               composer.R();
            } else {
               composer.A();
            }

            return Unit.a;
         }
      }
   }
}
