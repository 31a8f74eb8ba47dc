/*
 * Hosts the app's single activity and its Compose root. onCreate and onNewIntent read the
 * launching intent into top-level pending states: a deep-link URI, a near-stop request, a tab
 * route and an alight-arrival alert. AppRoot watches those states and, once the navigation graph
 * has a back-stack entry, navigates and clears them. Location fixes flow from LocationHelper into
 * the activity's state and down to AppRoot, which bakes them into route arguments. An arrival
 * alert goes out on AlightArrivalBus, shows as a dialog over every screen, and is dismissed
 * through disarmAlightRoute.
 */
package com.welvonia.hkbuseasy

import android.Manifest
import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.welvonia.hkbuseasy.data.repository.TimetableRepository
import com.welvonia.hkbuseasy.ui.theme.AppTheme
import com.welvonia.hkbuseasy.util.AlightArrivalBus
import com.welvonia.hkbuseasy.util.LocaleHelper
import com.welvonia.hkbuseasy.util.LocationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.welvonia.hkbuseasy.ads.BannerAd
import com.welvonia.hkbuseasy.util.SettingsManager
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.welvonia.hkbuseasy.ui.components.AppBottomBar
import com.welvonia.hkbuseasy.ui.components.BottomNavItem
import com.welvonia.hkbuseasy.util.AlightArrivalData
import com.welvonia.hkbuseasy.service.AlightTrackingService
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.welvonia.hkbuseasy.util.TextConverter

/**
 * attachBaseContext applies the locale, onCreate parses the intent and starts background work,
 * onNewIntent parses each later intent the same way, and onResume refreshes entitlement on every
 * return to the foreground.
 */
class MainActivity : ComponentActivity() {

    /** Current device location (emitted by [LocationHelper]); null until first fix. */
    private val routeState = mutableStateOf<Location?>(null)

    /**
     * Created in a property initializer so it is registered before the activity starts, as
     * registerForActivityResult requires; the grant result is not read here.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { }

    /**
     * Assigned at the top of onCreate, before the update query whose listener uses it.
     */
    private lateinit var appUpdateManager: AppUpdateManager

    override fun attachBaseContext(newBase: Context) {
        // Wrap the base context so the Activity's strings resolve in the
        // app locale chosen by the user.
        super.attachBaseContext(LocaleHelper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires this call before super.onCreate; the keep-on-screen
        // condition returning false lets the splash leave at the first frame.
        val splash = installSplashScreen()
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        splash.setKeepOnScreenCondition { false }

        // Check for app updates
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // The immediate update flow starts only when an update is available and that type is
        // allowed; any other answer, or a failed query (no failure listener), leaves the launch as
        // it is.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        1001,
                    )
                }
            }
        }

        // Check for deep link: hkbuseasy://maproute (or hkbuseasy://route)
        pendingDeepLink.value = intent?.data?.takeIf { uri ->
            uri.scheme == "hkbuseasy" && (uri.host == "maproute" || uri.host == "route")
        }

        // Check for near-stop deep link:
        // hkbuseasy://near?stopid={stopId}&m={meters}
        // (meters clamped to 10..2000, 50 when missing or not a number)
        pendingHomeRequest.value = intent?.data
            ?.takeIf { uri -> uri.scheme == "hkbuseasy" && uri.host == "near" }
            ?.let { uri ->
                uri.getQueryParameter("stopid")?.let { stopId ->
                    val meters = uri.getQueryParameter("m")?.toIntOrNull()?.coerceIn(10, 2000) ?: 50
                    // For example, m=5000 gives (stopid, 2000), m=abc gives (stopid, 50), and a
                    // link without stopid gives null.
                    stopId to meters
                }
            }

        // Check for a top-level route to open
        intent?.getStringExtra("open_route")
            ?.takeIf { it in topLevelRoutes }
            ?.let { pendingNavRoute.value = it }

        // Check for an alight-arrival alert carried by the intent
        val alightArrival = parseAlightArrival(intent)
        // Assigned even when null, so a launch without an alert leaves no stale one here.
        pendingAlightArrival = alightArrival
        if (alightArrival != null) {
            // Published before showWhenLockedIfNeeded runs, because that method decides from the
            // bus whether an alert is pending.
            AlightArrivalBus.alightArrivalState.value = alightArrival
        }
        showWhenLockedIfNeeded()

        // Seed timetable data in the background
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher, off the main thread; runCatching drops any seeding
            // failure so it cannot crash the launch.
            runCatching {
                val db = HKBusApp.instance.database
                val repo = TimetableRepository(db)
                repo.syncFromSeed()
            }
        }

        // Start receiving location updates
        lifecycleScope.launch {
            LocationHelper.start()
            // collectLatest writes each new fix into routeState; the collection ends when
            // lifecycleScope is cancelled with the activity.
            LocationHelper.locationFlow.collectLatest { routeState.value = it }
        }

        setContent {
            AppTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    // Reading routeState.value inside composition subscribes the content, so each
                    // new location recomposes AppRoot.
                    AppRoot(currentLocation = routeState.value)
                }
            }
        }

        // Request runtime permissions at launch
        requestRuntimePermissions()
    }

    /**
     * Ask for location + notification permissions.
     * POST_NOTIFICATIONS is only requested on API 33+.
     */
    private fun requestRuntimePermissions() {
        // Only permissions not yet granted are collected, so a fully granted app shows no system
        // dialog.
        val perms = mutableListOf<String>()
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Coarse location is requested together with fine location, and only when fine
            // location is missing.
            perms += Manifest.permission.ACCESS_FINE_LOCATION
            perms += Manifest.permission.ACCESS_COARSE_LOCATION
        }
        // Below API 33 notification posting is not a runtime permission, so the version check
        // keeps it out of the request there.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            perms += Manifest.permission.POST_NOTIFICATIONS
        }
        // An empty request is never launched.
        if (perms.isNotEmpty()) {
            permissionLauncher.launch(perms.toTypedArray())
        }
    }

    /**
     * Handles intents delivered to the existing instance, repeating onCreate's parsing.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see this one, not the launching one.
        setIntent(intent)
        // An intent that is not a route link writes null, replacing any link that AppRoot has not
        // yet consumed.
        pendingDeepLink.value = intent.data?.takeIf { uri ->
            uri.scheme == "hkbuseasy" && (uri.host == "maproute" || uri.host == "route")
        }
        // Same parsing as onCreate; an intent without a near link clears an unconsumed near
        // request.
        pendingHomeRequest.value = intent.data
            ?.takeIf { uri -> uri.scheme == "hkbuseasy" && uri.host == "near" }
            ?.let { uri ->
                uri.getQueryParameter("stopid")?.let { stopId ->
                    val meters = uri.getQueryParameter("m")?.toIntOrNull()?.coerceIn(10, 2000) ?: 50
                    stopId to meters
                }
            }
        intent.getStringExtra("open_route")
            ?.takeIf { it in topLevelRoutes }
            ?.let { pendingNavRoute.value = it }
        // Unlike onCreate, an intent without an alert leaves the current alert and
        // pendingAlightArrival untouched.
        parseAlightArrival(intent)?.let {
            pendingAlightArrival = it
            AlightArrivalBus.alightArrivalState.value = it
        }
        showWhenLockedIfNeeded()
    }

    /**
     * While the device is locked and an alight-arrival alert is pending,
     * allow this activity to show over the lock screen and turn the screen on.
     */
    private fun showWhenLockedIfNeeded() {
        // The safe cast yields null if the service is unavailable, and then nothing changes.
        val keyguard = getSystemService(KEYGUARD_SERVICE) as? KeyguardManager
        if (keyguard?.isKeyguardLocked == true) {
            if (AlightArrivalBus.alightArrivalFlow.value != null) {
                // These flags stay set until disarmAlightRoute turns them off.
                setShowWhenLocked(true)
                setTurnScreenOn(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refresh entitlement whenever the activity comes to the foreground.
        HKBusApp.instance.billingManager.refreshEntitlement()
    }
}

/** A `hkbuseasy://route…` or `hkbuseasy://maproute…` link waiting to be opened. */
val pendingDeepLink: MutableState<Uri?> = mutableStateOf(null)

/** A `hkbuseasy://near` request: stop id and search radius in metres (10..2000). */
val pendingHomeRequest: MutableState<Pair<String, Int>?> = mutableStateOf(null)

/** A bottom-bar route that an intent's `open_route` extra asked for. */
val pendingNavRoute: MutableState<String?> = mutableStateOf(null)

/** The alight-arrival alert that the launching intent carries, if any. */
var pendingAlightArrival: AlightArrivalData? = null

/**
 * This order is the order of the tabs handed to AppBottomBar.
 */
val bottomNavItems: List<BottomNavItem> = listOf(
    BottomNavItem.Home,
    BottomNavItem.Favorites,
    BottomNavItem.Alights,
    BottomNavItem.Search,
    BottomNavItem.Settings,
)

/**
 * Filters open_route extras in both intent handlers and decides in AppRoot whether the bottom bar
 * is shown.
 */
val topLevelRoutes: Set<String> = bottomNavItems.map { it.route }.toSet()

/** Intent extras of an alight-arrival alert, one per field of [AlightArrivalData]. */
const val EXTRA_ALIGHT_ROUTE = "alight_routeNumber"

/**
 * Returns null unless the route extra is present. Other missing strings become empty and missing
 * numbers become 0, so an intent carrying only alight_routeNumber still yields an alert with zero
 * coordinates.
 */
fun parseAlightArrival(intent: Intent?): AlightArrivalData? {
    val routeNumber = intent?.getStringExtra(EXTRA_ALIGHT_ROUTE) ?: return null
    return AlightArrivalData(
        routeNumber = routeNumber,
        companyCode = intent.getStringExtra("alight_companyCode") ?: "",
        bound = intent.getStringExtra("alight_bound") ?: "",
        serviceType = intent.getStringExtra("alight_serviceType") ?: "",
        stopName = intent.getStringExtra("alight_stopName") ?: "",
        stopLat = intent.getDoubleExtra("alight_stopLat", 0.0),
        stopLng = intent.getDoubleExtra("alight_stopLng", 0.0),
        userLat = intent.getDoubleExtra("alight_userLat", 0.0),
        userLng = intent.getDoubleExtra("alight_userLng", 0.0),
        focusSeq = intent.getIntExtra("alight_focusSeq", 0),
        radiusM = intent.getIntExtra("alight_radiusM", 0),
    )
}

/** The arrival screen's dismiss: silences the alert and disarms that route's targets. */
fun disarmAlightRoute(context: Context, data: AlightArrivalData) {
    // Clearing the bus state closes the dialog that AppRoot draws from it.
    AlightArrivalBus.alightArrivalState.value = null
    pendingAlightArrival = null
    (context as? Activity)?.run {
        setShowWhenLocked(false)
        setTurnScreenOn(false)
    }
    // Disarming goes by company, route number and bound; the other fields of data are not passed.
    AlightTrackingService.disarmRoute(context, data.companyCode, data.routeNumber, data.bound)
}

/** Switches to a bottom-bar tab, keeping one copy of each tab on the back stack. */
fun NavHostController.navigateToTab(route: String) {
    // Example: from Home open Search, then a route detail, then tap Favorites. Everything above
    // the start destination is popped and saved, and Favorites is pushed. Tapping Search later
    // restores the back stack saved for it, while launchSingleTop stops a second copy of the
    // current tab.
    navigate(route) {
        popUpTo(graph.findStartDestination().id) { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}

@Composable
fun AppRoot(currentLocation: Location?) {
    // Owns the navigation graph and applies the pending requests set by the activity.
    val navController = rememberNavController()
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = backStackEntry?.destination?.route
    // Before the first fix both coordinates are 0.0, and that value goes into the route arguments
    // built below.
    val userLat = currentLocation?.latitude ?: 0.0
    val userLng = currentLocation?.longitude ?: 0.0

    // A deep link's host and path are the route of the destination it opens.
    val deepLink = pendingDeepLink.value
    // Keying on backStackEntry == null reruns the effect when NavHost creates its first entry;
    // navigating earlier would have no graph to use.
    LaunchedEffect(deepLink, backStackEntry == null) {
        if (deepLink != null && backStackEntry != null) {
            // Cleared before navigating so a later recomposition cannot open the same link twice.
            pendingDeepLink.value = null
            val query = deepLink.encodedQuery?.let { "?$it" } ?: ""
            runCatching { navController.navigate("${deepLink.host}${deepLink.encodedPath ?: ""}$query") }
        }
    }
    val navRoute = pendingNavRoute.value
    // Runs under the same gating as the deep-link effect, clearing the request before switching
    // tabs.
    LaunchedEffect(navRoute, backStackEntry == null) {
        if (navRoute != null && backStackEntry != null) {
            pendingNavRoute.value = null
            navController.navigateToTab(navRoute)
        }
    }
    // A pending hkbuseasy://near request brings up the Nearby tab, which takes it.
    val homeRequest = pendingHomeRequest.value
    LaunchedEffect(homeRequest, backStackEntry == null) {
        // The request is not cleared here, so it stays for HomeContent to take; the effect reruns
        // only when the request changes or the first entry appears.
        if (homeRequest != null && backStackEntry != null) navController.navigateToTab(BottomNavItem.Home.route)
    }

    val context = LocalContext.current
    val settingsManager = remember { SettingsManager(context) }
    // Starts as null, so no banner is drawn until the stored value has been read.
    val adsRemoved by remember { settingsManager.adsRemovedFlow }.collectAsState(initial = null)
    // The start tab is the home_tab setting's choice, taken once when it is first read.
    val homeTab by remember { settingsManager.homeTabFlow }.collectAsState(initial = null)
    val startTab = remember { mutableStateOf<String?>(null) }
    // Set in composition only while null, so later changes to the setting do not move the start
    // tab; any unknown value falls back to Home.
    if (startTab.value == null && homeTab != null) {
        startTab.value = when (homeTab) {
            "search" -> BottomNavItem.Search.route
            "alight" -> BottomNavItem.Alights.route
            "favorites" -> BottomNavItem.Favorites.route
            else -> BottomNavItem.Home.route
        }
    }
    // Until homeTab emits, composition ends here. No NavHost exists, so the pending effects above
    // keep waiting, and the arrival dialog and welcome dialog below are not drawn either.
    val startRoute = startTab.value ?: return

    Scaffold(
        bottomBar = {
            Column {
                // The banner place shows until the remove-ads purchase is stored.
                if (adsRemoved == false) BannerAd(Modifier)
                // The bar shows on top-level tabs and before the first entry exists; detail and
                // map screens hide it.
                if (currentRoute == null || currentRoute in topLevelRoutes) {
                    AppBottomBar(
                        bottomNavItems,
                        currentRoute,
                        { item -> navController.navigateToTab(item.route) },
                        Modifier,
                    )
                }
            }
        },
    ) { padding ->
        NavHost(
            navController = navController,
            startDestination = startRoute,
            modifier = Modifier.padding(padding),
        ) {
            composable(BottomNavItem.Home.route) { com.welvonia.hkbuseasy.ui.home.HomeContent(navController, userLat, userLng, { navController.navigateToTab(it) }) }
            composable(BottomNavItem.Search.route) {
                // The route detail URL encodes gmbRouteId because it is a query value, and carries
                // the user's coordinates at the time of the tap.
                com.welvonia.hkbuseasy.ui.search.SearchScreen(
                    { gmbRouteId, routeNumber, company, bound, serviceType ->
                        navController.navigate("route/$routeNumber/$company/$bound/$serviceType/$userLat/$userLng?gmbRouteId=${Uri.encode(gmbRouteId)}")
                    },
                    { navController.navigateToTab(BottomNavItem.Favorites.route) },
                    null,
                )
            }
            // Favorites and Alights ignore their first callback argument and open route detail
            // without gmbRouteId.
            composable(BottomNavItem.Favorites.route) { com.welvonia.hkbuseasy.ui.favorites.FavoritesScreen({ _, routeNumber, company, bound, serviceType -> navController.navigate("route/$routeNumber/$company/$bound/$serviceType/$userLat/$userLng") }) }
            composable(BottomNavItem.Alights.route) { com.welvonia.hkbuseasy.ui.favorites.AlightScreen({ _, routeNumber, company, bound, serviceType -> navController.navigate("route/$routeNumber/$company/$bound/$serviceType/$userLat/$userLng") }) }
            composable(BottomNavItem.Settings.route) { com.welvonia.hkbuseasy.ui.settings.SettingsScreen() }
            composable(
                "route/{routeNumber}/{company}/{bound}/{serviceType}/{userLat}/{userLng}?flashSeq={flashSeq}&gmbRouteId={gmbRouteId}",
                listOf(
                    navArgument("flashSeq") { nullable = true; defaultValue = null },
                    navArgument("gmbRouteId") { nullable = true; defaultValue = null },
                ),
            ) { com.welvonia.hkbuseasy.ui.route.RouteDetailDestination(it, navController) }
            // The schedule screen takes only route number, company and bound, plus an optional
            // gmbRouteId.
            composable(
                "schedule/{routeNumber}/{company}/{bound}?gmbRouteId={gmbRouteId}",
                listOf(navArgument("gmbRouteId") { nullable = true; defaultValue = null }),
            ) { com.welvonia.hkbuseasy.ui.schedule.ScheduleDestination(it, navController) }
            // MapContent serves both this pattern and the maproute one, told apart by its last
            // argument.
            composable("map/{stopLat}/{stopLng}/{userLat}/{userLng}/{stopName}/{routeNumber}/{companyCode}/{direction}/{stopCode}/{etaMin}/{distMeters}") { MapContent(it, navController, 0) }
            composable("nearbymap") { NearbyMapContent(navController) }
            composable(
                "maproute/{routeNumber}/{companyCode}/{bound}/{serviceType}/{userLat}/{userLng}?focusSeq={focusSeq}&displayRoute={displayRoute}&alightStop={alightStop}&alightRadius={alightRadius}&autoMyLocation={autoMyLocation}",
                listOf("focusSeq", "displayRoute", "alightStop", "alightRadius", "autoMyLocation").map {
                    navArgument(it) { nullable = true; defaultValue = null }
                },
            ) { MapContent(it, navController, 1) }
        }
    }
    // Drawn after the Scaffold, so the alert sits above whichever screen is showing.
    val arrival by AlightArrivalBus.alightArrivalFlow.collectAsState()
    // The dialog's dismiss request (back or a tap outside) calls disarmAlightRoute, the same as
    // the button, so every way out disarms the route.
    arrival?.let { Dialog({ disarmAlightRoute(context, it) }) { AlightArrivalContent(context, it) } }
    // First run: the ETA display and start tab choices, until both are stored.
    com.welvonia.hkbuseasy.ui.settings.WelcomeChoicesDialog()
}

/** The arrival alert: the route and stop the bus is about to reach, and a button that dismisses it. */
@Composable
fun AlightArrivalContent(context: Context, arrival: AlightArrivalData) {
    // Horizontal padding sits outside the rounded surface, so the card stays 28dp from the
    // dialog's edges.
    Surface(
        modifier = Modifier.padding(horizontal = 28.dp).fillMaxWidth(),
        shape = RoundedCornerShape(28.dp),
        color = MaterialTheme.colorScheme.surface,
        tonalElevation = 6.dp,
        shadowElevation = 12.dp,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 26.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().offset(y = (-5).dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(painterResource(R.drawable.bus_logo), null, Modifier.size(48.dp), contentScale = ContentScale.Fit)
                Spacer(Modifier.width(12.dp))
                Text(
                    text = stringResource(R.string.arrival_alert_title),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Start,
                )
            }
            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.alight_arrival_message, arrival.routeNumber, TextConverter.stripTrailingBrackets(arrival.stopName)),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 19.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(24.dp))
            Button(
                onClick = { disarmAlightRoute(context, arrival) },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
            ) {
                Text(stringResource(R.string.arrival_dismiss), fontSize = 16.sp, fontWeight = FontWeight.ExtraBold)
            }
        }
    }
}
