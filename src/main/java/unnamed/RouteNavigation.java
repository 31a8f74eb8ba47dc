/*
 * Builds a route path from five strings plus the latitude and longitude fixed at construction, and
 * hands it with the stored NavHostController to NavController.j. The kind field selects a switch
 * branch, but all four branches, including default for any kind above 2, run identical steps, so
 * kind does not change the path built. Inside a branch the arguments are cast and passed to
 * NullChecks.requireNonNullAll, the first one is URI-encoded, the path is assembled in a
 * StringBuilder through TextUtils2 helpers, and the finished string goes to NavController.j.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.welvonia.hkbuseasy.MainActivityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

public final class RouteNavigation implements Function5 {
    public final NavHostController navController;
    public final double longitude;
    public final double latitude;
    public final int kind;

    /**
     * Takes latitude before longitude, the same order the two coordinates take in the path,
     * although the fields are declared the other way round.
     */
    public RouteNavigation(NavHostController navController, double latitude, double longitude, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    // Navigates to the route screen; the first argument is passed encoded as the gmbRouteId query parameter
    @Override
    public final Object k(Object routeValue, Object directionValue, Object tripsValue, Object routeIdValue, Object tripOffsetValue) {
        switch(this.kind) {
            case 0: {
                // Each cast to String throws ClassCastException for a non-String argument; a null
                // passes the cast and reaches NullChecks.requireNonNullAll.
                String route = (String) routeValue;
                String direction = (String) directionValue;
                String trips = (String) tripsValue;
                String routeId = (String) routeIdValue;
                String tripOffset = (String) tripOffsetValue;
                MutableState deepLinkState = MainActivityKt.pendingDeepLink;
                NullChecks.requireNonNullAll(route, direction, trips, routeId, tripOffset);
                // Uri.encode percent-encodes everything except letters, digits and a few
                // unreserved marks, so a route of 1A stays 1A while A B becomes A%20B; only this
                // value is encoded, and the other four strings go into the path as given.
                String encodedRoute = Uri.encode(route);
                // Pieces are handed over in this order: the literal route/, direction, trips,
                // routeId and tripOffset with slash separators, then latitude, a slash, longitude
                // and the ?gmbRouteId= query start, then the encoded route.
                StringBuilder routeString = TextUtils2.newBuilderFiveStrings("route/", direction, "/", trips, "/");
                TextUtils2.appendFourStrings(routeString, routeId, "/", tripOffset, "/");
                // StringBuilder.append(double) writes Double.toString output, so 22.3 gives 22.3
                // and 114.0 gives 114.0, never a bare 114.
                routeString.append(this.latitude);
                TextUtils2.appendDoubleSandwich(routeString, "/", this.longitude, "?gmbRouteId=");
                routeString.append(encodedRoute);
                NavController.j(this.navController, routeString.toString(), null, 6);
                return Unit.a;
            }
            case 1: {
                String route = (String) routeValue;
                String direction = (String) directionValue;
                String trips = (String) tripsValue;
                String routeId = (String) routeIdValue;
                String tripOffset = (String) tripOffsetValue;
                MutableState deepLinkState = MainActivityKt.pendingDeepLink;
                NullChecks.requireNonNullAll(route, direction, trips, routeId, tripOffset);
                String encodedRoute = Uri.encode(route);
                StringBuilder routeString = TextUtils2.newBuilderFiveStrings("route/", direction, "/", trips, "/");
                TextUtils2.appendFourStrings(routeString, routeId, "/", tripOffset, "/");
                routeString.append(this.latitude);
                TextUtils2.appendDoubleSandwich(routeString, "/", this.longitude, "?gmbRouteId=");
                routeString.append(encodedRoute);
                NavController.j(this.navController, routeString.toString(), null, 6);
                return Unit.a;
            }
            case 2: {
                String route = (String) routeValue;
                String direction = (String) directionValue;
                String trips = (String) tripsValue;
                String routeId = (String) routeIdValue;
                String tripOffset = (String) tripOffsetValue;
                MutableState deepLinkState = MainActivityKt.pendingDeepLink;
                NullChecks.requireNonNullAll(route, direction, trips, routeId, tripOffset);
                String encodedRoute = Uri.encode(route);
                StringBuilder routeString = TextUtils2.newBuilderFiveStrings("route/", direction, "/", trips, "/");
                TextUtils2.appendFourStrings(routeString, routeId, "/", tripOffset, "/");
                routeString.append(this.latitude);
                TextUtils2.appendDoubleSandwich(routeString, "/", this.longitude, "?gmbRouteId=");
                routeString.append(encodedRoute);
                NavController.j(this.navController, routeString.toString(), null, 6);
                return Unit.a;
            }
            default: {
                String route = (String) routeValue;
                String direction = (String) directionValue;
                String trips = (String) tripsValue;
                String routeId = (String) routeIdValue;
                String tripOffset = (String) tripOffsetValue;
                MutableState deepLinkState = MainActivityKt.pendingDeepLink;
                NullChecks.requireNonNullAll(route, direction, trips, routeId, tripOffset);
                String encodedRoute = Uri.encode(route);
                StringBuilder routeString = TextUtils2.newBuilderFiveStrings("route/", direction, "/", trips, "/");
                TextUtils2.appendFourStrings(routeString, routeId, "/", tripOffset, "/");
                routeString.append(this.latitude);
                TextUtils2.appendDoubleSandwich(routeString, "/", this.longitude, "?gmbRouteId=");
                routeString.append(encodedRoute);
                NavController.j(this.navController, routeString.toString(), null, 6);
                return Unit.a;
            }
        }
    }

}
