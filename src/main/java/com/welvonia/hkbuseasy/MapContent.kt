package com.welvonia.hkbuseasy

import android.net.Uri
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welvonia.hkbuseasy.ui.home.HomeViewModel
import com.welvonia.hkbuseasy.ui.map.MapRouteAction
import com.welvonia.hkbuseasy.ui.map.MapRouteInfo
import com.welvonia.hkbuseasy.ui.map.MapRouteScreen
import com.welvonia.hkbuseasy.ui.map.MapScreen
import com.welvonia.hkbuseasy.util.LastScreenStore

/** A text argument of a map destination: blank is sent as one space, so the path keeps its segment. */
private fun encodeArg(value: String): String = Uri.encode(if (value.isBlank()) " " else value)

/**
 * A nearby-stop tap opens that route's detail:
 * route/{routeNumber}/{company}/{bound}/1/{latitude}/{longitude}?flashSeq={seq} (RouteNavigator).
 */
fun routeNavigator(navController: NavHostController): MapRouteAction = { company, routeNumber, bound, _, flashSeq, lat, lng ->
    navController.navigate("route/$routeNumber/$company/$bound/1/$lat/$lng?flashSeq=$flashSeq")
}

/**
 * The body of the two map destinations: [screenIndex] 0 is the stop map ("map/…"), any other the
 * whole route map ("maproute/…"). Each saves its route, rebuilt from its arguments, as the last screen.
 */
@Composable
fun MapContent(entry: NavBackStackEntry, navController: NavHostController, screenIndex: Int) {
    val bundle = entry.arguments
    val context = LocalContext.current
    val store = remember { LastScreenStore(context) }
    // Absent arguments read 0; the company defaults to KMB and the stop code to empty.
    fun text(key: String) = bundle?.getString(key)
    fun float(key: String) = text(key)?.toFloatOrNull() ?: 0f
    when (screenIndex) {
        0 -> {
            val stopLat = float("stopLat")
            val stopLng = float("stopLng")
            val userLat = float("userLat")
            val userLng = float("userLng")
            val stopName = text("stopName")?.trim() ?: ""
            val routeNumber = text("routeNumber") ?: ""
            val companyCode = text("companyCode") ?: "KMB"
            val direction = text("direction") ?: ""
            val stopCode = text("stopCode") ?: ""
            val etaMin = if (bundle != null) text("etaMin")?.toIntOrNull() ?: 0 else -1
            val distMeters = text("distMeters")?.toIntOrNull() ?: 0
            val route = "map/$stopLat/$stopLng/$userLat/$userLng/" + encodeArg(stopName) + "/" + encodeArg(routeNumber) + "/" +
                encodeArg(companyCode) + "/" + encodeArg(direction) + "/" + encodeArg(stopCode) + "/$etaMin/$distMeters"
            LaunchedEffect(route) { store.saveRoute(route) }
            MapScreen(
                stopLat.toDouble(), stopLng.toDouble(), stopName, userLat.toDouble(), userLng.toDouble(),
                MapRouteInfo(routeNumber, companyCode, direction, stopCode, etaMin, distMeters),
                { navController.popBackStack() },
                remember(navController) { routeNavigator(navController) },
            )
        }
        else -> {
            val routeNumber = text("routeNumber") ?: ""
            val companyCode = text("companyCode") ?: "KMB"
            // Bound "O" and service type "1" when absent.
            val bound = text("bound") ?: "O"
            val serviceType = text("serviceType") ?: "1"
            val userLat = float("userLat")
            val userLng = float("userLng")
            val focusSeq = text("focusSeq")?.toIntOrNull() ?: -1
            val displayRoute = text("displayRoute") ?: ""
            val alightStop = text("alightStop") ?: ""
            val alightRadius = text("alightRadius")?.toIntOrNull() ?: 250
            val autoMyLocation = text("autoMyLocation")?.toBoolean() ?: false
            // A blank display route shows, and is saved as, the route number.
            val shownRoute = if (displayRoute.isBlank()) routeNumber else displayRoute
            val route = "maproute/$routeNumber/$companyCode/$bound/$serviceType/$userLat/$userLng?focusSeq=$focusSeq&displayRoute=" +
                encodeArg(shownRoute)
            LaunchedEffect(route) { store.saveRoute(route) }
            val onSelect: (Int) -> Unit = remember(routeNumber, companyCode, bound, serviceType, navController, userLat, userLng) {
                { seq ->
                    Log.d("RouteMapNav", "onStopNavigate seq=$seq route=$routeNumber company=$companyCode bound=$bound st=$serviceType")
                    navController.navigate("route/$routeNumber/$companyCode/$bound/$serviceType/$userLat/$userLng?flashSeq=$seq")
                }
            }
            MapRouteScreen(
                routeNumber, companyCode, bound, serviceType, userLat.toDouble(), userLng.toDouble(),
                { navController.popBackStack() },
                focusSeq, shownRoute, alightStop, alightRadius, autoMyLocation, onSelect, null,
                remember(navController) { routeNavigator(navController) },
            )
        }
    }
}

/**
 * The nearby-stops map ("nearbymap"): the home tab's nearby routes, companies and position
 * (HomeScreenContent); the home view model is the activity's, the one the home tab shows.
 */
@Composable
fun NearbyMapContent(
    navController: NavHostController,
    homeViewModel: HomeViewModel = viewModel(LocalActivity.current as ComponentActivity),
) {
    val uiState by homeViewModel.uiState.collectAsState()
    val location = uiState.userLocation
    MapScreen(
        uiState.nearbyRoutes,
        homeViewModel.companyCodesFlow,
        location?.latitude ?: 0.0,
        location?.longitude ?: 0.0,
        { navController.popBackStack() },
        // The map is enabled only while the list is neither refreshing nor showing the no-network notice.
        !uiState.isRefreshing && !uiState.showNoNetwork,
        remember(navController) { routeNavigator(navController) },
    )
}
