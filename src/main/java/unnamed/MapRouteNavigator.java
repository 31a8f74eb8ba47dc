/*
 * Turns a map request into a navigation route and sends the NavHostController there. invoke takes
 * four doubles, a stop name and a MapRouteInfo, and runs the name and four text fields of the info
 * through a NavArgumentConfigurator. It then joins everything with slashes after a "map/" prefix,
 * ending with info.etaMin and info.distMeters as plain integers. The two modes run the same steps
 * and differ only in the code given to NavArgumentConfigurator: 26 for mode 0 and 27 otherwise.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.welvonia.hkbuseasy.MainActivityKt;
import com.welvonia.hkbuseasy.ui.map.MapRouteInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;

public final class MapRouteNavigator implements Function6 {
    /**
     * 0 selects configurator code 26; any other value selects 27.
     */
    public final int mode;
    /**
     * Target of every navigation; both modes use it.
     */
    public final NavHostController navController;

    public MapRouteNavigator(NavHostController navHostController, int i) {
        this.mode = i;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function6
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        int mode = this.mode;
        Unit unit = Unit.a;
        NavHostController navHostController = this.navController;
        switch (mode) {
            case 0:
                double doubleValue = ((Double) obj).doubleValue();
                double doubleValue2 = ((Double) obj2).doubleValue();
                String stopName = (String) obj3;
                double doubleValue3 = ((Double) obj4).doubleValue();
                double doubleValue4 = ((Double) obj5).doubleValue();
                MapRouteInfo info = (MapRouteInfo) obj6;
                MutableState mutableState = MainActivityKt.mainActivityState;
                // A null stop name throws NullPointerException here, before any encoding or
                // navigation.
                stopName.getClass();
                // One configurator instance handles all five text segments, so they are all
                // processed with the same code.
                NavArgumentConfigurator navArgumentConfigurator = new NavArgumentConfigurator(26);
                Object nameEncoded = navArgumentConfigurator.invoke(stopName);
                Object routeEncoded = navArgumentConfigurator.invoke(info.routeNumber);
                Object companyEncoded = navArgumentConfigurator.invoke(info.companyCode);
                Object directionEncoded = navArgumentConfigurator.invoke(info.direction);
                Object stopCodeEncoded = navArgumentConfigurator.invoke(info.stopCode);
                // The two ints are appended unencoded; etaMin 4 and distMeters 350 make the route
                // end in /4/350.
                int etaMin = info.etaMin;
                int distMeters = info.distMeters;
                // Segment order is positional: the first two doubles, then the third and fourth,
                // then name, route number, company code, direction, stop code, etaMin and
                // distMeters. Reordering these appends changes which value lands in which route
                // segment.
                StringBuilder sbNewBuilderWithDouble = TextUtils2.newBuilderWithDouble("map/", doubleValue, "/");
                sbNewBuilderWithDouble.append(doubleValue2);
                TextUtils2.appendDoubleSandwich(sbNewBuilderWithDouble, "/", doubleValue3, "/");
                sbNewBuilderWithDouble.append(doubleValue4);
                sbNewBuilderWithDouble.append("/");
                sbNewBuilderWithDouble.append(nameEncoded);
                sbNewBuilderWithDouble.append("/");
                sbNewBuilderWithDouble.append(routeEncoded);
                sbNewBuilderWithDouble.append("/");
                sbNewBuilderWithDouble.append(companyEncoded);
                sbNewBuilderWithDouble.append("/");
                sbNewBuilderWithDouble.append(directionEncoded);
                sbNewBuilderWithDouble.append("/");
                sbNewBuilderWithDouble.append(stopCodeEncoded);
                sbNewBuilderWithDouble.append("/");
                sbNewBuilderWithDouble.append(etaMin);
                sbNewBuilderWithDouble.append("/");
                sbNewBuilderWithDouble.append(distMeters);
                // Navigation happens only after the whole string is built, so an exception in any
                // earlier step leaves the current destination unchanged.
                NavController.j(navHostController, sbNewBuilderWithDouble.toString(), null, 6);
                return unit;
            default:
                // Same steps as case 0 but with configurator code 27; any change to the route
                // layout has to be made in both branches.
                double doubleValue5 = ((Double) obj).doubleValue();
                double doubleValue6 = ((Double) obj2).doubleValue();
                String stopName2 = (String) obj3;
                double doubleValue7 = ((Double) obj4).doubleValue();
                double doubleValue8 = ((Double) obj5).doubleValue();
                MapRouteInfo info2 = (MapRouteInfo) obj6;
                MutableState mutableState2 = MainActivityKt.mainActivityState;
                stopName2.getClass();
                NavArgumentConfigurator navArgumentConfigurator2 = new NavArgumentConfigurator(27);
                Object nameEncoded2 = navArgumentConfigurator2.invoke(stopName2);
                Object routeEncoded2 = navArgumentConfigurator2.invoke(info2.routeNumber);
                Object companyEncoded2 = navArgumentConfigurator2.invoke(info2.companyCode);
                Object directionEncoded2 = navArgumentConfigurator2.invoke(info2.direction);
                Object stopCodeEncoded2 = navArgumentConfigurator2.invoke(info2.stopCode);
                int etaMin2 = info2.etaMin;
                int distMeters2 = info2.distMeters;
                StringBuilder sbNewBuilderWithDouble2 = TextUtils2.newBuilderWithDouble("map/", doubleValue5, "/");
                sbNewBuilderWithDouble2.append(doubleValue6);
                TextUtils2.appendDoubleSandwich(sbNewBuilderWithDouble2, "/", doubleValue7, "/");
                sbNewBuilderWithDouble2.append(doubleValue8);
                sbNewBuilderWithDouble2.append("/");
                sbNewBuilderWithDouble2.append(nameEncoded2);
                sbNewBuilderWithDouble2.append("/");
                sbNewBuilderWithDouble2.append(routeEncoded2);
                sbNewBuilderWithDouble2.append("/");
                sbNewBuilderWithDouble2.append(companyEncoded2);
                sbNewBuilderWithDouble2.append("/");
                sbNewBuilderWithDouble2.append(directionEncoded2);
                sbNewBuilderWithDouble2.append("/");
                sbNewBuilderWithDouble2.append(stopCodeEncoded2);
                sbNewBuilderWithDouble2.append("/");
                sbNewBuilderWithDouble2.append(etaMin2);
                sbNewBuilderWithDouble2.append("/");
                sbNewBuilderWithDouble2.append(distMeters2);
                NavController.j(navHostController, sbNewBuilderWithDouble2.toString(), null, 6);
                return unit;
        }
    }
}
