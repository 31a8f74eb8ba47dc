/*
 * Navigates to a maproute destination built from the six invoke arguments and the two focus
 * coordinates captured at construction, passing the finished string to NavController.j. Before
 * that it replaces the static PopupNoNumberKeys.noNumberKeys set, so code that reads that static
 * after this call sees the set passed here.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.welvonia.hkbuseasy.MainActivityKt;
import com.welvonia.hkbuseasy.ui.map.PopupNoNumberKeys;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.text.StringsKt;

public final class MapRouteNavigationLambda implements Function6 {
    public final NavHostController navController;
    /**
     * focusX and focusY enter the path as Float.toString text, so 1.5f appears as 1.5 and 2f as
     * 2.0.
     */
    public final float focusX;
    public final float focusY;

    public MapRouteNavigationLambda(NavHostController navHostController, float f, float f2) {
        this.navController = navHostController;
        this.focusX = f;
        this.focusY = f2;
    }

    @Override
    public final Object invoke(Object str1, Object str2, Object o3, Object o4, Object o5, Object o6) {
        NavHostController navHostController = this.navController;
        float focusX = this.focusX;
        float focusY = this.focusY;
        String str_route_no = (String) str1;
        String str_boundIdentifier = (String) str2;
        String str_startLocationId = (String) o3;
        String str_endLocationId = (String) o4;
        int seq = (Integer) o5;
        Set hiddenDepartureKeys = (Set) o6;
        MutableState mutableState = MainActivityKt.pendingDeepLink;
        // getClass throws NullPointerException for a null string, so a missing route number, bound
        // or location ID fails here, before the shared set is replaced.
        str_route_no.getClass();
        str_boundIdentifier.getClass();
        str_startLocationId.getClass();
        str_endLocationId.getClass();
        Set previousKeys = PopupNoNumberKeys.noNumberKeys;
        // Overwritten on every call, with no null check on hiddenDepartureKeys.
        PopupNoNumberKeys.noNumberKeys = hiddenDepartureKeys;
        // A blank route number is shown as a single space.
        String route_no = StringsKt.t(str_route_no) ? " " : str_route_no;
        // For example, "1A", "O", "S1", "S2", 1.5, 2.0 and seq 3 give
        // maproute/1A/O/S1/S2/1.5/2.0?focusSeq=3&displayRoute=1A. Only displayRoute is
        // Uri-encoded besides the route number in the path.
        String route = "maproute/" + Uri.encode(route_no) + "/" + str_boundIdentifier + "/" + str_startLocationId + "/" + str_endLocationId + "/" + focusX + "/" + focusY + "?focusSeq=" + seq + "&displayRoute=" + Uri.encode(route_no);
        NavController.j(navHostController, route, null, 6);

        return Unit.a;
    }
}
