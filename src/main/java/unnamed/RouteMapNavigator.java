/*
 * A callback that receives a stop sequence number, logs the request, then navigates the stored
 * NavHostController to a route-map destination. The destination is built from the captured route,
 * company, bound, stop state and map centre. Each call builds a fresh log line and destination
 * string from the same captured values, so only seq changes between calls.
 */
package unnamed;

import android.util.Log;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.welvonia.hkbuseasy.MainActivityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RouteMapNavigator implements Function1 {
    public final String route;
    public final String company;
    public final String bound;
    public final String stopState;
    public final NavHostController navController;
    public final float centerLat;
    public final float centerLng;

    public RouteMapNavigator(String route, String company, String bound, String stopState, NavHostController navHostController, float centerLat, float centerLng) {
        this.route = route;
        this.company = company;
        this.bound = bound;
        this.stopState = stopState;
        this.navController = navHostController;
        this.centerLat = centerLat;
        this.centerLng = centerLng;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be an Integer; anything else throws ClassCastException.
        int seq = ((Integer) obj).intValue();
        MutableState deepLinkState = MainActivityKt.pendingDeepLink;
        StringBuilder logBuilder = new StringBuilder("onStopNavigate seq=");
        logBuilder.append(seq);
        logBuilder.append(" route=");
        String route = this.route;
        logBuilder.append(route);
        logBuilder.append(" company=");
        String company = this.company;
        String bound = this.bound;
        RouteKeyUtil.appendFourStrings(logBuilder, company, " bound=", bound, " st=");
        String stopState = this.stopState;
        // Logs at debug level under the tag RouteMapNav before any navigation happens.
        Log.d("RouteMapNav", logBuilder.append(stopState).toString());
        StringBuilder routeBuilder = new StringBuilder("route/");
        routeBuilder.append(route);
        RouteKeyUtil.appendFourStrings(routeBuilder, "/", company, "/", bound);
        // The tail appends the floats with Float.toString and seq as a query parameter. For
        // example, stop state "s", centre 22.3 and 114.2, and seq 5 end the string in
        // /s/22.3/114.2?flashSeq=5.
        String destination = routeBuilder.append("/").append(stopState).append("/").append(this.centerLat).append("/").append(this.centerLng).append("?flashSeq=").append(seq).toString();
        NavController.j(this.navController, destination, null, 6);
        return Unit.a;
    }
}
