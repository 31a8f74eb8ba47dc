/*
 * Draws the route-detail destination. It reads route number, company, bound, service type, user
 * position, flashSeq and an optional GMB id from the back-stack entry. The GMB id is kept only
 * after it passes a digit check. A "route/" string is built from the first six arguments and
 * passed, with the store, through an effect object to EffectsKt.e. Callbacks wrapping
 * navController and onNavigate are then rebuilt when their checks report a change. Finally
 * everything is passed to RouteDetailScreen.
 */
package com.welvonia.hkbuseasy;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.welvonia.hkbuseasy.ui.route.RouteDetailScreenKt;
import com.welvonia.hkbuseasy.util.LastScreenStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function6;
import kotlin.text.StringsKt;

import unnamed.BottomNavAction;
import unnamed.MapRouteNavigationLambda;
import unnamed.MapRouteNavigator;
import unnamed.NavigateAction;
import unnamed.ScreenContentLambda5;
import unnamed.TextUtils2;

public final class RouteDetailComposable implements Function4 {
    public final LastScreenStore store;
    public final NavHostController navController;
    /**
     * onNavigate is wrapped only by BottomNavAction. Its check uses $composer.T, whereas
     * navController's checks use $composer.l.
     */
    public final Function1 onNavigate;

    public RouteDetailComposable(LastScreenStore store, NavHostController navController, Function1 onNavigate) {
        this.store = store;
        this.navController = navController;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer $composer = (Composer) composerArg;

        // Every argument calls entry.b() again and tests its own result for null, so each read
        // falls back to its default on its own.
        Bundle routeBundle = entry.b();
        String routeNumber;
        if (routeBundle == null || (routeNumber = routeBundle.getString("routeNumber")) == null) {
            routeNumber = "";
        }
        Bundle companyBundle = entry.b();
        String company;
        // company and bound default to "" here, not to "KMB" and "O" as in the map destinations.
        // Only serviceType shares the "1" default.
        if (companyBundle == null || (company = companyBundle.getString("company")) == null) {
            company = "";
        }
        Bundle boundBundle = entry.b();
        String bound;
        if (boundBundle == null || (bound = boundBundle.getString("bound")) == null) {
            bound = "";
        }
        Bundle serviceTypeBundle = entry.b();
        String serviceType;
        if (serviceTypeBundle == null || (serviceType = serviceTypeBundle.getString("serviceType")) == null) {
            serviceType = "1";
        }
        Bundle userLatBundle = entry.b();
        float userLat;
        if (userLatBundle != null) {
            userLat = userLatBundle.getFloat("userLat");
        } else {
            userLat = 0.0F;
        }
        Bundle userLngBundle = entry.b();
        float userLng = 0.0F;
        if (userLngBundle != null) {
            userLng = userLngBundle.getFloat("userLng");
        }
        Bundle flashSeqBundle = entry.b();
        // flashSeq is -1 only when entry.b() returns null. An existing bundle without the key
        // gives 0.
        int flashSeq = flashSeqBundle != null ? flashSeqBundle.getInt("flashSeq") : -1;

        String gmbRoute = "";
        Bundle gmbBundle = entry.b();
        if (gmbBundle != null) {
            String gmbRouteId = gmbBundle.getString("gmbRouteId");
            if (gmbRouteId != null) {
                // Only ids of the form "GMB_<digits>" are accepted
                boolean validId = false;
                // If StringsKt.y leaves an empty remainder, the loop runs zero times and validId
                // stays true. A remainder such as "12A" fails at index 2, which leaves gmbRoute as
                // "".
                if (StringsKt.H(gmbRouteId, "GMB_", false)) {
                    String digits = StringsKt.y(gmbRouteId, "GMB_");
                    validId = true;
                    for (int i = 0; i < digits.length(); i++) {
                        if (!Character.isDigit(digits.charAt(i))) {
                            validId = false;
                            break;
                        }
                    }
                }
                if (validId) {
                    // StringsKt.y is called again on the same gmbRouteId, so gmbRoute holds the
                    // same text the loop checked.
                    gmbRoute = StringsKt.y(gmbRouteId, "GMB_");
                }
            }
        }

        StringBuilder builder = TextUtils2.buildStringPair("route/", routeNumber, "/", company, "/");
        TextUtils2.appendStringPair(builder, bound, "/", serviceType, "/");
        // The coordinates are appended as floats, so a null bundle ends the string with
        // "/0.0/0.0". flashSeq and gmbRoute are not part of the string.
        String route = builder.append(userLat).append("/").append(userLng).toString();

        LastScreenStore store = this.store;
        boolean storeChanged = $composer.l(store) | $composer.T(route);
        Object saveEffect = $composer.g();
        Object empty = Composer.Companion.a;
        if (storeChanged || saveEffect == empty) {
            saveEffect = new MainActivityKt$MainApp$17$1$1$1$13$1$1(store, route, null);
            $composer.L(saveEffect);
        }
        EffectsKt.e($composer, route, (Function2) saveEffect);

        NavHostController navController = this.navController;
        boolean backChanged = $composer.l(navController);
        Object onBack = $composer.g();
        if (backChanged || onBack == empty) {
            onBack = new NavigateAction(navController, 4);
            $composer.L(onBack);
        }
        Function0 onBackAction = (Function0) onBack;

        boolean stopChanged = $composer.l(navController);
        Object onStop = $composer.g();
        if (stopChanged || onStop == empty) {
            onStop = new MapRouteNavigator(navController, 1);
            $composer.L(onStop);
        }
        Function6 onStopAction = (Function6) onStop;

        // onMap captures the user coordinates as well as navController, so new coordinates rebuild
        // it. onStop depends on navController alone.
        boolean mapChanged = $composer.l(navController) | $composer.h(userLat) | $composer.h(userLng);
        Object onMap = $composer.g();
        if (mapChanged || onMap == empty) {
            onMap = new MapRouteNavigationLambda(navController, userLat, userLng);
            $composer.L(onMap);
        }
        Function6 onMapAction = (Function6) onMap;

        // An invalid or missing id still produces this callback, built with gmbRoute set to "". It
        // is rebuilt whenever that value changes.
        boolean gmbChanged = $composer.l(navController) | $composer.T(gmbRoute);
        Object onGmb = $composer.g();
        if (gmbChanged || onGmb == empty) {
            onGmb = new ScreenContentLambda5(navController, 5, gmbRoute);
            $composer.L(onGmb);
        }
        Function3 onGmbAction = (Function3) onGmb;

        Function1 onNavigate = this.onNavigate;
        boolean navigateChanged = $composer.T(onNavigate);
        Object onBottomNav = $composer.g();
        if (navigateChanged || onBottomNav == empty) {
            onBottomNav = new BottomNavAction(4, onNavigate);
            $composer.L(onBottomNav);
        }

        // flashSeq and gmbRoute reach the screen directly, even though neither appears in the
        // route string passed to the effect.
        RouteDetailScreenKt.RouteDetailScreen(routeNumber, company, bound, serviceType, (double) userLat,
                (double) userLng, onBackAction, onStopAction, onMapAction, onGmbAction, flashSeq, gmbRoute,
                (Function0) onBottomNav, null, $composer, 0);
        return Unit.INSTANCE;
    }
}
