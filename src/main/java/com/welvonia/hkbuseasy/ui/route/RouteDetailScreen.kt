/*
 * Shows one bus route's stops with their ETAs and hides some middle stops that keep showing no
 * ETA. RouteDetailScreen collects uiState from RouteDetailViewModel, works out which stop keys to
 * hide, and passes the filtered list and one shared LazyListState to RouteDetailBody. Several
 * effects scroll that list state: to the nearest stop, to the stop chosen by flashSeq, or to the
 * travel end stop. RouteStopSwipeCard wraps RouteStopCard and lets the user drag it left to show a
 * locate action, and the parent passes openedSwipeKey so that opening one card closes any other.
 * TravelResultCard draws a small pointer above a bordered card that shows a TravelResult.
 */
package com.welvonia.hkbuseasy.ui.route

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.domain.models.BusEta
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.ui.components.RouteStopCard
import com.welvonia.hkbuseasy.ui.theme.getScaledFontSize
import com.welvonia.hkbuseasy.ui.theme.darkGreen
import com.welvonia.hkbuseasy.ui.theme.seedGreen
import com.welvonia.hkbuseasy.util.EtaTimeFormat
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseasy.ui.map.MapRouteInfo
import com.welvonia.hkbuseta.model.BusCompany
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Joins stopId and seq with '#', so a stop that a loop route passes twice gets two different keys
 * (for example "A#3" and "A#9"). The same key indexes stopsWithEta and is used for hiding,
 * scrolling, highlighting and finding the nearest stop.
 */
fun BusStop.stopKey(): String = "${stopId}#${seq}"

/**
 * Puts the icon in a fixed 32dp square so labels in stacked rows line up whatever the icon's own
 * size, then adds an 8dp gap and dark green 14sp text.
 */
@Composable
fun IconLabelRow(icon: @Composable () -> Unit, text: String, modifier: Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.size(32.dp), contentAlignment = Alignment.Center) {
            icon()
        }
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = text, color = darkGreen, fontSize = 14.sp)
    }
}

/**
 * Stop positions come from displayStops for every scroll, while name lookups and flashSeq
 * resolution use the full uiState.stops. Shared MutableState objects for the popup stop and the
 * hint dialog let RouteDetailBody and this screen read and write the same flags.
 */
@Composable
fun RouteDetailScreen(
    routeNo: String,
    companyCode: String,
    bound: String,
    serviceType: String,
    latitude: Double,
    longitude: Double,
    onBack: () -> Unit,
    onOpenStop: (Double, Double, String, Double, Double, MapRouteInfo) -> Unit,
    onOpenMap: (String, String, String, String, Int, Set<String>) -> Unit,
    onOpenTimetable: (String, String, String) -> Unit,
    flashSeq: Int,
    gmbRouteId: String,
    onNavigateHome: () -> Unit,
    viewModel: RouteDetailViewModel = viewModel()
) {
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsState()

    // Per route and direction: how many times in a row each stop had no ETA
    val emptyEtaCounts = remember(uiState.route?.routeId, uiState.route?.bound) {
        // Because it is a snapshot map mutated inside the hiddenStopKeys block, the counts survive
        // recompositions and are dropped only when the route id or bound changes.
        SnapshotStateMap<String, Int>()
    }

    // 仅在 CTB/KMB/NLB 且已完成 ETA 预取后才参与特殊隐藏逻辑
    val hiddenStopKeys = remember(
        uiState.stops,
        uiState.stopsWithEta,
        uiState.route,
        uiState.etaLoadComplete
    ) {
        // Each time this block runs, for a new stops list, ETA map, route or load flag, it counts
        // as one more round for the counters below. With fewer than three stops there is no middle
        // stop, so nothing is hidden.
        val company = uiState.route?.company
        val stops = uiState.stops
        val stopsWithEta = uiState.stopsWithEta
        val emptyEtaKeys: Set<String> =
            if ((company == BusCompany.CTB || company == BusCompany.NLB || company == BusCompany.KMB) &&
                uiState.etaLoadComplete && stops.size >= 3
            ) {
                // A stop missing from stopsWithEta counts the same as one with an empty ETA list,
                // because of orEmpty.
                val firstETA = stopsWithEta[stops.first().stopKey()].orEmpty()
                val lastETA = stopsWithEta[stops.last().stopKey()].orEmpty()

                // If the first or the last stop has no ETA, show all stops.
                if (firstETA.isNotEmpty() && lastETA.isNotEmpty()) {
                    val keys = LinkedHashSet<String>()
                    // The range skips index 0 and the last index, so the ends are never hidden.
                    // With 5 stops only indices 1, 2 and 3 are checked.
                    for (index in 1 until stops.size - 1) {
                        val stop = stops[index]
                        val etas = stopsWithEta[stop.stopKey()].orEmpty()
                        if (etas.isEmpty()) {
                            keys.add(stop.stopKey())
                        }
                    }
                    keys
                } else {
                    emptySet()
                }
            } else {
                emptySet()
            }

        // filter copies the keys into a new list before remove runs, so the map is not changed
        // while it is being iterated. A stop that now has an ETA loses its counter, and so does
        // every stop when the rule does not apply, so its streak starts again from zero.
        emptyEtaCounts.keys.filter { !emptyEtaKeys.contains(it) }.forEach { emptyEtaCounts.remove(it) }
        for (key in emptyEtaKeys) {
            // Two rounds in a row without an ETA take a stop's count from 1 to 2, and it is
            // hidden. An ETA in between removes the entry, and the next empty round starts again
            // at 1.
            emptyEtaCounts[key] = (emptyEtaCounts[key] ?: 0) + 1
        }
        // Only hide a middle stop once it had no ETA at least twice in a row
        emptyEtaKeys.filter { (emptyEtaCounts[it] ?: 0) >= 2 }.toSet()
    }

    // When nothing is hidden, uiState.stops is used as it is, with no filtering pass.
    val displayStops = if (hiddenStopKeys.isEmpty()) {
        uiState.stops
    } else {
        uiState.stops.filterNot { hiddenStopKeys.contains(it.stopKey()) }
    }

    // The "== true" turns a missing route or route id into false.
    val isCustomRoute = uiState.route?.routeId?.endsWith("_CUSTOM") == true

    val lastUpdated by viewModel.lastUpdated.collectAsState()
    // The copy is made in an effect, so the body gets a new timestamp on the composition after the
    // flow emits.
    var shownLastUpdated by remember { mutableStateOf(lastUpdated) }
    LaunchedEffect(lastUpdated) {
        shownLastUpdated = lastUpdated
    }

    // rememberSaveable keeps the text across configuration changes. The effect runs again when the
    // loaded route's bound changes, including when the route first goes from null to loaded.
    var destText by rememberSaveable { mutableStateOf("") }
    LaunchedEffect(uiState.route?.bound) {
        uiState.route?.let { route ->
            destText = LangPrefs.localize(route.destTc, route.destSc, route.destEn)
        }
    }

    var showSnackbar by remember { mutableStateOf(false) }
    val snackbarText by remember { mutableStateOf("") }
    var showInfoDialog by remember { mutableStateOf(false) }

    // Plain remember, so the scroll position starts at item 0 with offset 0 whenever this screen
    // enters composition. All scroll effects and the body share this one state.
    val listState = remember { LazyListState(0, 0) }
    // Converts 24dp to pixels by hand. At a density of 2.0 this is 48px.
    val marginShiftPx = LocalDensity.current.density * 24f

    val settingsManager = remember { SettingsManager(context) }
    val outlineStyle by settingsManager.outlineStyleFlow.collectAsState(initial = "outline")
    // Any style value other than the three listed, including the default "outline", falls back to
    // ic_color_marker.
    val nearestContour = when (outlineStyle) {
        "filled" -> R.drawable.ic_marker_filled
        "hand" -> R.drawable.ic_marker_hand_draw
        "ring" -> R.drawable.ic_marker_hollow_ring
        else -> R.drawable.ic_color_marker
    }
    val animationDuration by settingsManager.animationDurationFlow.collectAsState(initial = 250)

    // The state object, not just its value, is passed to RouteDetailBody, so a change made there
    // is seen by the popup code at the end of this function.
    val popupStopState = remember { mutableStateOf<BusStop?>(null) }
    var popupStop by popupStopState
    val hintDialogState = remember { mutableStateOf(false) }
    var showHintDialog by hintDialogState

    // 初始化路线
    LaunchedEffect(routeNo, companyCode, bound, serviceType, gmbRouteId) {
        // Only the route identity values and gmbRouteId are keys, so a change to latitude or
        // longitude alone does not start the route again.
        viewModel.initializeRoute(routeNo, companyCode, bound, serviceType, latitude, longitude, gmbRouteId)
    }

    var targetStopKey by remember { mutableStateOf<String?>(null) }
    var highlightedStopKey by remember { mutableStateOf<String?>(null) }
    // Set only by the animated scroll effect below, so the target is scrolled to with animation
    // and highlighted once.
    var hasScrolledToTarget by remember { mutableStateOf(false) }
    var hasScrolledToNearest by remember { mutableStateOf(false) }

    // 滚动到最近车站
    LaunchedEffect(uiState.nearestStopId) {
        val nearestKey = uiState.nearestStopId
        // A flashSeq below 1 means no explicit target, so only then does the list jump to
        // the nearest stop, and only once. If the nearest stop is hidden, the index is -1 and the
        // flag stays false, so it is tried again on the next key change.
        if (!hasScrolledToNearest && flashSeq <= 0 && nearestKey != null) {
            val index = displayStops.indexOfFirst { it.stopKey() == nearestKey }
            if (index >= 0) {
                listState.scrollToItem(index)
                hasScrolledToNearest = true
            }
        }
    }

    val targetStopKeyState = remember { mutableStateOf<String?>(null) }
    // rememberUpdatedState lets the effect read the current uiState without restarting each time
    // uiState changes. Only flashSeq or a new stops list restarts it.
    val rememberedUiState = rememberUpdatedState(uiState)
    LaunchedEffect(flashSeq, uiState.stops) {
        // flashSeq is looked up in the full stop list, not displayStops, because hidden stops
        // would shift positions. A value below 1 or an unknown one means no target.
        resolveSelectedStopKey(flashSeq, targetStopKeyState, rememberedUiState)
        // Copied into targetStopKey so the two scroll effects below restart when the key changes.
        targetStopKey = targetStopKeyState.value
    }

    // This waits for etaLoadComplete because hiding only starts after ETAs load, so before that
    // the index in displayStops can still move. Once it scrolls, it also sets the highlight and
    // blocks further target scrolls.
    LaunchedEffect(targetStopKey, uiState.etaLoadComplete) {
        val key = targetStopKey
        if (key != null && uiState.etaLoadComplete && !hasScrolledToTarget) {
            val index = displayStops.indexOfFirst { it.stopKey() == key }
            if (index >= 0) {
                listState.animateScrollToItem(index)
                hasScrolledToTarget = true
                highlightedStopKey = key
            }
        }
    }

    // Until the animated scroll has happened, this jumps straight to the target each time
    // displayStops changes, so the target stays in view while the list is still changing.
    LaunchedEffect(targetStopKey, displayStops) {
        val key = targetStopKey
        if (key != null && !hasScrolledToTarget) {
            val index = displayStops.indexOfFirst { it.stopKey() == key }
            if (index >= 0) {
                listState.scrollToItem(index)
            }
        }
    }

    // Remembers the last travel end stop reached, so a later change to displayStops does not
    // scroll back to the same stop. A new travelEndId scrolls again. A travel end that is hidden
    // is not recorded, so it is tried again on the next list change.
    var lastScrollTargetKey by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(uiState.travelEndId, displayStops) {
        val key = uiState.travelEndId
        if (key != null && key != lastScrollTargetKey) {
            val index = displayStops.indexOfFirst { it.stopKey() == key }
            if (index >= 0) {
                listState.animateScrollToItem(index)
                lastScrollTargetKey = key
            }
        }
    }

    val useClockTime = EtaTimeFormat.rememberClockModeEnabled()
    // This also runs on first composition, so ETAs load once with the current clock mode and again
    // whenever the user switches modes.
    LaunchedEffect(useClockTime) {
        viewModel.refreshEtas(useClockTime, latitude, longitude)
    }

    // Zero content insets mean innerPadding reflects only the top bar.
    Scaffold(
        topBar = {
            RouteDetailTopBar(
                routeNo = routeNo,
                companyCode = companyCode,
                useClockTime = useClockTime,
                viewModel = viewModel,
                latitude = latitude,
                longitude = longitude,
                uiState = uiState
            )
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->
        RouteDetailBody(
            innerPadding = innerPadding,
            viewModel = viewModel,
            latitude = latitude,
            longitude = longitude,
            uiState = uiState,
            companyCode = companyCode,
            stops = displayStops,
            listState = listState,
            isCustomRoute = isCustomRoute,
            nearestContour = nearestContour,
            onOpenStop = onOpenStop,
            routeNo = routeNo,
            destination = destText,
            bound = bound,
            serviceType = serviceType,
            hiddenStopKeys = hiddenStopKeys,
            marginShiftPx = marginShiftPx,
            onOpenMap = onOpenMap,
            onOpenTimetable = onOpenTimetable,
            popupStopState = popupStopState,
            hintDialogState = hintDialogState,
            lastUpdated = shownLastUpdated,
            highlightedStopKey = highlightedStopKey,
            onShowInfo = { showInfoDialog = true },
            onShowHint = { showHintDialog = true },
            onStopLongPress = { popupStop = it }
        )
    }

    if (showSnackbar) {
        // Keyed on the text, so the two-second timer starts again if the message changes while the
        // snackbar is shown.
        LaunchedEffect(snackbarText) {
            delay(2000)
            showSnackbar = false
        }
        Snackbar(modifier = Modifier.padding(16.dp)) {
            Text(text = snackbarText)
        }
    }

    if (showInfoDialog) {
        AlertDialog(
            onDismissRequest = { showInfoDialog = false },
            confirmButton = {
                TextButton(onClick = { showInfoDialog = false }) {
                    Text(text = stringResource(id = R.string.ok))
                }
            },
            icon = { Icon(imageVector = Icons.Filled.Info, contentDescription = null) },
            title = { Text(text = stringResource(id = R.string.route_info_title)) },
            text = { Text(text = stringResource(id = R.string.route_info_message)) }
        )
    }

    if (showHintDialog) {
        AlertDialog(
            onDismissRequest = { showHintDialog = false },
            confirmButton = {
                TextButton(onClick = { showHintDialog = false }) {
                    Text(text = stringResource(id = R.string.ok))
                }
            },
            title = { Text(text = stringResource(id = R.string.hint_title)) },
            text = { Text(text = stringResource(id = R.string.hint_message)) }
        )
    }

    // A local copy of the delegated var, so the null check smart-casts selectedStop for the rest
    // of this block.
    val selectedStop = popupStop
    if (selectedStop != null) {
        val nearestKey = uiState.nearestStopId
        // Looked up in the full stop list, so a nearest stop that is currently hidden still has a
        // name. Without a nearest stop, or with no match, the name is empty.
        val nearestStopName = if (nearestKey != null) {
            uiState.stops.firstOrNull { it.stopKey() == nearestKey }
                ?.let { LangPrefs.localize(it.nameTc, it.nameSc, it.nameEn) } ?: ""
        } else {
            ""
        }
        val selectedStopName = LangPrefs.localize(selectedStop.nameTc, selectedStop.nameSc, selectedStop.nameEn)
        val route = uiState.route
        // The database lookup is remembered per company, route number and bound, so it does not
        // run again on every recomposition. If it finds nothing, the route from uiState is used
        // instead.
        val canonicalRoute = remember(route?.routeNumber, route?.company, route?.bound) {
            if (route != null) {
                BusRepository(HKBusApp.instance.database).findRoute(route.company, route.routeNumber, route.bound)
            } else {
                null
            }
        }
        val destRoute = canonicalRoute ?: route
        val routeDestination = destRoute
            ?.let { LangPrefs.localize(it.destTc, it.destSc, it.destEn) } ?: ""

        // The popup's onDismissRequest does nothing, so a tap outside it does not close it. Only
        // the back key or the popup's own onDismiss clears popupStop.
        BackHandler(enabled = true) { popupStop = null }
        Popup(
            alignment = Alignment.Center,
            onDismissRequest = {},
            properties = PopupProperties(focusable = true)
        ) {
            StopActionPopup(
                stopName = selectedStopName,
                nearestStopName = nearestStopName,
                routeDestination = routeDestination,
                routeNo = routeNo,
                viewModel = viewModel,
                stop = selectedStop,
                onNavigateHome = onNavigateHome,
                onDismiss = { popupStop = null }
            )
        }
    }
}

/**
 * The card sits on top of a locate action of the same height. Dragging left slides the card by up
 * to the action's width, and releasing past halfway leaves it open. onRevealChange reports the
 * open or closed state so the parent can set openedSwipeKey.
 */
@Composable
fun RouteStopSwipeCard(
    stop: BusStop,
    etas: List<BusEta>,
    index: Int,
    isFirst: Boolean,
    isLast: Boolean,
    updatedAt: Long,
    isNearest: Boolean,
    isHighlighted: Boolean,
    isFavourite: Boolean,
    isExpanded: Boolean,
    isCustomRoute: Boolean,
    onFavouriteClick: () -> Unit,
    showClockTime: Boolean,
    markerIconRes: Int,
    isAtStop: Boolean,
    onClick: () -> Unit,
    onExpand: () -> Unit,
    onShowMap: () -> Unit,
    onLocate: (BusStop) -> Unit,
    companyCode: String,
    isBlinking: Boolean,
    onLongClick: () -> Unit,
    openedSwipeKey: String?,
    swipeKey: String,
    onRevealChange: (Boolean) -> Unit,
    modifier: Modifier
) {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    // Ties the action width to the user's font size. A scaled size of 21 gives a scale of 1.5 and
    // an action width of 99dp.
    val scale = getScaledFontSize() / 14f
    val actionWidth = (66f * scale).dp
    val actionWidthPx = with(density) { actionWidth.toPx() }
    // Horizontal card offset in pixels, held between -actionWidthPx (fully open) and 0 (closed).
    val offsetX = remember { Animatable(0f) }
    // Any negative offset counts as revealed, including partway through a drag.
    val isRevealed by remember { derivedStateOf { offsetX.value < 0f } }
    val isOpened = openedSwipeKey == swipeKey

    // Close this card when another card gets swiped open
    LaunchedEffect(openedSwipeKey) {
        // The close animation runs in the remembered scope instead of this effect's coroutine, so
        // it is not cancelled if openedSwipeKey changes again. The parent is not told, because it
        // already holds another key.
        if (openedSwipeKey != swipeKey && isRevealed) {
            scope.launch { offsetX.animateTo(0f) }
        }
    }

    Box(modifier = modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
        // Declared first, so it is drawn under the card. While the card is closed it is invisible
        // and its click is disabled, so it cannot be tapped through.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .width(actionWidth)
                .fillMaxHeight()
                .alpha(if (isRevealed) 1f else 0f)
                .background(Color(0xFFE3F2FD), RoundedCornerShape(10.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = isRevealed
                ) {
                    // Closes the card and tells the parent before calling onLocate.
                    scope.launch { offsetX.animateTo(0f) }
                    onRevealChange(false)
                    onLocate(stop)
                },
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 2.dp, vertical = 6.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = Icons.Filled.MyLocation,
                    contentDescription = null,
                    modifier = Modifier.size((28f * scale).dp),
                    tint = Color(0xFF1565C0)
                )
                Spacer(modifier = Modifier.height(3.dp))
                Text(
                    text = stringResource(id = R.string.locate_stop),
                    color = Color(0xFF1565C0),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }

        val cardModifier = Modifier
            .fillMaxWidth()
            .offset { IntOffset(offsetX.value.roundToInt(), 0) }
            .pointerInput(Unit) {
                detectHorizontalDragGestures(
                    onDragEnd = {
                        val open = offsetX.value < -actionWidthPx / 2f
                        scope.launch { offsetX.animateTo(if (open) -actionWidthPx else 0f) }
                        onRevealChange(open)
                    },
                    onHorizontalDrag = { change, dragAmount ->
                        change.consume()
                        scope.launch {
                            // Clamped, so dragging right never moves the card past 0 and dragging
                            // left stops at the action's width.
                            offsetX.snapTo((offsetX.value + dragAmount).coerceIn(-actionWidthPx, 0f))
                        }
                    }
                )
            }
        // A tap on an open card only closes it. onClick runs only when the card is fully closed.
        val onCardClick = {
            if (isRevealed) {
                scope.launch { offsetX.animateTo(0f) }
                onRevealChange(false)
            } else {
                onClick()
            }
        }
        // cardModifier goes only to the card, so the offset and drag move the card and the locate
        // action stays in place. onCardClick takes the place of the plain onClick.
        RouteStopCard(
            stop, etas, isFirst, isLast, isNearest, isHighlighted, isFavourite, isExpanded,
            onCardClick, onExpand, onShowMap, onLocate, companyCode, isBlinking, onLongClick,
            isCustomRoute, onFavouriteClick, markerIconRes, isAtStop, 8, cardModifier,
            showClockTime, updatedAt, index
        )
    }
}

/**
 * The Canvas draws a downward triangle 14dp wide and 8dp tall (top-left, top-right, bottom centre)
 * centred above a white, green-bordered card. The whole card is clickable.
 */
@Composable
fun TravelResultCard(result: TravelResult, onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Canvas(modifier = Modifier.size(14.dp, 8.dp)) {
            val path = Path().apply {
                moveTo(0f, 0f)
                lineTo(size.width, 0f)
                lineTo(size.width / 2f, size.height)
                close()
            }
            drawPath(path, color = seedGreen)
        }
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 2.dp)
                .clickable { onClick() },
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            border = BorderStroke(1.dp, seedGreen)
        ) {
            TravelResultContent(result = result)
        }
    }
}
