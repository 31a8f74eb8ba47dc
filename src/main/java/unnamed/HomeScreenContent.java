/*
 * Draws one of two composable bodies, picked by variant. Variant 0 reads the current HomeUiState,
 * the view model's company-code flow and navigation callbacks, and hands them to MapScreen. Any
 * other variant draws a price tag. When arg2 is true it shows "$" plus the amount inside a tinted
 * rounded box. When arg2 is false it shows a single muted "$". The untyped fields first, second
 * and third are cast according to variant, so the constructor arguments must match the branch that
 * will run or invoke throws ClassCastException.
 */
package unnamed;

import android.location.Location;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.welvonia.hkbuseasy.MainActivityKt;
import com.welvonia.hkbuseasy.ui.home.HomeUiState;
import com.welvonia.hkbuseasy.ui.home.HomeViewModel;
import com.welvonia.hkbuseasy.ui.map.MapScreenKt;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function7;

import kotlinx.coroutines.flow.StateFlow;

public final class HomeScreenContent implements Function4 {
   /**
    * 0 selects the map branch. Every other value, not just 1, falls through to the price-tag
    * branch.
    */
   public final int variant;
   /**
    * Variant 0 casts these to HomeViewModel, NavHostController and MutableState. Other variants
    * cast all three to String: the hidden label, the amount and the amount label.
    */
   public final Object first;
   public final Object second;
   public final Object third;

   public HomeScreenContent(Object first, Object second, Object third, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      // Each cached callback below is compared with this value to detect that composer.g() had
      // nothing stored yet.
      Object empty = Composer.Companion.a;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (variant) {
         case 0: {
            HomeViewModel viewModel = (HomeViewModel) first;
            NavHostController navController = (NavHostController) second;
            // getValue is called again for every field read, so each read sees whatever state is
            // current at that moment.
            State uiState = (MutableState) third;
            Composer composer = (Composer) arg3;
            MutableState sharedState = MainActivityKt.sharedState;
            Location location = ((HomeUiState) uiState.getValue()).userLocation;
            // When userLocation is null, both coordinates fall back to 0.0, so MapScreen receives
            // (0.0, 0.0).
            double latitude = location != null ? location.getLatitude() : 0.0;
            Location location2 = ((HomeUiState) uiState.getValue()).userLocation;
            double longitude = location2 != null ? location2.getLongitude() : 0.0;
            List routes = ((HomeUiState) uiState.getValue()).nearbyRoutes;
            StateFlow flow = viewModel.companyCodesFlow;
            // The map is enabled only when the screen is neither refreshing nor showing the
            // no-network state. For example, isRefreshing=true with showNoNetwork=false gives
            // false.
            boolean enabled = !((HomeUiState) uiState.getValue()).isRefreshing
                  && !((HomeUiState) uiState.getValue()).showNoNetwork;
            // A new NavigateAction is built only when composer.l(navController) is true or nothing
            // was stored. Otherwise the object returned by composer.g() is reused, so the same
            // navController keeps the same callback instance.
            boolean changed = composer.l(navController);
            Object navigateCallback = composer.g();
            if (changed || navigateCallback == empty) {
               navigateCallback = new NavigateAction(navController, 2);
               composer.L(navigateCallback);
            }
            Function0 onNavigate = (Function0) navigateCallback;
            // RouteNavigator gets its own check, keyed on navController again, so the two
            // callbacks are cached independently.
            boolean changed1 = composer.l(navController);
            Object routeCallback = composer.g();
            if (changed1 || routeCallback == empty) {
               routeCallback = new RouteNavigator(navController, 2);
               composer.L(routeCallback);
            }
            // The route callback is cast to Function7, so RouteNavigator must implement that arity
            // or this cast fails.
            MapScreenKt.MapScreen(routes, flow, latitude, longitude, onNavigate, enabled, (Function7) routeCallback,
                  composer, 0);
            return unit;
         }
         default: {
            String hiddenLabel = (String) first;
            String amount = (String) second;
            String amountLabel = (String) third;
            // arg2 must be a non-null Boolean and arg4 a non-null Integer. Unboxing null here
            // throws NullPointerException.
            boolean visible = (Boolean) arg2;
            Composer composer = (Composer) arg3;
            int changed = (Integer) arg4;
            // When both 0x30 bits are clear, one of them is filled in from composer.d(visible): 32
            // if true, 16 if false. For example, changed=0 becomes 32 or 16.
            if ((changed & 0x30) == 0) {
               changed |= composer.d(visible) ? 32 : 16;
            }
            // The second argument is false only when bits 0x80 and 0x10 are set and bit 0x01 is
            // clear. For example, 144 & 0x91 = 144 gives false, while 16 & 0x91 = 16 gives true.
            if (composer.J(1 & changed, (changed & 0x91) != 144)) {
               Modifier.Companion modifierCompanion = Modifier.Companion.a;
               // Each branch opens with composer.U and its own key and closes with composer.K.
               // This keeps the visible and hidden layouts in separate groups.
               if (visible) {
                  composer.U(1254152849);
                  BiasAlignment.Vertical verticalAlignment = Alignment.Companion.k;
                  // The row node is emitted by hand. When composer.n() is true a new node comes
                  // from nodeFactory, otherwise composer.H() is called. Then the measure policy,
                  // local map, key hash and modifier are applied in that order.
                  RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a, verticalAlignment, composer, 48);
                  int keyHash = Long.hashCode(composer.C());
                  PersistentCompositionLocalMap localMap = composer.F();
                  Modifier rowModifier = ComposedModifierKt.c(composer, modifierCompanion);
                  ComposeUiNode.Do.getClass();
                  // If ComposablesKt.a() returns, the following throw null raises
                  // NullPointerException, so node emission never continues when composer.w() is
                  // null.
                  if (composer.w() == null) {
                     ComposablesKt.a();
                     throw null;
                  }
                  composer.t();
                  boolean inserting = composer.n();
                  ComposeNodeFactory nodeFactory = LayoutNode.U;
                  if (inserting) {
                     composer.y(nodeFactory);
                  } else {
                     composer.H();
                  }
                  NodeSetter setMeasurePolicy = ComposeUiNode.Companion.e;
                  Updater.b(composer, rowPolicy, setMeasurePolicy);
                  NodeSetter setLocalMap = ComposeUiNode.Companion.d;
                  Updater.b(composer, localMap, setLocalMap);
                  Integer boxedKeyHash = keyHash;
                  NodeSetter setKeyHash = ComposeUiNode.Companion.f;
                  Updater.b(composer, boxedKeyHash, setKeyHash);
                  Updater.a(composer);
                  NodeSetter setModifier = ComposeUiNode.Companion.c;
                  Updater.b(composer, rowModifier, setModifier);
                  // A 4-unit spacer comes first inside the row, before the boxed amount.
                  SpacerKt.a(composer, SizeKt.r(modifierCompanion, 4.0F));
                  // The box modifier clips to a 6-unit rounded shape, then paints a background
                  // built from accentColor with 0.08, then pads by 6 and 2. Padding is applied
                  // after the background, so the tint covers the padded area.
                  Modifier clipped = ClipKt.a(modifierCompanion, RoundedCornerShapeKt.a(6.0F));
                  long accentColor = ColorKt.accentColor;
                  Modifier boxModifier = PaddingKt.g(BackgroundKt.b(clipped, Color.b(0.08F, accentColor),
                        RectangleShapeKt.a), 6.0F, 2.0F);
                  // The box node follows the same create-or-reuse steps as the row and reuses the
                  // same setters.
                  MeasurePolicy boxPolicy = BoxKt.c(Alignment.Companion.a, false);
                  int boxKeyHash = Long.hashCode(composer.C());
                  PersistentCompositionLocalMap boxLocalMap = composer.F();
                  Modifier composedBoxModifier = ComposedModifierKt.c(composer, boxModifier);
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
                  Updater.b(composer, boxPolicy, setMeasurePolicy);
                  Updater.b(composer, boxLocalMap, setLocalMap);
                  ComposeUtils.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer);
                  Updater.b(composer, composedBoxModifier, setModifier);
                  // With amount "12.5" the text is "$12.5". An empty amount shows just "$".
                  String amountText = "$" + amount;
                  long fontSize = TextUnitKt.c(16);
                  FontWeight fontWeight = FontWeight.h;
                  // The semantics lambda is rebuilt only when composer.T(amountLabel) is true or
                  // nothing was stored. It attaches amountLabel through RouteQueryLambda variant
                  // 18, so the announced label can differ from the visible text.
                  boolean labelChanged = composer.T(amountLabel);
                  Object semantics = composer.g();
                  if (labelChanged || semantics == empty) {
                     semantics = new RouteQueryLambda(amountLabel, 18);
                     composer.L(semantics);
                  }
                  TextKt.b(amountText, SemanticsModifierKt.b(modifierCompanion, false, (Function1) semantics), accentColor,
                        fontSize, null, fontWeight, 0L, null, null, 0L, 0, false, 1, 0, null, composer, 1597440, 27648,
                        237480);
                  // The two R calls close the box and then the row, in the reverse order they were
                  // opened. K then closes this branch's group.
                  composer.R();
                  composer.R();
                  composer.K();
               } else {
                  // The hidden branch emits no row or box, just a "$" at size 17. Its color comes
                  // from secondaryTextColor with 0.5.
                  composer.U(1256170422);
                  long fontSize = TextUnitKt.c(17);
                  FontWeight fontWeight = FontWeight.h;
                  long mutedColor = Color.b(0.5F, ColorKt.secondaryTextColor);
                  // The semantics here are keyed on hiddenLabel and built with RouteQueryLambda
                  // variant 19.
                  boolean labelChanged = composer.T(hiddenLabel);
                  Object semantics = composer.g();
                  if (labelChanged || semantics == empty) {
                     semantics = new RouteQueryLambda(hiddenLabel, 19);
                     composer.L(semantics);
                  }
                  TextKt.b("$", SemanticsModifierKt.b(modifierCompanion, false, (Function1) semantics), mutedColor,
                        fontSize, null, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0,
                        262056);
                  composer.K();
               }
            } else {
               // When composer.J returns false, nothing is emitted and only composer.A() is
               // called.
               composer.A();
            }
            return unit;
         }
      }
   }
}
