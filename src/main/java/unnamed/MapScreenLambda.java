/*
 * Holds the arguments of one MapScreen call and replays them when invoked with a Composer as the
 * first argument, returning Unit. The second invoke argument is not read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.welvonia.hkbuseasy.ui.map.MapRouteInfo;
import com.welvonia.hkbuseasy.ui.map.MapScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;

public final class MapScreenLambda implements Function2 {
    public final double latitude;
    public final double longitude;
    public final String label;
    public final double targetLatitude;
    public final double targetLongitude;
    public final MapRouteInfo routeInfo;
    public final Function0 onBack;
    /**
     * onBack takes no arguments and onRouteAction takes seven. Both go to MapScreen unchanged and
     * are never called here.
     */
    public final Function7 onRouteAction;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags for MapScreen are computed from the constant 1 alone.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go out in field order: latitude and longitude, label, target coordinates,
        // route info, then onBack and onRouteAction.
        MapScreenKt.MapScreen(this.latitude, this.longitude, this.label, this.targetLatitude, this.targetLongitude, this.routeInfo, this.onBack, this.onRouteAction, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    public MapScreenLambda(double d, double d2, String str, double d3, double d4, MapRouteInfo mapRouteInfo, Function0 function0, Function7 function7, int changed) {
        this.latitude = d;
        this.longitude = d2;
        this.label = str;
        this.targetLatitude = d3;
        this.targetLongitude = d4;
        this.routeInfo = mapRouteInfo;
        this.onBack = function0;
        this.onRouteAction = function7;
    }
}
