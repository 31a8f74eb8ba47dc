/*
 * Shows the nearby-bus home view: HomeContent turns navigation into callbacks and passes them,
 * with the activity-scoped HomeViewModel, to HomeScreen. HomeScreen collects the view model's
 * flows and shows, in priority order, a location permission card, a spinner, an error, an offline
 * or empty notice, or the route list. The list keeps routes with an upcoming ETA at the top and
 * folds the rest behind SwipeRouteCard. Sheets and dialogs for radius, companies, preload
 * progress, radius expansion and the location disclosure are driven by local flags or view-model
 * state. HomeLifecycleObserver refreshes ETAs on resume and reloads routes after the user has
 * moved.
 */
package com.welvonia.hkbuseasy.ui.home

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DirectionsBus
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.SignalWifiOff
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import com.welvonia.hkbuseasy.domain.models.isArriving
import com.welvonia.hkbuseasy.domain.models.minutesUntil
import com.welvonia.hkbuseasy.pendingHomeRequest
import com.welvonia.hkbuseasy.ui.components.BottomNavItem
import com.welvonia.hkbuseasy.ui.components.CompanyFilterButton
import com.welvonia.hkbuseasy.ui.components.CompanyFilterDialog
import com.welvonia.hkbuseasy.ui.components.ErrorMessage
import com.welvonia.hkbuseasy.ui.components.LoadingIndicator
import com.welvonia.hkbuseasy.ui.components.LocationDisclosureDialog
import com.welvonia.hkbuseasy.ui.components.NearbyRouteCard
import com.welvonia.hkbuseasy.ui.map.MapRouteInfo
import com.welvonia.hkbuseasy.ui.theme.seedGreen
import com.welvonia.hkbuseasy.ui.theme.slateGray
import com.welvonia.hkbuseasy.util.LangPrefs
import kotlinx.coroutines.launch

/**
 * Renders only from view-model state and local dialog flags, and every user action becomes either
 * a view-model call or one of the four navigation callbacks. The content branches below are
 * checked in order. A missing location permission therefore hides all route content even when
 * routes are loaded, and the loading and error views appear only while the route list is empty.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun HomeScreen(
    onNavigateListView: (String, String, String, String, String) -> Unit,
    onNavigateStopDetail: (Double, Double, String, Double, Double, MapRouteInfo) -> Unit,
    onGotoNearbyMap: () -> Unit,
    onGotoFavorites: () -> Unit,
    viewModel: HomeViewModel
) {
    // Each flow is collected as Compose state, so any emission recomposes the screen; etaTime is
    // the clock value handed to every card and to toMapRouteInfo.
    val uiState by viewModel.uiState.collectAsState()
    val etaTime by viewModel.clockFlow.collectAsState()
    val selectedCompanies by viewModel.companyCodesFlow.collectAsState()
    val needsCompanySetup by viewModel.needsCompanySetup.collectAsState()
    val savedCompanies by viewModel.savedCompanies.collectAsState()
    val sortMode by viewModel.sortModeFlow.collectAsState()

    // Used to start the app-details settings activity from the permission card.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // On resume, refresh the shown ETAs and reload after a move
    DisposableEffect(lifecycleOwner) {
        // The effect is keyed on the owner: if the owner changes, onDispose removes the old
        // observer before a new one is added, so only one observer is registered per owner.
        val observer = HomeLifecycleObserver(viewModel)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Local flags for the radius sheet, company filter, first-run company setup and location
    // disclosure; remember keeps them across recompositions but not once the screen leaves
    // composition.
    var showDistanceSheet by remember { mutableStateOf(false) }
    var showCompanyFilter by remember { mutableStateOf(false) }
    var showCompanySetup by remember { mutableStateOf(false) }
    var showDisclosure by remember { mutableStateOf(false) }
    // Permission step to run once the disclosure has been accepted
    var pendingPermissionAction by remember { mutableStateOf<(() -> Unit)?>(null) }

    // The status changes after the system permission dialog returns, which re-runs the effect
    // below.
    val permissionState = rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION)

    // Keyed on status, so the effect runs at first composition and after each change; when the
    // permission is already granted on entry, the view model is told at once.
    LaunchedEffect(permissionState.status) {
        if (permissionState.status == PermissionStatus.Granted) {
            viewModel.onLocationPermissionGranted()
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // Receives isRefreshing as expanded, so the panel shows a spinner while a refresh runs and
        // otherwise a refresh button whose onDismiss calls viewModel.refresh().
        SortPanel(
            expanded = uiState.isRefreshing,
            onDismiss = { viewModel.refresh() },
            mode = sortMode,
            onSortChange = { viewModel.setSortMode(it) }
        )

        val realNearbyRoutes = uiState.nearbyRoutes

        // Both buttons go through the disclosure dialog first: each only stores the step to run
        // (the system request, or the app's settings page) and shows the dialog, which runs that
        // step on confirm.
        if (permissionState.status != PermissionStatus.Granted) {
            PermissionCard(
                onGrant = {
                    pendingPermissionAction = { permissionState.launchPermissionRequest() }
                    showDisclosure = true
                },
                onDismiss = {
                    pendingPermissionAction = {
                        context.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.packageName, null)
                            )
                        )
                    }
                    showDisclosure = true
                }
            )
        } else if ((uiState.isLoading || uiState.isRefreshing) && realNearbyRoutes.isEmpty()) {
            // Routes already on screen stay visible during a reload; this spinner appears only
            // when there is nothing to show yet.
            LoadingIndicator()
        } else if (uiState.errorRes != null && realNearbyRoutes.isEmpty()) {
            // The detail text is appended directly after the resource string with no separator;
            // with a null detail only the resource text is shown.
            val errorMessage = uiState.errorRes?.let { stringResource(it) + (uiState.errorDetail ?: "") }
                ?: stringResource(R.string.error_unknown)
            ErrorMessage(message = errorMessage, onRetry = { viewModel.refresh() })
        } else if (realNearbyRoutes.isEmpty()) {
            // With an empty list the order is: offline notice, then a spinner until the view model
            // sets showEmptyState, then the header with the no-buses message.
            if (uiState.showNoNetwork) {
                OfflineState(onRetry = { viewModel.refresh() })
            } else if (!uiState.showEmptyState) {
                LoadingIndicator()
            } else {
                Column(modifier = Modifier.fillMaxSize()) {
                    // The count is fixed at 0 here; the header still offers the map, the radius
                    // sheet and the company filter, so the user can widen the search from the
                    // empty state.
                    RouteCountHeader(
                        count = 0,
                        text = uiState.contextStopName,
                        radiusKm = uiState.currentRadius,
                        onFilter = onGotoNearbyMap,
                        onSort = { showDistanceSheet = true },
                        onCompanyFilter = { showCompanyFilter = true }
                    )
                    Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Icon(Icons.Filled.DirectionsBus, null, modifier = Modifier.size(64.dp), tint = slateGray)
                            Spacer(modifier = Modifier.height(16.dp))
                            Text(stringResource(R.string.no_busses), fontSize = 16.sp, color = slateGray)
                        }
                    }
                }
            }
        } else {
            // Filter and put routes with available ETA at the top
            val filteredList = realNearbyRoutes.filter { it.route.company.code in selectedCompanies }
            // While refreshing, every route of a selected company is shown in one list and
            // emptyEtaList is empty, so the fold card disappears; otherwise routes split by
            // hasUpcomingEta. Example: 5 filtered routes, 3 with ETAs, give 3 cards followed by a
            // card counting 2.
            val listToDisplay = if (uiState.isRefreshing) filteredList else filteredList.filter { it.hasUpcomingEta }
            val emptyEtaList = if (uiState.isRefreshing) emptyList() else filteredList.filter { !it.hasUpcomingEta }
            // Starts collapsed; because it is remembered inside this branch, leaving the list
            // state (for example to the spinner) and coming back collapses the group again.
            var hideEmptyEta by remember { mutableStateOf(true) }

            // A tap opens the route's detail, the ETA column the stop on the map, and adding a
            // favourite then calls onGotoFavorites.
            val routeCard: @Composable (NearbyRoute) -> Unit = { route ->
                NearbyRouteCard(
                    route = route,
                    onClick = {
                        viewModel.clearHighlightedRoute()
                        onNavigateListView(
                            route.route.routeId,
                            route.route.routeNumber,
                            route.route.company.code,
                            route.route.bound,
                            route.route.serviceType
                        )
                    },
                    nowMillis = etaTime,
                    isFavorite = route.isFavorite,
                    onFavoriteClick = {
                        val wasFav = route.isFavorite
                        viewModel.viewModelScope.launch { viewModel.toggleNearbyFavorite(routeKey(route), route) }
                        if (!wasFav) onGotoFavorites()
                    },
                    onLongClick = {
                        val info = route.toMapRouteInfo(etaTime)
                        viewModel.highlightRoute(info)
                        val loc = uiState.userLocation
                        onNavigateStopDetail(
                            route.nearestStop.lat,
                            route.nearestStop.lng,
                            LangPrefs.localize(route.nearestStop.nameTc, route.nearestStop.nameSc, route.nearestStop.nameEn),
                            loc?.latitude ?: 0.0,
                            loc?.longitude ?: 0.0,
                            info
                        )
                    }
                )
            }

            // One scrolling list: header item, the cards with ETAs, then the fold card and, when
            // expanded, the routes without ETAs. weight(1f) gives it the height left below the
            // sort panel.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                item {
                    // The count is filteredList.size, so it includes routes without an upcoming
                    // ETA even while they are folded away.
                    RouteCountHeader(
                        count = filteredList.size,
                        text = uiState.contextStopName,
                        radiusKm = uiState.currentRadius,
                        onFilter = onGotoNearbyMap,
                        onSort = { showDistanceSheet = true },
                        onCompanyFilter = { showCompanyFilter = true }
                    )
                }

                // The favourite toggle in routeCard runs in viewModelScope, so it completes even
                // after navigation. onGotoFavorites fires only when adding, judged from isFavorite
                // before the toggle starts. A long press with no user location passes 0.0, 0.0.
                items(listToDisplay) { route -> routeCard(route) }

                if (emptyEtaList.isNotEmpty()) {
                    item {
                        // A tap toggles the group; an upward drag only ever collapses it.
                        SwipeRouteCard(
                            count = emptyEtaList.size,
                            expanded = !hideEmptyEta,
                            onClick = { hideEmptyEta = !hideEmptyEta },
                            onSwipeUp = { hideEmptyEta = true }
                        )
                    }
                    if (!hideEmptyEta) {
                        // Uses the same card lambda, so these routes open and favourite exactly
                        // like the ones above.
                        items(emptyEtaList) { route -> routeCard(route) }
                    }
                }
            }
        }

        // Shown while preloadProgress is non-null. onDismissRequest does nothing, so back and
        // outside taps keep it open, and only Cancel through cancelPreload ends it from here. The
        // text reads, for example, 12 / 40.
        uiState.preloadProgress?.let { progress ->
            AlertDialog(
                onDismissRequest = { },
                confirmButton = {
                    TextButton(onClick = { viewModel.cancelPreload() }) {
                        Text(stringResource(android.R.string.cancel))
                    }
                },
                title = { Text(stringResource(R.string.preload_title)) },
                text = { Text("${progress.done} / ${progress.total}") }
            )
        }

        if (showDistanceSheet) {
            // The sheet starts from baseRadius, while the header shows currentRadius. OK saves the
            // new radius and closes the sheet; dismissing keeps the old value.
            DistanceSheet(
                distance = uiState.baseRadius,
                onDismiss = { showDistanceSheet = false },
                onChange = {
                    viewModel.setSearchRadius(it)
                    showDistanceSheet = false
                }
            )
        }

        if (showCompanyFilter) {
            // The arguments are selection, per-company toggle, select-all and dismiss. Each toggle
            // goes straight to the view model, so the list above refilters at once.
            CompanyFilterDialog(
                selectedCompanies,
                { company, enabled -> viewModel.toggleCompany(company, enabled) },
                { viewModel.selectAllCompanies() },
                { showCompanyFilter = false }
            )
        }

        // Only opens the setup dialog; a later false value leaves it open until the user closes
        // it.
        LaunchedEffect(needsCompanySetup) {
            if (needsCompanySetup) showCompanySetup = true
        }

        if (showCompanySetup) {
            // A local draft, seeded from the saved choice or, when there is none, the current
            // filter. remember sits inside this if, so each reopening starts a fresh draft.
            var setupSelection by remember { mutableStateOf(savedCompanies ?: selectedCompanies) }
            CompanyFilterDialog(
                setupSelection,
                { company, enabled ->
                    setupSelection = if (enabled) setupSelection + company else setupSelection - company
                },
                { setupSelection = viewModel.allCompanyCodes() },
                {
                    // Closing is what commits: the draft is written with updateCompanies even if
                    // unchanged, while the toggles and select-all before it only touch the draft.
                    viewModel.updateCompanies(setupSelection)
                    showCompanySetup = false
                },
                title = stringResource(R.string.company_filter_initial_title)
            )
        }

        if (uiState.showExpandDialog) {
            // Radii in metres, truncated for display.
            val fromKm = uiState.expandFromRadius.toInt()
            val toKm = uiState.expandToRadius.toInt()
            // While the popup is shown, back clears the dialog state instead of leaving the
            // screen; the popup's own dismiss request does nothing, so OK and back are the only
            // ways out.
            BackHandler(enabled = true) { viewModel.clearExpandDialog() }
            Popup(
                alignment = Alignment.Center,
                onDismissRequest = { },
                properties = PopupProperties()
            ) {
                Card(shape = RoundedCornerShape(16.dp)) {
                    Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(stringResource(R.string.expand_radius, fromKm, toKm))
                        TextButton(onClick = { viewModel.clearExpandDialog() }) {
                            Text(stringResource(android.R.string.ok))
                        }
                    }
                }
            }
        }

        // onConfirm runs the stored step and then clears it; onDismiss clears it without running
        // it, so a later button tap must store a new step.
        if (showDisclosure) {
            LocationDisclosureDialog(
                onConfirm = {
                    showDisclosure = false
                    pendingPermissionAction?.invoke()
                    pendingPermissionAction = null
                },
                onDismiss = {
                    showDisclosure = false
                    pendingPermissionAction = null
                }
            )
        }
    }
}

/**
 * Attached by HomeScreen and reacting only to ON_RESUME. Once routes have loaded, every resume
 * refreshes the ETAs of the current list, independent of the movement check that follows.
 */
private class HomeLifecycleObserver(private val viewModel: HomeViewModel) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_RESUME) return
        if (viewModel.hasLoadedRoutes) {
            val nearbyRoutes = viewModel.uiState.value.nearbyRoutes
            if (nearbyRoutes.isNotEmpty()) viewModel.refreshEtas(nearbyRoutes)
        }
        // The reload path needs loaded routes, no load in progress, a current location and a
        // previous one to compare against.
        if (viewModel.isLoading || !viewModel.hasLoadedRoutes) return
        val userLocation = viewModel.uiState.value.userLocation ?: return
        // Without a previous fix there is nothing to measure from. Ignore fixes with a known
        // accuracy worse than 200 m; an accuracy of 0 or less counts as unknown.
        val lastLocation = viewModel.lastLocation ?: return
        if (userLocation.accuracy > 0f && userLocation.accuracy > 200f) return
        // Worked example: haversineDistanceKm returns 0.45 km, giving 450 m, which passes the 300
        // m check; if the last reload was 40 s ago the reload proceeds, and if 20 s ago it stops.
        val distanceMeters = BusRepository.haversineDistanceKm(
            userLocation.latitude, userLocation.longitude, lastLocation.latitude, lastLocation.longitude
        ) * 1000.0
        // Reload nearby routes after moving at least 300 m, at most every 30 s
        if (distanceMeters < 300.0) return
        val nowMillis = System.currentTimeMillis()
        // lastRefreshMillis is stamped before the load starts, so another resume within 30 s
        // cannot start a second load; manualRefresh is set before loadNearbyRoutes is called.
        if (nowMillis - viewModel.lastRefreshMillis >= 30_000L) {
            viewModel.lastRefreshMillis = nowMillis
            viewModel.manualRefresh = true
            viewModel.loadNearbyRoutes()
        }
    }
}

/**
 * A bar with the sort chips on the left and, on the right, a spinner while expanded or a refresh
 * button calling onDismiss. Padding and spinner size follow font scale: at 1.5, the bar gets 6 dp
 * vertical padding and the spinner is 30 dp.
 */
@Composable fun SortPanel(expanded: Boolean, onDismiss: () -> Unit, mode: NearbySortMode, onSortChange: (NearbySortMode) -> Unit) {
    val fontScale = LocalDensity.current.fontScale
    Surface(modifier = Modifier.fillMaxWidth(), shadowElevation = 2.dp) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp * fontScale),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SortModeChip(mode = mode, onClick = onSortChange)
            if (expanded) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp * fontScale), strokeWidth = 2.dp)
            } else {
                IconButton(onClick = onDismiss) { Icon(Icons.Filled.Refresh, contentDescription = null) }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable fun DistanceSheet(
    distance: Float, onDismiss: () -> Unit, onChange: (Float) -> Unit
) {
    // The slider value is local and seeded once from distance, clamped to 0.05..0.8 km, so 1.2
    // opens at 0.8; later changes to distance are ignored while the sheet stays open.
    val sheetState = rememberModalBottomSheetState()
    var value by remember { mutableStateOf(distance.coerceIn(0.05f, 0.8f)) }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // Shown in whole metres, truncated: 0.347 becomes 347.
            Text(text = stringResource(id = R.string.dist_label, (1000f * value).toInt()), fontSize = 16.sp)
            Slider(value = value, onValueChange = { value = it }, valueRange = 0.05f..0.8f)
            // Only OK reports the value; dismissing the sheet discards slider moves.
            Button(onClick = { onChange(value) }, modifier = Modifier.align(Alignment.End)) {
                Text(stringResource(android.R.string.ok))
            }
        }
    }
}

// ── Route Count Header ──
@Composable fun RouteCountHeader(
    count: Int, text: String?, radiusKm: Float,
    onFilter: () -> Unit, onSort: () -> Unit, onCompanyFilter: () -> Unit
) {
    // Left side: the route count and, only when text is null, a location button calling onFilter.
    // Right side: the radius button calling onSort and the company filter button. Only whether
    // text is null is used here.
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(id = R.string.nearby_route_count, count),
                color = slateGray, fontSize = 16.sp, fontWeight = FontWeight.SemiBold
            )
            if (text == null) {
                IconButton(onClick = onFilter, modifier = Modifier.size(36.dp).offset(y = 2.dp)) {
                    Icon(Icons.Filled.LocationOn, contentDescription = null)
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Row(
                modifier = Modifier.clip(RoundedCornerShape(14.dp))
                    .clickable(onClick = onSort).padding(horizontal = 8.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Filled.Tune, null, modifier = Modifier.size(19.dp).offset(y = 2.dp), tint = Color.Gray)
                Spacer(modifier = Modifier.width(4.dp))
                // Shorter label when the system font is scaled up
                Text(
                    text = stringResource(
                        id = if (LocalDensity.current.fontScale >= 1.3f) R.string.sort_distance else R.string.dist_label,
                        (1000f * radiusKm).toInt()
                    ),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp
                )
            }
            Spacer(modifier = Modifier.width(2.dp))
            CompanyFilterButton(onClick = onCompanyFilter, modifier = Modifier.offset(y = 2.dp))
        }
    }
}

// ── Swipe Card ──
@Composable
fun SwipeRouteCard(
    count: Int,
    expanded: Boolean,
    onClick: () -> Unit,
    onSwipeUp: () -> Unit
) {
    // The whole surface toggles on tap and also takes vertical drags. Each drag step with a
    // negative delta (upward) calls onSwipeUp, which can fire several times in one gesture. The
    // fill colour marks the expanded state, and the text is just the count.
    Surface(
        modifier = Modifier.fillMaxWidth()
            .clickable { onClick() }
            .draggable(
                state = rememberDraggableState { delta -> if (delta < 0f) onSwipeUp() },
                orientation = Orientation.Vertical
            ),
        shape = RoundedCornerShape(12.dp),
        color = if (expanded) MaterialTheme.colorScheme.primaryContainer
                else MaterialTheme.colorScheme.surface,
        tonalElevation = 1.dp
    ) {
        Text(text = "$count")
    }
}

// ── Permission Card ──
@Composable fun PermissionCard(onGrant: () -> Unit, onDismiss: () -> Unit) {
    // A centred card at 85% width; both buttons only forward to the callbacks, which HomeScreen
    // routes through the disclosure dialog.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Card(
            modifier = Modifier.fillMaxWidth(0.85f).padding(16.dp),
            shape = RoundedCornerShape(16.dp)
        ) {
            Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(id = R.string.location_permission))
                Button(onClick = onGrant) { Text(stringResource(id = R.string.grant_permission)) }
                TextButton(onClick = onDismiss) { Text(stringResource(id = R.string.open_settings)) }
            }
        }
    }
}

// ── Offline State ──
@Composable fun OfflineState(onRetry: () -> Unit) {
    // A full-screen notice whose retry button, in HomeScreen, calls viewModel.refresh().
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(imageVector = Icons.Filled.SignalWifiOff, contentDescription = null, modifier = Modifier.size(64.dp), tint = slateGray)
            Spacer(modifier = Modifier.height(16.dp))
            Text(text = stringResource(id = R.string.no_network), fontSize = 18.sp, fontWeight = FontWeight.Bold, color = slateGray)
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = stringResource(id = R.string.detail_error), fontSize = 14.sp, color = slateGray)
            Spacer(modifier = Modifier.height(20.dp))
            Button(onClick = onRetry) { Text(stringResource(id = R.string.retry)) }
        }
    }
}

@Composable
fun SortModeChip(mode: NearbySortMode, onClick: (NearbySortMode) -> Unit) {
    val fontScale = LocalDensity.current.fontScale
    // The height follows font scale, 30 dp at 1.0 and 39 dp at 1.3; each FilterChip fills that
    // height.
    Surface(
        modifier = Modifier.height(30.dp * fontScale),
        shape = RoundedCornerShape(20.dp),
        color = seedGreen.copy(alpha = 0.12f)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // One chip per enum constant in declaration order, each labelled by its string resource.
            NearbySortMode.values().forEach { option ->
                val label = stringResource(if (option == NearbySortMode.BUS_NO) R.string.sort_mode_bus_no else R.string.sort_mode_distance)
                FilterChip(label = label, selected = option == mode, onClick = { onClick(option) })
            }
        }
    }
}

@Composable
fun FilterChip(label: String, selected: Boolean, onClick: () -> Unit) {
    val fontScale = LocalDensity.current.fontScale
    // Selected chips get a seedGreen fill with bold white text, and the others get normal
    // seedGreen text. Text size is 14 sp times font scale, for example 18.2 sp at 1.3, and
    // horizontal padding is 8 dp times font scale.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .clickable(onClick = onClick)
            .background(
                color = if (selected) seedGreen else Color.Unspecified,
                shape = RoundedCornerShape(20.dp)
            )
            .padding(horizontal = 8.dp * fontScale),
        contentAlignment = Alignment.Center
    ) {
        Text(text = label,
            color = if (selected) Color.White else seedGreen,
            fontSize = (14f * fontScale).sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
        )
    }
}

/**
 * True when any ETA is still ahead. An entry with an epoch time above 0 counts if it is after the
 * current clock; one without counts if its minutes are positive. Example: [epoch time one minute
 * ago, 3 minutes] is true through the second entry, and an empty list is false. The clock is read
 * on each call.
 */
val NearbyRoute.hasUpcomingEta: Boolean
    get() {
        val now = System.currentTimeMillis()
        if (etaList.isEmpty()) return false
        for (eta in etaList) {
            val hasUpcoming = if (eta.etaEpochMillis > 0) {
                eta.etaEpochMillis > now
            } else {
                eta.etaMinutes > 0
            }

            if (hasUpcoming) return true
        }
        return false
    }

// ── Map MapRouteInfo converter ──
internal fun NearbyRoute.toMapRouteInfo(hkHour: Long): MapRouteInfo {
    val futureEtas = this.etaList.filter {
        if (it.etaEpochMillis > 0) {
            it.etaEpochMillis - hkHour > 5000
        } else {
            it.etaMinutes > 0
        }
    }
    val etaMin = if (futureEtas.isEmpty()) -1
        else { val first = futureEtas.first(); if (first.isArriving(hkHour)) -2 else first.minutesUntil(hkHour) }
    return MapRouteInfo(route.routeNumber, route.company.code, route.bound, nearestStop.stopCode, etaMin, (nearestStopDistanceKm * 1000).toInt())
}

/**
 * The home destination: builds the four callbacks from the controller and the user's position and
 * passes them with the view model to HomeScreen. A pending hkbuseasy://near request centres the
 * search on its stop. The view model belongs to the activity, so the nearby map shares it.
 */
@Composable
fun HomeContent(
    navController: NavHostController,
    latitude: Double,
    longitude: Double,
    onItemClick: (String) -> Unit,
    homeViewModel: HomeViewModel = viewModel(LocalActivity.current as ComponentActivity),
) {
    // The effect is keyed on the request read here. After handing first and second to
    // runSetDeepLinkTarget it clears the request, so a later run sees null and does nothing, and
    // each request is applied once.
    val homeRequest = pendingHomeRequest.value
    LaunchedEffect(homeRequest) {
        if (homeRequest != null) {
            homeViewModel.runSetDeepLinkTarget(homeRequest.first, homeRequest.second)
            pendingHomeRequest.value = null
        }
    }
    // Route detail: route/{routeNumber}/{company}/{bound}/{serviceType}/{lat}/{lng}; only the
    // first value, sent as gmbRouteId, is encoded.
    val onNavigateListView = remember(navController, latitude, longitude) {
        { routeId: String, routeNumber: String, company: String, bound: String, serviceType: String ->
            navController.navigate(
                "route/$routeNumber/$company/$bound/$serviceType/$latitude/$longitude?gmbRouteId=${Uri.encode(routeId)}"
            )
        }
    }
    // Stop map: map/{stopLat}/{stopLng}/{userLat}/{userLng}/{stopName}/{route}/{company}/{direction}/
    // {stopCode}/{etaMin}/{distMeters}; a blank text segment is sent as a space.
    val onNavigateStopDetail = remember(navController) {
        { stopLat: Double, stopLng: Double, stopName: String, userLat: Double, userLng: Double, info: MapRouteInfo ->
            val encode = { text: String -> Uri.encode(if (text.isBlank()) " " else text) }
            // etaMin and distMeters go into the path unencoded, so -1 or -2 appear as written.
            // Blank text becomes a space before encoding, so no path segment is empty.
            navController.navigate(
                "map/$stopLat/$stopLng/$userLat/$userLng/${encode(stopName)}/${encode(info.routeNumber)}/" +
                    "${encode(info.companyCode)}/${encode(info.direction)}/${encode(info.stopCode)}/${info.etaMin}/${info.distMeters}"
            )
        }
    }
    // Remembered so the same lambdas survive recompositions until navController or onItemClick
    // change; favourites go through onItemClick with the bottom-nav route instead of navigate.
    val onGotoNearbyMap = remember(navController) { { navController.navigate("nearbymap") } }
    val onGotoFavorites = remember(onItemClick) { { onItemClick(BottomNavItem.Favorites.route) } }
    HomeScreen(onNavigateListView, onNavigateStopDetail, onGotoNearbyMap, onGotoFavorites, homeViewModel)
}
