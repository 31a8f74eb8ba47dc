/*
 * Bundles seven three-argument callbacks, chosen by kind, for unrelated screens: a measure step, a
 * context-menu body, a favourites dropdown item, a location-prompt panel, a swipe-card list item,
 * a schedule navigation call and a span typeface setter. Each case casts obj and obj1 to the types
 * its creator stored and then casts the three arguments, so the constructor values must match
 * kind. Cases 1 to 4 run only when composer.J returns true and otherwise call composer.A(). Their
 * cached callbacks are built only when composer.g() yields the empty marker.
 */
package unnamed;

import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.filled.MyLocationKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.carousel.CarouselItemDrawInfoImpl;
import androidx.compose.material3.carousel.Strategy;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.android.style.TypefaceSpan;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.welvonia.hkbuseasy.MainActivityKt;
import com.welvonia.hkbuseasy.ui.favorites.ComposableSingletons$FavoritesScreenKt;
import com.welvonia.hkbuseasy.ui.favorites.FavoritesScreenKt;
import com.welvonia.hkbuseasy.ui.home.ComposableSingletons$HomeScreenKt;
import com.welvonia.hkbuseasy.ui.home.HomeScreenKt;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda5 implements Function3 {

   public final int kind;
   public final Object obj;
   public final Object obj1;

   /**
    * Always sets kind 0. activeStartIndex and drawInfoImpl are not kept; only the provider and the
    * shape are stored.
    */
   public ScreenContentLambda5(Function0 miniActionProvider, int activeStartIndex, CarouselItemDrawInfoImpl drawInfoImpl, Shape containerShape) {
      this.kind = 0;
      this.obj = miniActionProvider;
      this.obj1 = containerShape;
   }

   /**
    * The middle argument becomes kind, despite its name, so it picks the case that invoke runs.
    */
   public ScreenContentLambda5(Object analytics, int gmbRouteId, Object route) {
      this.kind = gmbRouteId;
      this.obj = analytics;
      this.obj1 = route;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      int kind = this.kind;
      Object empty = Composer.Companion.a;
      Unit unit = Unit.INSTANCE;
      Object obj1 = this.obj1;
      int zero = 0;
      Object obj = this.obj;
      switch (kind) {
         case 0: {
            Function0 miniActionProvider = (Function0) obj;
            MeasureScope measureScope = (MeasureScope) p1;
            Measurable measurable = (Measurable) p2;
            Constraints constraints = (Constraints) p3;
            // The provider is called on every measure. Only when the returned Strategy's h flag is
            // false does measuring reach the zero-size layout below.
            if (((Strategy) miniActionProvider.invoke()).h) {
               throw null;
            }
            return MeasureScope.k1(measureScope, 0, 0, new PlacementAction(12));
         }
         case 1: {
            Function1 menuContent = (Function1) obj;
            ContextMenuColors colors = (ContextMenuColors) obj1;
            ColumnScope columnScope = (ColumnScope) p1;
            Composer composer = (Composer) p2;
            int intValue = (Integer) p3;
            ContextMenuColors defaultColors = ContextMenuUiKt.a;
            // The mask 0x11 keeps bits 0 and 4. The second argument is false only when the masked
            // value is exactly 16.
            if (composer.J(intValue & 1, (intValue & 0x11) != 16)) {
               Object l = composer.g();
               // The ContextMenuScope is created once, stored with composer.L and reused on later
               // passes.
               if (l == empty) {
                  l = new ContextMenuScope();
                  composer.L(l);
               }
               ContextMenuScope contextMenuScope = (ContextMenuScope) l;
               // a is cleared before menuContent runs, so each pass starts from an empty
               // collection rather than from the previous pass's contents.
               contextMenuScope.a.clear();
               menuContent.invoke(contextMenuScope);
               contextMenuScope.a(colors, composer, 0);
            } else {
               composer.A();
            }
            return unit;
         }
         case 2: {
            MutableState mutableState = (MutableState) obj;
            MutableState mutableState2 = (MutableState) obj1;
            ColumnScope columnScope2 = (ColumnScope) p1;
            Composer composer2 = (Composer) p2;
            int i5 = (Integer) p3;
            int screenFlags = FavoritesScreenKt.screenFlags;
            if (composer2.J(i5 & 1, (i5 & 0x11) != 16)) {
               Object l = composer2.g();
               if (l == empty) {
                  // Only the empty check guards this action. Once stored, it keeps the two states
                  // it captured first.
                  l = new MapToggleAction(mutableState, mutableState2, 0);
                  composer2.L(l);
               }
               Function0 onClick = (Function0) l;
               // The item's content comes from lambda3 of the favourites singletons, and the
               // cached action is its click handler.
               AndroidMenu_androidKt.b(ComposableSingletons$FavoritesScreenKt.lambda3, onClick, null, null, false,
                     null, null, composer2, 54, 508);
            } else {
               composer2.A();
            }
            return unit;
         }
         case 3: {
            Function0 onHomeClick = (Function0) obj;
            Function0 onSettingsClick = (Function0) obj1;
            ColumnScope columnScope = (ColumnScope) p1;
            Composer composer = (Composer) p2;
            int intValue = (Integer) p3;
            if (composer.J(intValue & 1, (intValue & 0x11) != 16 ? true : zero != 0)) {
               Modifier.Companion mi = Modifier.Companion.a;
               Modifier modifier = PaddingKt.f(mi, 24.0F);
               // The column policy is built from Arrangement.c and Alignment.Companion.n, and the
               // padded modifier becomes the node's modifier below.
               ColumnMeasurePolicy measurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 48);
               int hashCode = Long.hashCode(composer.C());
               PersistentCompositionLocalMap localMap = composer.F();
               Modifier modifier2 = ComposedModifierKt.c(composer, modifier);
               ComposeUiNode.Do.getClass();
               if (composer.w() == null) {
                  ComposablesKt.a();
                  throw null;
               }
               // Node setup: composer.y with LayoutNode.U when composer.n() is true, otherwise
               // composer.H(). The policy, local map, hash and modifier are then written through
               // Updater. Everything emitted before composer.R() belongs to this column.
               composer.t();
               if (composer.n()) {
                  composer.y(LayoutNode.U);
               } else {
                  composer.H();
               }
               Updater.b(composer, measurePolicy, ComposeUiNode.Companion.e);
               Updater.b(composer, localMap, ComposeUiNode.Companion.d);
               Updater.b(composer, hashCode, ComposeUiNode.Companion.f);
               Updater.a(composer);
               Updater.b(composer, modifier2, ComposeUiNode.Companion.c);
               ImageVector icon = MyLocationKt.a();
               long accent = ColorKt.AccentColor;
               // The icon has no content description (null) and is tinted with AccentColor.
               IconKt.b(icon, null, SizeKt.m(mi, 64.0F), accent, composer, 432, 0);
               // spacerThenString receives the modifier, a gap of 16.0F and a string resource id,
               // and its result becomes the 18 sp heading.
               TextKt.b(ComposeUtils.spacerThenString(mi, 16.0F, composer, 2131558746, composer), null, 0L,
                     TextUnitKt.c(18), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440,
                     0, 262062);
               // The same helper with an 8.0F gap gives the secondary message, shown at 14 sp in
               // SecondaryTextColor.
               String message = ComposeUtils.spacerThenString(mi, 8.0F, composer, 2131558747, composer);
               long fontSize = TextUnitKt.c(14);
               TextKt.b(message, null, ColorKt.SecondaryTextColor, fontSize, null, null, 0L, null, null, 0L, 0, false,
                     0, 0, null, composer, 24576, 0, 262122);
               SpacerKt.a(composer, SizeKt.e(mi, 20.0F));
               // onHomeClick drives this button and onSettingsClick drives the one below. Their
               // labels come from the home-screen singletons lambda1 and lambda2.
               ButtonKt.a(onHomeClick, null, false, null, null, null, null, null,
                     ComposableSingletons$HomeScreenKt.lambda1, composer, 805306368, 510);
               SpacerKt.a(composer, SizeKt.e(mi, 8.0F));
               ButtonKt.c(onSettingsClick, null, false, null, null, null, ComposableSingletons$HomeScreenKt.lambda2,
                     composer, 805306368, 510);
               composer.R();
            } else {
               composer.A();
            }
            return unit;
         }
         case 4: {
            List routes = (List) obj;
            MutableState favorites = (MutableState) obj1;
            LazyItemScope lazyItemScope = (LazyItemScope) p1;
            Composer composer2 = (Composer) p2;
            int i2 = (Integer) p3;
            if (composer2.J(i2 & 1, (i2 & 0x11) != 16 ? true : zero != 0)) {
               int size = routes.size();
               // favorites must hold a Boolean, and that value is passed on as the card's expanded
               // flag.
               boolean expanded = (Boolean) favorites.getValue();
               Object l = composer2.g();
               if (l == empty) {
                  // Two StateToggleLambda callbacks with tags 14 and 17 share the same state. Each
                  // is built only when its own cached value is empty.
                  l = new StateToggleLambda(14, favorites);
                  composer2.L(l);
               }
               Function0 onToggle = (Function0) l;
               Object obj2 = composer2.g();
               if (obj2 == empty) {
                  obj2 = new StateToggleLambda(17, favorites);
                  composer2.L(obj2);
               }
               // The card receives the route count, for example 5 for five routes, together with
               // both callbacks.
               HomeScreenKt.SwipeRouteCard(size, expanded, onToggle, (Function0) obj2, composer2, 3456);
            } else {
               composer2.A();
            }
            return unit;
         }
         case 5: {
            NavHostController navController = (NavHostController) obj;
            String routeId = (String) obj1;
            String string = (String) p1;
            String string2 = (String) p2;
            String str = (String) p3;
            MutableState pendingDeepLink = MainActivityKt.pendingDeepLink;
            // routeId is escaped with Uri.encode before it joins the query part, so a space
            // becomes %20. The three path pieces p1 to p3 are inserted as given.
            String encodedRouteId = Uri.encode(routeId);
            NavController.j(navController,
                  StringConcat.finish(StringConcat.start("schedule/", string, "/", string2, "/"), str,
                        "?gmbRouteId=", encodedRouteId),
                  null, 6);
            return unit;
         }
         default: {
            Spannable spannable = (Spannable) obj;
            androidx.compose.ui.text.a fontResolver = (androidx.compose.ui.text.a) obj1;
            SpanStyle spanStyle = (SpanStyle) p1;
            int start = (Integer) p2;
            int end = (Integer) p3;
            FontFamily fontFamily = spanStyle.f;
            FontWeight styleWeight = spanStyle.c;
            // A missing weight falls back to FontWeight.e, a missing style to value 0 and a
            // missing synthesis to 65535. The resolver gets a fresh FontStyle and FontSynthesis
            // built from those values.
            FontWeight fontWeight = styleWeight == null ? FontWeight.e : styleWeight;
            FontStyle styleFontStyle = spanStyle.d;
            int fontStyleValue = styleFontStyle != null ? styleFontStyle.a : zero;
            FontStyle fontStyle = new FontStyle(fontStyleValue);
            FontSynthesis styleSynthesis = spanStyle.e;
            int synthesisValue = styleSynthesis != null ? styleSynthesis.a : 65535;
            // The resolver's result is cast to Typeface, so it must return one for the span below.
            Typeface typeface = (Typeface) fontResolver.f(fontFamily, fontWeight, fontStyle,
                  new FontSynthesis(synthesisValue));
            // 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of start
            // to end does not take the typeface.
            spannable.setSpan(new TypefaceSpan(typeface), start, end, 33);
            return unit;
         }
      }
   }
}
