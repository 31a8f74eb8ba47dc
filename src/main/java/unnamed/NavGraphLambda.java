/*
 * Fills a NavGraphBuilder with the app's destinations. invoke passes NavGraphBuilderKt.a each
 * route pattern, its NamedNavArgument list and a ComposableLambdaImpl that wraps the screen
 * content. The five bottom tabs use fixed routes from BottomNavItem and declare no arguments. The
 * route, schedule, map and maproute patterns carry path and query placeholders, and each
 * placeholder is listed by name. The captured controller, coordinates, callback, view model,
 * LastScreenStore and map state are handed to the content objects, so the screens built here share
 * one NavHostController.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import com.welvonia.hkbuseasy.ComposableSingletons$MainActivityKt;
import com.welvonia.hkbuseasy.MainActivityKt;
import com.welvonia.hkbuseasy.MapComposable;
import com.welvonia.hkbuseasy.RouteDetailComposable;
import com.welvonia.hkbuseasy.ui.components.BottomNavItem;
import com.welvonia.hkbuseasy.ui.home.HomeViewModel;
import com.welvonia.hkbuseasy.util.LastScreenStore;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class NavGraphLambda implements Function1 {
    public final NavHostController navController;
    /**
     * Latitude and longitude are copied only into the home, search, favorites and alights content.
     * The argument-taking screens get their coordinates from their own placeholders.
     */
    public final double latitude;
    public final double longitude;
    /**
     * Shared by the home, search and route-detail content.
     */
    public final Function1 callback;
    /**
     * Used by the home content and the nearbymap destination.
     */
    public final HomeViewModel homeViewModel;
    /**
     * Given to the route-detail content and to both MapComposable instances.
     */
    public final LastScreenStore lastScreenStore;
    /**
     * Reaches only the nearbymap content.
     */
    public final MutableState mapState;

    public NavGraphLambda(NavHostController navController, double latitude, double longitude, Function1 callback, HomeViewModel homeViewModel, LastScreenStore lastScreenStore, MutableState mapState) {
        this.navController = navController;
        this.latitude = latitude;
        this.longitude = longitude;
        this.callback = callback;
        this.homeViewModel = homeViewModel;
        this.lastScreenStore = lastScreenStore;
        this.mapState = mapState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        final double lng = this.longitude;
        final double lat = this.latitude;
        final NavHostController navHostController = this.navController;
        NavGraphBuilder builder = (NavGraphBuilder) p1;
        MutableState mutableState = MainActivityKt.pendingDeepLink;
        // Destinations without an argument list pass null and 126 as the last value. Destinations
        // with a list pass 124, and the two values differ only in the bit worth 2.
        NavGraphBuilderKt.a(builder, BottomNavItem.Home.INSTANCE.route, null, new ComposableLambdaImpl(104339728, new HomeContent(navHostController, lat, lng, this.callback, this.homeViewModel), true), 126);
        NavGraphBuilderKt.a(builder, BottomNavItem.Search.INSTANCE.route, null, new ComposableLambdaImpl(-891324103, new SearchContent(navHostController, lat, lng, this.callback), true), 126);
        // Favorites and Alights use the same TabContent class and differ only in its last
        // argument: 0 for Favorites and 1 for Alights.
        NavGraphBuilderKt.a(builder, BottomNavItem.Favorites.INSTANCE.route, null, new ComposableLambdaImpl(1447496280, new TabContent(navHostController, lat, lng, 0), true), 126);
        NavGraphBuilderKt.a(builder, BottomNavItem.Alights.INSTANCE.route, null, new ComposableLambdaImpl(-508650633, new TabContent(navHostController, lat, lng, 1), true), 126);
        // Settings reuses a prebuilt content object from ComposableSingletons$MainActivityKt and
        // captures none of this lambda's state.
        NavGraphBuilderKt.a(builder, BottomNavItem.Settings.INSTANCE.route, null, ComposableSingletons$MainActivityKt.settingsContent, 126);
        // The first six placeholders are path segments and the last two are query parameters. The
        // path ones are set up with NavArgumentConfigurator 18 to 23, and the query ones with
        // VectorIconBuilder 20 and 21.
        NavGraphBuilderKt.a(builder, "route/{routeNumber}/{company}/{bound}/{serviceType}/{userLat}/{userLng}?flashSeq={flashSeq}&gmbRouteId={gmbRouteId}", CollectionsKt.H(new NamedNavArgument[]{NamedNavArgumentKt.a("routeNumber", new NavArgumentConfigurator(18)), NamedNavArgumentKt.a("company", new NavArgumentConfigurator(19)), NamedNavArgumentKt.a("bound", new NavArgumentConfigurator(20)), NamedNavArgumentKt.a("serviceType", new NavArgumentConfigurator(21)), NamedNavArgumentKt.a("userLat", new NavArgumentConfigurator(22)), NamedNavArgumentKt.a("userLng", new NavArgumentConfigurator(23)), NamedNavArgumentKt.a("flashSeq", new VectorIconBuilder(20)), NamedNavArgumentKt.a("gmbRouteId", new VectorIconBuilder(21))}), new ComposableLambdaImpl(-125977163, new RouteDetailComposable(this.lastScreenStore, navHostController, this.callback), true), 124);
        // The content is ScreenLambda variant 2. Its default branch reads these four names from
        // the back-stack entry and substitutes an empty string for a missing routeNumber, company
        // or gmbRouteId, and "O" for a missing bound.
        NavGraphBuilderKt.a(builder, "schedule/{routeNumber}/{company}/{bound}?gmbRouteId={gmbRouteId}", CollectionsKt.H(new NamedNavArgument[]{NamedNavArgumentKt.a("routeNumber", new VectorIconBuilder(22)), NamedNavArgumentKt.a("company", new VectorIconBuilder(23)), NamedNavArgumentKt.a("bound", new VectorIconBuilder(24)), NamedNavArgumentKt.a("gmbRouteId", new VectorIconBuilder(25))}), new ComposableLambdaImpl(-2082124076, new ScreenLambda(2, navHostController), true), 124);
        // All eleven placeholders are path segments. The four coordinates use VectorIconBuilder 26
        // to 29 and the rest use NavArgumentConfigurator 0 to 6; the content is a MapComposable
        // built with 0 as its last argument.
        NavGraphBuilderKt.a(builder, "map/{stopLat}/{stopLng}/{userLat}/{userLng}/{stopName}/{routeNumber}/{companyCode}/{direction}/{stopCode}/{etaMin}/{distMeters}", CollectionsKt.H(new NamedNavArgument[]{NamedNavArgumentKt.a("stopLat", new VectorIconBuilder(26)), NamedNavArgumentKt.a("stopLng", new VectorIconBuilder(27)), NamedNavArgumentKt.a("userLat", new VectorIconBuilder(28)), NamedNavArgumentKt.a("userLng", new VectorIconBuilder(29)), NamedNavArgumentKt.a("stopName", new NavArgumentConfigurator(0)), NamedNavArgumentKt.a("routeNumber", new NavArgumentConfigurator(1)), NamedNavArgumentKt.a("companyCode", new NavArgumentConfigurator(2)), NamedNavArgumentKt.a("direction", new NavArgumentConfigurator(3)), NamedNavArgumentKt.a("stopCode", new NavArgumentConfigurator(4)), NamedNavArgumentKt.a("etaMin", new NavArgumentConfigurator(5)), NamedNavArgumentKt.a("distMeters", new NavArgumentConfigurator(6))}), new ComposableLambdaImpl(256696307, new MapComposable(this.lastScreenStore, navHostController, 0), true), 124);
        // A literal route with no arguments, like the tabs, so it also passes null and 126.
        NavGraphBuilderKt.a(builder, "nearbymap", null, new ComposableLambdaImpl(-1699450606, new NearbyMapContent(this.homeViewModel, navHostController, this.mapState, 0), true), 126);
        // Reuses MapComposable with 1 as its last argument. Across this graph,
        // NavArgumentConfigurator indices 0 to 23 and VectorIconBuilder indices 20 to 29 each
        // appear exactly once.
        NavGraphBuilderKt.a(builder, "maproute/{routeNumber}/{companyCode}/{bound}/{serviceType}/{userLat}/{userLng}?focusSeq={focusSeq}&displayRoute={displayRoute}&alightStop={alightStop}&alightRadius={alightRadius}&autoMyLocation={autoMyLocation}", CollectionsKt.H(new NamedNavArgument[]{NamedNavArgumentKt.a("routeNumber", new NavArgumentConfigurator(7)), NamedNavArgumentKt.a("companyCode", new NavArgumentConfigurator(8)), NamedNavArgumentKt.a("bound", new NavArgumentConfigurator(9)), NamedNavArgumentKt.a("serviceType", new NavArgumentConfigurator(10)), NamedNavArgumentKt.a("userLat", new NavArgumentConfigurator(11)), NamedNavArgumentKt.a("userLng", new NavArgumentConfigurator(12)), NamedNavArgumentKt.a("focusSeq", new NavArgumentConfigurator(13)), NamedNavArgumentKt.a("displayRoute", new NavArgumentConfigurator(14)), NamedNavArgumentKt.a("alightStop", new NavArgumentConfigurator(15)), NamedNavArgumentKt.a("alightRadius", new NavArgumentConfigurator(16)), NamedNavArgumentKt.a("autoMyLocation", new NavArgumentConfigurator(17))}), new ComposableLambdaImpl(639369777, new MapComposable(this.lastScreenStore, navHostController, 1), true), 124);
        return Unit.INSTANCE;
    }
}
