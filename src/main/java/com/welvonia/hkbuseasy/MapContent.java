/*
 * Draws one of two map destinations, chosen by the screenIndex fixed at construction: 0 draws the
 * single-stop map and any other value draws the whole-route map. Each branch reads its arguments
 * from the back-stack entry's bundle, filling in defaults. It then rebuilds a route string from
 * those arguments. The string and the store go into an effect object that is passed to
 * EffectsKt.e. Last, it builds callbacks around navController and calls MapScreen or
 * MapRouteScreen. store, navController and screenIndex are shared by both branches. Each callback
 * is rebuilt only when its checks report a change or $composer.g() returns the
 * Composer.Companion.a marker.
 */
package com.welvonia.hkbuseasy;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.welvonia.hkbuseasy.ui.map.MapRouteInfo;
import com.welvonia.hkbuseasy.ui.map.MapScreenKt;
import com.welvonia.hkbuseasy.util.LastScreenStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function7;
import kotlin.text.StringsKt;

import unnamed.ComposeUtils;
import unnamed.NavArgumentConfigurator;
import unnamed.NavigateAction;
import unnamed.RouteMapNavigator;
import unnamed.RouteNavigator;
import unnamed.TextUtils2;

public final class MapContent implements Function4 {
    /**
     * These fields are set once in the constructor. invoke reads screenIndex on every call, so a
     * given instance always draws the same destination.
     */
    public final LastScreenStore store;
    public final NavHostController navController;
    public final int screenIndex;

    public MapContent(LastScreenStore store, NavHostController controller, int screenIndexP) {
        this.screenIndex = screenIndexP;
        this.store = store;
        this.navController = controller;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        int screenIndex = this.screenIndex;
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.a;
        // companyCode and stopCode keep these starting values unless the bundle holds a non-null
        // string for them. A missing companyCode therefore reaches both the screen and the route
        // string as "KMB".
        String companyCode = "KMB";
        String stopCode = "";
        LastScreenStore store = this.store;
        // Only the value 0 selects the single-stop branch; every other screenIndex falls to the
        // default branch.
        switch (screenIndex) {
            case 0: {
                // Single stop map
                NavBackStackEntry navBackEntry = (NavBackStackEntry) entryArg;
                Composer $composer = (Composer) composerArg;
                Bundle bundle = navBackEntry.b();
                // Each default here applies only when the whole bundle is null. When a bundle
                // exists but lacks a key, Bundle.getFloat also returns 0, so missing coordinates
                // come out as 0.0 in either case.
                float stopLat;
                if (bundle != null) {
                    stopLat = bundle.getFloat("stopLat");
                } else {
                    stopLat = 0.0F;
                }
                float stopLng;
                if (bundle != null) {
                    stopLng = bundle.getFloat("stopLng");
                } else {
                    stopLng = 0.0F;
                }
                float userLat;
                if (bundle != null) {
                    userLat = bundle.getFloat("userLat");
                } else {
                    userLat = 0.0F;
                }
                float userLng;
                if (bundle != null) {
                    userLng = bundle.getFloat("userLng");
                } else {
                    userLng = 0.0F;
                }
                String rawStopName;
                String stopName;
                // The raw stopName goes through StringsKt.U before it is used. Both the screen and
                // the route string receive that result, not the raw bundle text.
                if (bundle == null || (rawStopName = bundle.getString("stopName")) == null
                        || (stopName = StringsKt.U(rawStopName).toString()) == null) {
                    stopName = "";
                }
                String routeNumber;
                if (bundle == null || (routeNumber = bundle.getString("routeNumber")) == null) {
                    routeNumber = "";
                }
                if (bundle != null) {
                    String code = bundle.getString("companyCode");
                    if (code != null) {
                        companyCode = code;
                    }
                }
                String direction;
                if (bundle == null || (direction = bundle.getString("direction")) == null) {
                    direction = "";
                }
                if (bundle != null) {
                    String code = bundle.getString("stopCode");
                    if (code != null) {
                        stopCode = code;
                    }
                }
                // etaMin is -1 only when the bundle is null. A bundle without the key gives 0 from
                // Bundle.getInt, so the two cases reach the screen as different values.
                int etaMin;
                if (bundle != null) {
                    etaMin = bundle.getInt("etaMin");
                } else {
                    etaMin = -1;
                }
                int distMeters;
                if (bundle != null) {
                    distMeters = bundle.getInt("distMeters");
                } else {
                    distMeters = 0;
                }

                // No change flags are checked for the encoder. A new NavArgumentConfigurator is
                // built and passed to $composer.L only when $composer.g() returns the marker.
                Object encoder = $composer.g();
                if (encoder == empty) {
                    encoder = new NavArgumentConfigurator(25);
                    $composer.L(encoder);
                }
                Function1 encode = (Function1) encoder;
                // All five text arguments go through the same Function1. The coordinates, etaMin
                // and distMeters are appended unchanged, so only the text slots depend on the
                // encoder.
                Object encodedStopName = encode.invoke(stopName);
                Object encodedRouteNumber = encode.invoke(routeNumber);
                Object encodedCompanyCode = encode.invoke(companyCode);
                Object encodedDirection = encode.invoke(direction);
                Object encodedStopCode = encode.invoke(stopCode);
                StringBuilder builder = ComposeUtils.buildFloatPair("map/", stopLat, "/", stopLng, "/");
                ComposeUtils.appendFloatPair(builder, userLat, "/", userLng, "/");
                // Seven values follow the prefix built by ComposeUtils, joined by "/". For
                // example, etaMin 5 and distMeters 120 end the string with "/5/120". A null bundle
                // ends it with "/-1/0".
                String route = builder.append(encodedStopName).append("/").append(encodedRouteNumber).append("/")
                        .append(encodedCompanyCode).append("/").append(encodedDirection).append("/")
                        .append(encodedStopCode).append("/").append(etaMin).append("/").append(distMeters).toString();

                // The single | makes both $composer calls run on every pass. With ||, the T call
                // on route would be skipped whenever the l call on store returned true.
                boolean storeChanged = $composer.l(store) | $composer.T(route);
                Object saveEffect = $composer.g();
                if (storeChanged || saveEffect == empty) {
                    // The effect object captures store and route. It is rebuilt when either check
                    // is true or when $composer.g() returns the marker, and it is handed to
                    // EffectsKt.e together with route.
                    saveEffect = new MainActivityKt$MainApp$17$1$1$1$30$1$1(store, route, null);
                    $composer.L(saveEffect);
                }
                EffectsKt.e($composer, route, (Function2) saveEffect);

                // MapRouteInfo gathers the route fields, while stopName and the coordinates go to
                // MapScreen as separate arguments. The floats are widened to double, so 22.3f
                // arrives as 22.299999237060547.
                MapRouteInfo info = new MapRouteInfo(routeNumber, companyCode, direction, stopCode, etaMin, distMeters);
                NavHostController navController = this.navController;
                // onBack and onRoute each capture only navController and are checked against it
                // separately. This branch passes 1 to NavigateAction and RouteNavigator, where the
                // route branch passes 0.
                boolean backChanged = $composer.l(navController);
                Object onBack = $composer.g();
                if (backChanged || onBack == empty) {
                    onBack = new NavigateAction(navController, 1);
                    $composer.L(onBack);
                }
                Function0 onBackAction = (Function0) onBack;
                boolean routeChanged = $composer.l(navController);
                Object onRoute = $composer.g();
                if (routeChanged || onRoute == empty) {
                    onRoute = new RouteNavigator(navController, 1);
                    $composer.L(onRoute);
                }
                MapScreenKt.MapScreen((double) stopLat, (double) stopLng, stopName, (double) userLat, (double) userLng,
                        info, onBackAction, (Function7) onRoute, $composer, 0);
                return unit;
            }
            default: {
                // Whole route map
                NavBackStackEntry navBackEntry = (NavBackStackEntry) entryArg;
                Composer $composer = (Composer) composerArg;
                Bundle bundle = navBackEntry.b();
                String routeNumber;
                if (bundle == null || (routeNumber = bundle.getString("routeNumber")) == null) {
                    routeNumber = "";
                }
                if (bundle != null) {
                    String code = bundle.getString("companyCode");
                    if (code != null) {
                        companyCode = code;
                    }
                }
                String bound;
                if (bundle == null || (bound = bundle.getString("bound")) == null) {
                    // bound and serviceType fall back to "O" and "1" when the bundle is null or
                    // holds no string for the key. Neither can be null when it is passed on.
                    bound = "O";
                }
                String serviceType;
                if (bundle == null || (serviceType = bundle.getString("serviceType")) == null) {
                    serviceType = "1";
                }
                float userLat;
                if (bundle != null) {
                    userLat = bundle.getFloat("userLat");
                } else {
                    userLat = 0.0F;
                }
                float userLng;
                if (bundle != null) {
                    userLng = bundle.getFloat("userLng");
                } else {
                    userLng = 0.0F;
                }
                int focusSeq;
                if (bundle != null) {
                    focusSeq = bundle.getInt("focusSeq");
                } else {
                    focusSeq = -1;
                }
                String displayRoute;
                if (bundle == null || (displayRoute = bundle.getString("displayRoute")) == null) {
                    displayRoute = "";
                }
                String alightStop;
                if (bundle == null || (alightStop = bundle.getString("alightStop")) == null) {
                    alightStop = "";
                }
                // Like etaMin above, focusSeq is -1 and alightRadius is 250 only when the bundle
                // is null. A bundle lacking those keys yields 0, and autoMyLocation is false in
                // both cases.
                int alightRadius = bundle != null ? bundle.getInt("alightRadius") : 250;
                boolean autoMyLocation = bundle != null ? bundle.getBoolean("autoMyLocation") : false;

                Object encoder = $composer.g();
                if (encoder == empty) {
                    encoder = new NavArgumentConfigurator(24);
                    $composer.L(encoder);
                }
                // When StringsKt.t returns true for displayRoute, routeNumber is encoded instead.
                // shownRoute repeats the same choice without encoding, for the screen.
                Object encodedDisplayRoute = ((Function1) encoder)
                        .invoke(StringsKt.t(displayRoute) ? routeNumber : displayRoute);
                StringBuilder builder = TextUtils2.buildStringPair("maproute/", routeNumber, "/", companyCode, "/");
                TextUtils2.appendStringPair(builder, bound, "/", serviceType, "/");
                ComposeUtils.appendFloatPair(builder, userLat, "/", userLng, "?focusSeq=");
                // In this branch the last two fields form a query. With focusSeq -1 the string
                // ends "?focusSeq=-1&displayRoute=" followed by the encoded name.
                String route = builder.append(focusSeq).append("&displayRoute=").append(encodedDisplayRoute).toString();

                boolean storeChanged = $composer.l(store) | $composer.T(route);
                Object saveEffect = $composer.g();
                if (storeChanged || saveEffect == empty) {
                    saveEffect = new MainActivityKt$MainApp$17$1$1$1$43$1$1(store, route, null);
                    $composer.L(saveEffect);
                }
                EffectsKt.e($composer, route, (Function2) saveEffect);

                NavHostController navController = this.navController;
                boolean backChanged = $composer.l(navController);
                Object onBack = $composer.g();
                if (backChanged || onBack == empty) {
                    onBack = new NavigateAction(navController, 0);
                    $composer.L(onBack);
                }
                Function0 onBackAction = (Function0) onBack;
                String shownRoute = StringsKt.t(displayRoute) ? routeNumber : displayRoute;
                // RouteMapNavigator captures these seven values, and each one goes through a
                // $composer check joined with |. All seven checks run on every pass, and any one
                // that reports true rebuilds the callback.
                boolean selectChanged = $composer.T(routeNumber) | $composer.T(companyCode) | $composer.T(bound)
                        | $composer.T(serviceType) | $composer.l(navController) | $composer.h(userLat)
                        | $composer.h(userLng);
                Object onSelect = $composer.g();
                if (selectChanged || onSelect == empty) {
                    onSelect = new RouteMapNavigator(routeNumber, companyCode, bound, serviceType, navController,
                            userLat, userLng);
                    $composer.L(onSelect);
                }
                Function1 onSelectAction = (Function1) onSelect;
                boolean routeChanged = $composer.l(navController);
                Object onRoute = $composer.g();
                if (routeChanged || onRoute == empty) {
                    onRoute = new RouteNavigator(navController, 0);
                    $composer.L(onRoute);
                }
                // alightStop, alightRadius and autoMyLocation reach the screen but are not written
                // into the route string. Only focusSeq and the display name are recorded among
                // these extra arguments.
                MapScreenKt.MapRouteScreen(routeNumber, companyCode, bound, serviceType, (double) userLat,
                        (double) userLng, onBackAction, focusSeq, shownRoute, alightStop, alightRadius, autoMyLocation,
                        onSelectAction, null, (Function7) onRoute, $composer, 0);
                return unit;
            }
        }
    }
}
