/*
 * Builds a route path from a route number, company, direction, two coordinates and a flash
 * sequence, then navigates the stored controller to it. Every index branch runs the same steps, so
 * index does not change the result. stopId is only null-checked and never reaches the path.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.welvonia.hkbuseasy.MainActivityKt;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function7;

public final class RouteNavigator implements Function7 {

    public final int index;
    public final NavHostController navController;

    public RouteNavigator(NavHostController navController, int index) {
        this.index = index;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function7
    public final Object c(Object routeNumberArg, Object companyArg, Object directionArg, Object stopIdArg, Object flashSeqArg, Object firstCoordinateArg, Serializable secondCoordinateArg) {
        String routeNumber = (String) routeNumberArg;
        String company = (String) companyArg;
        String direction = (String) directionArg;
        String stopId = (String) stopIdArg;
        int flashSeq = ((Integer) flashSeqArg).intValue();
        double firstCoordinate = ((Double) firstCoordinateArg).doubleValue();
        double secondCoordinate = ((Double) secondCoordinateArg).doubleValue();
        MutableState mutableState = MainActivityKt.pendingDeepLink;
        int i = this.index;
        Unit unit = Unit.a;
        NavHostController navHostController = this.navController;
        switch (i) {
            case 0:
                // Each getClass() call throws NullPointerException for a null string, before any
                // path is built.
                routeNumber.getClass();
                company.getClass();
                direction.getClass();
                stopId.getClass();
                // The builder receives, in order: "route/", company, "/", routeNumber, "/",
                // direction, "/1/", firstCoordinate, "/", secondCoordinate, "?flashSeq=" and
                // flashSeq. The "/1/" segment is fixed.
                StringBuilder sb = new StringBuilder("route/");
                StringBuilders.appendStrings(sb, company, "/", routeNumber, "/");
                sb.append(direction);
                sb.append("/1/");
                // StringBuilder.append(double) writes the Double.toString form, so a coordinate of
                // 22 appears as 22.0 and a value below 0.001 switches to E notation.
                sb.append(firstCoordinate);
                StringBuilders.appendDoubleBetween(sb, "/", secondCoordinate, "?flashSeq=");
                // Navigation starts only once the whole string is built; it is passed with null
                // and 6 as the remaining arguments.
                NavController.j(navHostController, sb.append(flashSeq).toString(), null, 6);
                break;
            case 1:
                routeNumber.getClass();
                company.getClass();
                direction.getClass();
                stopId.getClass();
                StringBuilder sb2 = new StringBuilder("route/");
                StringBuilders.appendStrings(sb2, company, "/", routeNumber, "/");
                sb2.append(direction);
                sb2.append("/1/");
                sb2.append(firstCoordinate);
                StringBuilders.appendDoubleBetween(sb2, "/", secondCoordinate, "?flashSeq=");
                NavController.j(navHostController, sb2.append(flashSeq).toString(), null, 6);
                break;
            default:
                routeNumber.getClass();
                company.getClass();
                direction.getClass();
                stopId.getClass();
                StringBuilder sb3 = new StringBuilder("route/");
                StringBuilders.appendStrings(sb3, company, "/", routeNumber, "/");
                sb3.append(direction);
                sb3.append("/1/");
                sb3.append(firstCoordinate);
                StringBuilders.appendDoubleBetween(sb3, "/", secondCoordinate, "?flashSeq=");
                NavController.j(navHostController, sb3.append(flashSeq).toString(), null, 6);
                break;
        }
        return unit;
    }
}
