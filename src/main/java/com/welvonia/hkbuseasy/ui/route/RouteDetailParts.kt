/*
 * Draws the route detail screen from RouteDetailUiState: the app bar, the body with its header,
 * tool row and stop list, the alight popup card and the journey result text. State flows in from
 * RouteDetailViewModel as parameters, and taps go back either to the view model (refresh,
 * direction switch, alight target) or to navigation lambdas the caller passes in (stop map, route
 * map, timetable). The body checks loading first, then error, and only then draws content. It
 * keeps two pieces of state of its own: a holder of the latest uiState, which the remembered tap
 * actions read, and the key of the one stop card that is swiped open. The popup and hint dialog
 * states belong to the caller.
 */
package com.welvonia.hkbuseasy.ui.route

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DirectionsBus
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.ui.map.MapRouteInfo
import com.welvonia.hkbuseasy.ui.theme.cardSurface
import com.welvonia.hkbuseasy.ui.theme.companyColors
import com.welvonia.hkbuseasy.ui.theme.darkGreen
import com.welvonia.hkbuseasy.ui.theme.dividerGray
import com.welvonia.hkbuseasy.ui.theme.seedGreen
import com.welvonia.hkbuseasy.ui.theme.slateGray
import com.welvonia.hkbuseasy.ui.theme.surfaceLight
import com.welvonia.hkbuseasy.ui.theme.warmSurface
import com.welvonia.hkbuseasy.util.EtaTimeFormat
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseta.model.BusCompany
import com.welvonia.hkbuseta.model.displayRemainingMinutes
import java.util.Locale

/** App bar: the company logo and route number; a refresh button unless ETAs refresh by themselves. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RouteDetailTopBar(
    routeNo: String,
    companyCode: String,
    useClockTime: Boolean,
    viewModel: RouteDetailViewModel,
    latitude: Double,
    longitude: Double,
    uiState: RouteDetailUiState,
) {
    // Refresh calls updateUserLocation, which reloads the shown route; with stops already on
    // screen it leaves isLoading false, so the spinner replaces the icon only when a load starts
    // with no stops shown.
    TopAppBar(
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(R.drawable.bus_logo), contentDescription = null, modifier = Modifier.size(48.dp))
                Spacer(Modifier.width(8.dp))
                // An unknown company code gives null here, so the bar shows the raw code instead
                // of a localized name.
                val company = BusCompany.fromCode(companyCode)
                Text(routeNo, fontWeight = FontWeight.Bold, fontSize = 22.sp)
                Spacer(Modifier.width(8.dp))
                // weight(1f) gives the company name whatever width the logo and route number
                // leave.
                Text(
                    company?.let { LangPrefs.localize(it.displayNameZh, it.displayNameSc, it.displayName) } ?: companyCode,
                    color = slateGray, fontSize = 14.sp, modifier = Modifier.weight(1f)
                )
            }
        },
        actions = {
            if (!useClockTime) {
                // When there is no shown route yet, updateUserLocation returns at once, so the
                // button does nothing.
                IconButton(onClick = { viewModel.updateUserLocation(latitude, longitude) }) {
                    if (uiState.isLoading) {
                        CircularProgressIndicator(Modifier.size(28.dp).offset(x = (-4).dp), color = seedGreen, strokeWidth = 2.5.dp)
                    } else {
                        Icon(Icons.Filled.Refresh, stringResource(R.string.action_refresh_position), Modifier.size(36.dp))
                    }
                }
            }
        },
    )
}

/**
 * The screen below the app bar: a spinner while loading, the error with a retry, or the route
 * header (destination, origin, direction switch), the stop count with the timetable, route map and
 * info buttons, and the stop list.
 */
@Composable
fun RouteDetailBody(
    innerPadding: PaddingValues,
    viewModel: RouteDetailViewModel,
    latitude: Double,
    longitude: Double,
    uiState: RouteDetailUiState,
    companyCode: String,
    stops: List<BusStop>,
    listState: LazyListState,
    isCustomRoute: Boolean,
    nearestContour: Int,
    onOpenStop: (Double, Double, String, Double, Double, MapRouteInfo) -> Unit,
    routeNo: String,
    destination: String,
    bound: String,
    serviceType: String,
    hiddenStopKeys: Set<String>,
    marginShiftPx: Float,
    onOpenMap: (String, String, String, String, Int, Set<String>) -> Unit,
    onOpenTimetable: (String, String, String) -> Unit,
    popupStopState: MutableState<BusStop?>,
    hintDialogState: MutableState<Boolean>,
    lastUpdated: Long,
    highlightedStopKey: String?,
    onShowInfo: () -> Unit,
    onShowHint: () -> Unit,
    onStopLongPress: (BusStop) -> Unit,
) {
    // The same padding modifier is used for the loading, error and content branches, so each sits
    // below the app bar.
    val padded = Modifier.padding(innerPadding)
    // Loading is checked before the error, so a retry that sets isLoading hides the old error
    // until the new load ends.
    if (uiState.isLoading) {
        Box(padded.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = seedGreen) }
        return
    }
    // The local copy lets the null check smart-cast; a null errorDetail appends nothing to the
    // message.
    val errorRes = uiState.errorRes
    if (errorRes != null) {
        Column(padded.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
            Text(stringResource(errorRes) + (uiState.errorDetail ?: ""), color = slateGray, fontSize = 14.sp)
            Spacer(Modifier.height(12.dp))
            // Retry uses the same reload path as the app bar refresh button.
            Button(onClick = { viewModel.updateUserLocation(latitude, longitude) }) { Text(stringResource(R.string.retry)) }
        }
        return
    }
    // The direction the screen shows now (the switch may have changed it).
    val shownBound = uiState.route?.bound ?: bound
    val clockFormat = EtaTimeFormat.rememberEtaClockFormat()
    // The callbacks below read the state when tapped, through this holder.
    val uiStateHolder = remember { mutableStateOf(uiState) }
    // SideEffect runs after each successful composition, so actions that were created once by
    // remember still see the current state when they are tapped, not the state from when they were
    // created.
    SideEffect { uiStateHolder.value = uiState }
    // Only one card is swiped open at a time: opening a card stores its key, and closing it sets
    // the key back to null.
    var openedSwipeKey by remember { mutableStateOf<String?>(null) }

    Column(padded) {
        val route = uiState.route
        if (route != null) {
            // Locale.ROOT keeps the case mapping the same on every device, so "ctb" always matches
            // "CTB".
            val upperCompany = companyCode.uppercase(Locale.ROOT)
            // CTB, MTR and NLB get fixed header colours; any other company gets its colour at 8%
            // alpha, and a code missing from companyColors gets surfaceLight.
            val surfaceColor = when (upperCompany) {
                "CTB" -> warmSurface
                "MTR" -> dividerGray
                "NLB" -> cardSurface
                else -> companyColors[upperCompany]?.copy(alpha = 0.08f) ?: surfaceLight
            }
            // A company with no entry in companyColors falls back to seedGreen for the bus icon
            // and the switch button.
            val accentColor = if (upperCompany == "CTB") Color.Black else companyColors[upperCompany] ?: seedGreen
            // Only these bounds can be reversed, and never on a circular or one-way route.
            val canReverse = shownBound.uppercase(Locale.ROOT) in setOf("O", "I", "D", "U") &&
                !uiState.isCircular && !uiState.isSingleDirection
            Surface(Modifier.fillMaxWidth(), color = surfaceColor) {
                Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            Icons.Filled.DirectionsBus, null, Modifier.size(28.dp),
                            tint = if (upperCompany == "CTB") Color(0xFFFFC000) else accentColor
                        )
                        Spacer(Modifier.width(8.dp))
                        Column {
                            // When the localized destination is empty, the destination passed in
                            // by the caller is shown instead.
                            Text(
                                LangPrefs.localize(route.destTc, route.destSc, route.destEn).ifEmpty { destination },
                                color = darkGreen, fontSize = 18.sp, fontWeight = FontWeight.Bold
                            )
                            // The origin line shows only when the Traditional Chinese origin is
                            // present. English mode reads "From X"; the other modes wrap the
                            // localized origin in 由 … 開出/开出.
                            if (route.originTc.isNotEmpty()) {
                                val english = LangPrefs.mode == LangPrefs.Mode.ENGLISH
                                val origin = LangPrefs.localize(route.originTc, route.originSc, route.originEn)
                                val color = if (upperCompany in setOf("CTB", "NLB", "MTR")) darkGreen else slateGray
                                Text(
                                    if (english) "From $origin" else "由 $origin " + LangPrefs.localize("開出", "开出", ""),
                                    color = color, fontSize = 14.sp
                                )
                            }
                        }
                    }
                    if (canReverse) {
                        // swapDirection returns without change for custom routes and when the
                        // reverse bound equals the current one.
                        IconButton(onClick = { viewModel.swapDirection(latitude, longitude) }, modifier = Modifier.size(44.dp)) {
                            Icon(Icons.Filled.SwapVert, stringResource(R.string.route_switch_direction), tint = accentColor)
                        }
                    }
                }
            }
        }
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The count is the size of the stops parameter, the same list the LazyColumn below
            // draws.
            Text(stringResource(R.string.route_stop_count, stops.size), color = slateGray, fontSize = 16.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                // Without a timetable the button is faded and does nothing.
                Icon(
                    Icons.Filled.Schedule, stringResource(R.string.tab_schedule),
                    Modifier.size(48.dp).alpha(if (uiState.hasTimetable) 1f else 0.35f)
                        .clickable(enabled = uiState.hasTimetable) { onOpenTimetable(routeNo, companyCode, shownBound) }
                        .padding(10.dp),
                    tint = darkGreen
                )
                // Seq -1 opens the route map without a stop to focus; a card's own map button
                // passes that stop's seq instead.
                Icon(
                    Icons.Filled.Map, stringResource(R.string.tab_map),
                    Modifier.size(48.dp).clickable { onOpenMap(routeNo, companyCode, shownBound, serviceType, -1, hiddenStopKeys) }
                        .padding(10.dp),
                    tint = darkGreen
                )
                Icon(
                    Icons.Filled.Info, stringResource(R.string.route_info_title),
                    Modifier.size(48.dp).clickable { onShowInfo() }.padding(10.dp),
                    tint = darkGreen
                )
            }
        }
        // return@Column leaves only the Column lambda, so the route header and tool row still show
        // above the empty message.
        if (stops.isEmpty()) {
            Box(Modifier.fillMaxWidth().padding(vertical = 48.dp), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.route_detail_error_no_stops), color = slateGray, fontSize = 15.sp)
            }
            return@Column
        }
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Item keys must be unique within a LazyColumn. They also let animateItem move cards
            // when the stop list changes.
            itemsIndexed(stops, key = { _, stop -> stop.stopKey() }) { index, stop ->
                val key = stop.stopKey()
                // A stop with no fetched ETAs gets an empty list rather than null.
                val etas = uiState.stopsWithEta[key].orEmpty()
                // Both the journey start and the journey end are highlighted with the same flag.
                val isTravelEnd = key == uiState.travelStartId || key == uiState.travelEndId
                Column {
                    // onLocate describes the stop to the map as follows: the stop code, or the
                    // stop id when the code is empty; the first ETA in minutes, or -1 when there
                    // is none; and the distance in whole metres, truncated, so 0.4567 km becomes
                    // 456.
                    RouteStopSwipeCard(
                        stop = stop,
                        etas = etas,
                        index = index,
                        isFirst = index == 0,
                        isLast = index == stops.lastIndex,
                        updatedAt = lastUpdated,
                        isNearest = key == uiState.nearestStopId,
                        isHighlighted = isTravelEnd,
                        // A stop-level favourite (bare stop id) marks every visit of the stop.
                        isFavourite = key in uiState.favoriteStopIds || stop.stopId in uiState.favoriteStopIds,
                        isExpanded = uiState.fareRevealedKey == key,
                        isCustomRoute = isCustomRoute,
                        onFavouriteClick = remember(viewModel, stop) { FavoriteToggleAction(viewModel, stop) },
                        showClockTime = clockFormat.clockMode,
                        markerIconRes = nearestContour,
                        isAtStop = key in uiState.alightStopIds,
                        onClick = StopTravelSelectAction(key, viewModel, uiState.stops, uiState.stops.indexOf(stop), uiStateHolder),
                        onExpand = remember(viewModel, key) { FareToggleAction(viewModel, key) },
                        onShowMap = { onOpenMap(routeNo, companyCode, shownBound, serviceType, stop.seq, hiddenStopKeys) },
                        onLocate = { target ->
                            val first = etas.firstOrNull()
                            onOpenStop(
                                target.lat, target.lng, LangPrefs.localize(target.nameTc, target.nameSc, target.nameEn),
                                latitude, longitude,
                                MapRouteInfo(
                                    routeNo, companyCode, shownBound, target.stopCode.ifEmpty { target.stopId },
                                    first?.displayRemainingMinutes(System.currentTimeMillis()) ?: -1,
                                    (target.distanceKm * 1000).toInt()
                                )
                            )
                        },
                        companyCode = companyCode,
                        isBlinking = key == highlightedStopKey,
                        onLongClick = remember(stop, viewModel) {
                            // The long press gets the state holder and both dialog states, so it
                            // can read the current state and open either the hint or the alight
                            // popup.
                            StopTapAction(stop, viewModel, uiStateHolder, hintDialogState, popupStopState)
                        },
                        openedSwipeKey = openedSwipeKey,
                        swipeKey = key,
                        onRevealChange = { open -> openedSwipeKey = if (open) key else null },
                        modifier = Modifier.animateItem()
                    )
                    // The fare line shows only under the one stop whose key matches
                    // fareRevealedKey.
                    if (uiState.fareRevealedKey == key) {
                        // faresBySeq maps each stop seq to the route's fare list in seq order; a
                        // seq with no entry gives null.
                        val fare = uiState.faresBySeq[stop.seq]
                        // A fare of "12.3" shows as "$12.3"; a missing fare shows as a dash.
                        Text(
                            stringResource(R.string.fare) + ": " + (fare?.let { "$$it" } ?: "—"),
                            Modifier.padding(start = 16.dp, top = 2.dp),
                            color = darkGreen, fontSize = 14.sp, fontWeight = FontWeight.Medium
                        )
                    }
                    val travel = uiState.travelResult
                    // The journey result card appears only under the end stop, and only once a
                    // result exists.
                    if (key == uiState.travelEndId && travel != null) {
                        // The clear action is remembered per view model, so recomposition does not
                        // create a new one.
                        TravelResultCard(result = travel, onClick = remember(viewModel) { ClearTravelAction(viewModel) })
                    }
                }
            }
        }
    }
}

/**
 * The alight alarm dialog of a stop: route and destination, the stop to alight at, the stop the
 * user is near; Set makes it the route's alight target and opens the Alights tab.
 */
@Composable
fun StopActionPopup(
    stopName: String,
    nearestStopName: String,
    routeDestination: String,
    routeNo: String,
    viewModel: RouteDetailViewModel,
    stop: BusStop,
    onNavigateHome: () -> Unit,
    onDismiss: () -> Unit,
) {
    // This is only the rounded card; showing and hiding it is up to the caller through onDismiss.
    Surface(
        modifier = Modifier.padding(horizontal = 28.dp).fillMaxWidth(),
        shape = RoundedCornerShape(28.dp),
        color = MaterialTheme.colorScheme.surface,
        tonalElevation = 6.dp,
        shadowElevation = 12.dp
    ) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 26.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(R.drawable.hellobusguy_logo), null, Modifier.size(48.dp))
                Spacer(Modifier.width(12.dp))
                Text(stringResource(R.string.alight_popup_title), fontSize = 19.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.height(2.dp))
            val routeLine = stringResource(R.string.alight_popup_route, routeDestination)
            // The route number is bold and is followed by a space and the formatted destination
            // line.
            Text(buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(routeNo) }
                append(' ')
                append(routeLine)
            }, fontSize = 19.sp)
            Spacer(Modifier.height(2.dp))
            Text(stringResource(R.string.alight_popup_stop, stopName), fontSize = 19.sp)
            // The nearest-stop line is left out when no nearest stop name is given.
            if (nearestStopName.isNotEmpty()) {
                Spacer(Modifier.height(2.dp))
                Text(stringResource(R.string.alight_popup_nearest, nearestStopName), fontSize = 19.sp)
            }
            Spacer(Modifier.height(24.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedButton(onClick = onDismiss, modifier = Modifier.weight(1f), shape = RoundedCornerShape(12.dp)) {
                    Text(stringResource(R.string.cancel))
                }
                // onDismiss runs at once, while onNavigateHome waits for the coroutine inside
                // setAlightReminder. When no route is shown, that method returns early and the
                // Alights tab never opens.
                Button(
                    onClick = {
                        // The Alights tab opens once the target is stored.
                        viewModel.setAlightReminder(stop, onNavigateHome)
                        onDismiss()
                    },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(12.dp)
                ) {
                    Text(stringResource(R.string.alight_popup_set))
                }
            }
        }
    }
}

/** Stops, riding time and the wait for the next bus of a picked journey. */
@Composable
fun TravelResultContent(result: TravelResult) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 10.dp)) {
        // Minutes are rounded up by loadTravel, so 61 seconds shows as 2. A trailing " *" marks an
        // estimate: no ETA chain, or a chain with a gap or a clamp.
        Text(
            stringResource(R.string.travel_result, result.stopCount, result.travelMinutes) + if (result.isEstimate) " *" else "",
            color = darkGreen, fontSize = 15.sp, fontWeight = FontWeight.Bold
        )
        // loadTravel sets -1 when the start stop has no future ETA, and the wait line is then
        // hidden.
        if (result.nextBusWaitMinutes >= 0) {
            Text(stringResource(R.string.travel_result_wait, result.nextBusWaitMinutes), color = slateGray, fontSize = 13.sp)
        }
    }
}
