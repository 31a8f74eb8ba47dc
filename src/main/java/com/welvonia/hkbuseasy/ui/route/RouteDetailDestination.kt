package com.welvonia.hkbuseasy.ui.route

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welvonia.hkbuseasy.navigateToTab
import com.welvonia.hkbuseasy.ui.components.BottomNavItem
import com.welvonia.hkbuseasy.ui.map.PopupNoNumberKeys
import com.welvonia.hkbuseasy.util.LastScreenStore

/**
 * The route/… destination: reads the entry's arguments, saves the rebuilt route as the last
 * screen and shows RouteDetailScreen with the navigation callbacks.
 */
@Composable
fun RouteDetailDestination(entry: NavBackStackEntry, navController: NavHostController) {
    val args = entry.arguments
    // A missing argument gives an empty string; only serviceType falls back to "1".
    val routeNumber = args?.getString("routeNumber") ?: ""
    val company = args?.getString("company") ?: ""
    val bound = args?.getString("bound") ?: ""
    val serviceType = args?.getString("serviceType") ?: "1"
    // Coordinates are read as floats and widened, as the route saves them.
    val userLat = args?.getString("userLat")?.toFloatOrNull() ?: 0f
    val userLng = args?.getString("userLng")?.toFloatOrNull() ?: 0f
    val flashSeq = args?.getString("flashSeq")?.toIntOrNull() ?: -1
    // Only ids of the form "GMB_<digits>" are accepted; the digits are kept.
    val gmbRoute = args?.getString("gmbRouteId")
        ?.takeIf { it.startsWith("GMB_") && it.removePrefix("GMB_").all(Char::isDigit) }
        ?.removePrefix("GMB_") ?: ""

    val route = "route/$routeNumber/$company/$bound/$serviceType/$userLat/$userLng"
    val context = LocalContext.current
    val store = remember { LastScreenStore(context) }
    LaunchedEffect(store, route) { store.saveRoute(route) }

    RouteDetailScreen(
        routeNo = routeNumber,
        companyCode = company,
        bound = bound,
        serviceType = serviceType,
        latitude = userLat.toDouble(),
        longitude = userLng.toDouble(),
        onBack = { navController.popBackStack() },
        onOpenStop = { stopLat, stopLng, stopName, lat, lng, info ->
            // Text segments are encoded; a blank one becomes "%20".
            fun enc(s: String) = Uri.encode(if (s.isBlank()) " " else s)
            navController.navigate(
                "map/$stopLat/$stopLng/$lat/$lng/${enc(stopName)}/${enc(info.routeNumber)}/${enc(info.companyCode)}/" +
                    "${enc(info.direction)}/${enc(info.stopCode)}/${info.etaMin}/${info.distMeters}"
            )
        },
        onOpenMap = { number, co, dir, st, seq, hiddenKeys ->
            PopupNoNumberKeys.noNumberKeys = hiddenKeys
            val display = if (number.isBlank()) " " else number
            navController.navigate(
                "maproute/${Uri.encode(display)}/$co/$dir/$st/$userLat/$userLng?focusSeq=$seq&displayRoute=${Uri.encode(display)}"
            )
        },
        onOpenTimetable = { number, co, dir ->
            navController.navigate("schedule/$number/$co/$dir?gmbRouteId=${Uri.encode(gmbRoute)}")
        },
        flashSeq = flashSeq,
        gmbRouteId = gmbRoute,
        onNavigateHome = { navController.navigateToTab(BottomNavItem.Alights.route) },
    )
}
