/*
 * Shows the alight tab, where alight targets are grouped into one card per company, route number
 * and bound, and each stop in a group shows its ETA text. AlightScreen collects the view model's
 * state and refreshes it on first composition, when the clock-mode setting changes, and on each
 * lifecycle resume. It copies the grouped targets into a snapshot list that the long-press drag
 * helpers can reorder. Each AlightGroupCard slides left to reveal a delete button. The screen
 * holds a single opened key and passes it to every card, and each card animates open or shut to
 * match it, so only one card stays open. Deleting a card fades and collapses it before its delete
 * callback runs.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.ui.components.CompanyBadge
import com.welvonia.hkbuseasy.ui.components.CompanyBadgeSize
import com.welvonia.hkbuseasy.ui.components.LoadingIndicator
import com.welvonia.hkbuseasy.ui.theme.lavender
import com.welvonia.hkbuseasy.ui.theme.slateGray
import com.welvonia.hkbuseasy.ui.theme.appFontSize
import com.welvonia.hkbuseasy.util.EtaTimeFormat
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseasy.util.TextConverter
import com.welvonia.hkbuseta.model.BusCompany
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Container colour of every alight card.
 */
private val AlightCardBackground = Color(0xFFFCE4EC)
/**
 * Colour shared by all three forms of the ETA text in the stop rows.
 */
private val AlightAccent = Color(0xFFC2185B)

/**
 * Swipe-to-delete card for a group of alight targets on one route.
 */
@Composable
fun AlightGroupCard(
    repository: BusRepository,
    targets: List<AlightTargetEntity>,
    favorite: FavoriteEntity,
    etaMap: Map<String, Int?>,
    clickEnabled: Boolean,
    onFavoriteClick: (FavoriteEntity) -> Unit,
    onDelete: () -> Unit,
    openedKey: String?,
    itemKey: String,
    onSwipeOpenChange: (Boolean) -> Unit
) {
    // Null only for an empty list; the route number then renders as an empty string.
    val firstTarget = targets.firstOrNull()
    // Codes that fromCode maps to null are dropped, and distinct keeps the first-seen order, so
    // codes A, A, B give [A, B].
    val companies = targets.mapNotNull { BusCompany.fromCode(it.company) }.distinct()
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    // Sizes scale against a 14 sp base: with appFontSize 21 the scale is 1.5 and the delete strip
    // is 99 dp wide.
    val scale = appFontSize() / 14f
    val deleteWidth = 66f * scale
    // This pixel width is both the fully open offset and the drag clamp, so a swipe can never pass
    // the edge of the delete strip.
    val deleteWidthPx = with(density) { deleteWidth.dp.toPx() }
    // Horizontal slide of the card in pixels: 0 is closed and -deleteWidthPx is fully open. It is
    // remembered, so it survives recomposition.
    val offsetX = remember { Animatable(0f) }

    // Follow the currently opened card: open this one or close it again
    LaunchedEffect(openedKey) {
        // Restarts whenever openedKey changes, so opening another card sends this one back to 0.
        // The inequality checks skip animations that are already at their target.
        if (openedKey == itemKey) {
            if (offsetX.value != -deleteWidthPx) {
                // Runs on the remembered composable scope, so the animation is not tied to this
                // effect's lifetime.
                scope.launch { offsetX.animateTo(-deleteWidthPx) }
            }
        } else if (offsetX.value != 0f) {
            scope.launch { offsetX.animateTo(0f) }
        }
    }

    // Collapse and fade animation used when the card is deleted
    val heightFraction = remember { Animatable(1f) }
    // Together with heightFraction, this runs only for the delete animation; both stay at 1
    // otherwise.
    val cardAlpha = remember { Animatable(1f) }

    // IntrinsicSize.Min gives the box the card's height, so the delete strip's fillMaxHeight
    // matches the card. The layout modifier reports only heightFraction of the measured height, so
    // the list item shrinks as the collapse runs, and clipToBounds hides the overflow.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // Example: a 120 px card at fraction 0.25 reports 30 px; at fraction 0 it takes no
                // space.
                val height = (placeable.height * heightFraction.value).roundToInt()
                // Content is still placed at full size from the top, so collapsing cuts it from
                // the bottom rather than squashing it.
                layout(placeable.width, height) { placeable.placeRelative(0, 0) }
            }
            .alpha(cardAlpha.value)
            .clipToBounds()
    ) {
        // Delete action revealed behind the card
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .width(deleteWidth.dp)
                .fillMaxHeight()
                .alpha(if (offsetX.value < -10f) 1f else 0f)
                .background(Color(0xFFD32F2F), RoundedCornerShape(10.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = offsetX.value < -10f,
                    onClick = {
                        onSwipeOpenChange(false)
                        scope.launch {
                            // The delete strip is visible and clickable only once the card has
                            // slid more than 10 px left. The fade runs in a child coroutine beside
                            // the height collapse. onDelete waits for the collapse to finish, so
                            // the item is removed only after it has visually gone.
                            launch { cardAlpha.animateTo(0f) }
                            heightFraction.animateTo(0f)
                            onDelete()
                        }
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 2.dp, vertical = 6.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon scales by the same factor as the strip width, so it keeps its
                // proportion at larger font sizes.
                Icon(
                    imageVector = Icons.Filled.Delete,
                    contentDescription = stringResource(id = R.string.remove_alight_target),
                    modifier = Modifier.size((28f * scale).dp),
                    tint = Color.White
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(id = R.string.delete),
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // Drawn over the delete strip and shifted by offsetX. The lambda form of offset reads the
        // value at placement, so each drag frame moves the card without rebuilding its content.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .offset { IntOffset(offsetX.value.roundToInt(), 0) }
                .pointerInput(Unit) {
                    // On release the card opens if it passed half the strip width. With a 198 px
                    // strip, a release at -120 passes -99, so it animates to -198 and reports
                    // open; a release at -80 animates back to 0 and reports closed.
                    detectHorizontalDragGestures(
                        onDragEnd = {
                            val open = offsetX.value < -deleteWidthPx / 2f
                            scope.launch { offsetX.animateTo(if (open) -deleteWidthPx else 0f) }
                            onSwipeOpenChange(open)
                        },
                        onHorizontalDrag = { change, dragAmount ->
                            change.consume()
                            scope.launch {
                                // snapTo suspends, so it is launched. The clamp keeps the offset
                                // between fully open and rest, which blocks a right swipe past 0.
                                offsetX.snapTo((offsetX.value + dragAmount).coerceIn(-deleteWidthPx, 0f))
                            }
                        }
                    )
                },
            shape = RoundedCornerShape(10.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
            colors = CardDefaults.cardColors(containerColor = AlightCardBackground),
            onClick = {
                if (offsetX.value < 0f) {
                    // A tap on an open or partly open card only closes it. Clearing the key also
                    // re-enables taps on every card, because clickEnabled is false whenever any
                    // card is open.
                    onSwipeOpenChange(false)
                    scope.launch { offsetX.animateTo(0f) }
                } else if (clickEnabled) {
                    // Reached only when this card is at rest and no other card is open.
                    onFavoriteClick(favorite)
                }
            }
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // The icon has no pointer handling of its own; the long-press drag is attached
                    // to the wrapping item in AlightScreen.
                    Icon(
                        imageVector = Icons.Filled.Menu,
                        contentDescription = "\u62d6\u52d5\u6392\u5e8f",
                        modifier = Modifier.size(20.dp).padding(end = 2.dp),
                        tint = lavender
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The badge shows the first company; the tags below list every company again.
                    companies.firstOrNull()?.let { CompanyBadge(it) }
                    Spacer(modifier = Modifier.width(8.dp))
                    // The route number comes from the first target. Every target in a group shares
                    // the same route, so any of them would give the same text.
                    Text(
                        text = firstTarget?.routeNumber.orEmpty(),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.ExtraBold
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    companies.forEach { CompanyBadge(company = it, modifier = Modifier, size = CompanyBadgeSize.TINY) }
                    Spacer(modifier = Modifier.width(8.dp))
                    // The loaded route's destination wins over the one stored with the favourite.
                    val routeState = remember { mutableStateOf<BusRoute?>(null) }
                    // Keyed on the three route fields, so the lookup reruns only when the
                    // favourite points at a different route. While routeState stays null, the
                    // favourite's stored destination is shown.
                    LaunchedEffect(favorite.company, favorite.routeNumber, favorite.bound) {
                        lookupRoute(favorite, repository, routeState)
                    }
                    val route = routeState.value
                    val (destTc, destSc, destEn) = if (route != null) {
                        Triple(route.destTc, route.destSc, route.destEn)
                    } else {
                        Triple(favorite.destTc, favorite.destSc, favorite.destEn)
                    }
                    // A blank simplified name falls back to a conversion of the traditional one,
                    // so the simplified-language setting still gets text.
                    val destination = LangPrefs.localize(
                        destTc, destSc.takeUnless { it.isBlank() } ?: TextConverter.toSimplified(destTc), destEn
                    )
                    // Only a final parenthesised group that holds a digit and no nested brackets
                    // is removed, along with the spaces around it. For example, "Kowloon Station
                    // (Route 2)" becomes "Kowloon Station", while "Mong Kok (East)" is kept.
                    Text(
                        // Drop a trailing parenthesised part that contains a digit
                        text = destination.replace(Regex("\\s*\\([^()]*\\d[^()]*\\)\\s*$"), ""),
                        modifier = Modifier.weight(1f).basicMarquee(),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1
                    )
                }
                Spacer(modifier = Modifier.height(3.dp))
                // Read once per card. clockMode picks the branch below, and is24h is passed to the
                // clock formatter.
                val etaFormat = EtaTimeFormat.rememberEtaClockFormat()
                // Rows follow the list's order; AlightScreen sorts each group by seq before
                // passing it in.
                for (target in targets) {
                    // Keyed like AlightViewModel.targetKey; a missing key shows the no-ETA text.
                    val eta = etaMap["${target.company}_${target.routeNumber}_${target.bound}_${target.stopId}_${target.seq}"]
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Together with the next spacer, this indents each stop row by 18 dp.
                        Spacer(modifier = Modifier.width(14.dp))
                        Spacer(modifier = Modifier.width(4.dp))
                        // Same blank-to-converted fallback as the destination, here for the stop
                        // name.
                        val stopNameSc = target.stopNameSc.takeUnless { it.isBlank() }
                            ?: TextConverter.toSimplified(target.stopNameTc)
                        Text(
                            text = LangPrefs.localize(target.stopNameTc, stopNameSc, target.stopNameEn),
                            modifier = Modifier.weight(1f).basicMarquee(),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        val etaModifier = Modifier.basicMarquee()
                        // There are three forms: null shows the no-ETA text, clock mode shows the
                        // time of day, and otherwise the minutes are shown with a smaller unit
                        // label.
                        if (eta == null) {
                            Text(
                                text = stringResource(R.string.favorites_no_eta),
                                modifier = etaModifier,
                                color = AlightAccent,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                                maxLines = 1
                            )
                        } else if (etaFormat.clockMode) {
                            // The current time is read during composition, so the clock text
                            // changes only when the card recomposes, not as time passes.
                            Text(
                                text = stringResource(
                                    R.string.favorites_eta_clock,
                                    EtaTimeFormat.formatAfterMinutes(eta, System.currentTimeMillis(), etaFormat.is24h)
                                ),
                                modifier = etaModifier,
                                color = AlightAccent,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                                maxLines = 1
                            )
                        } else {
                            // The number and its unit are two Texts, so the unit can use 10 sp
                            // while the number uses 14 sp.
                            Row(modifier = etaModifier, verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    text = stringResource(R.string.favorites_eta_min, eta),
                                    color = AlightAccent,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                                Spacer(modifier = Modifier.width(2.dp))
                                Text(
                                    text = stringResource(R.string.favorites_minutes_unit),
                                    color = AlightAccent,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Alight tab screen for managing alight reminder targets.
 */
@Composable
fun AlightScreen(
    onRouteClick: (String, String, String, String, String) -> Unit,
    viewModel: AlightViewModel = viewModel()
) {
    // The screen reads isLoading, alightTargets, favorites, routeDirections and travelRemainingMap
    // from this state.
    val uiState by viewModel.uiState.collectAsState()
    // Remembered, so one repository serves every card's route lookups for the life of this
    // composition.
    val repository = remember { BusRepository(HKBusApp.instance.database) }

    // Runs on first composition and again whenever the setting flips, refreshing the view model
    // each time.
    val use24hFormat = EtaTimeFormat.rememberClockModeEnabled()
    LaunchedEffect(use24hFormat) {
        viewModel.refresh()
    }

    // Refresh ETAs whenever the screen comes back to the foreground
    val lifecycleOwner = LocalLifecycleOwner.current
    // Also keyed on the setting, so the observer is swapped when the setting changes; onDispose
    // removes the old observer before the new one is added. A newly added lifecycle observer is
    // brought up to the current state, so registering while resumed also delivers ON_RESUME at
    // once.
    DisposableEffect(lifecycleOwner, use24hFormat) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.refresh()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
        Surface(modifier = Modifier.fillMaxWidth(), shadowElevation = 2.dp) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.End
            ) {
                // Disabled while loading, so a tap cannot start a refresh before the current one
                // finishes.
                IconButton(
                    onClick = { viewModel.refresh() },
                    enabled = !uiState.isLoading
                ) {
                    Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
                }
            }
        }
        // The loading indicator replaces the list branch entirely. State remembered inside the
        // else branch, such as displayedGroups and openedKey, is dropped and rebuilt after each
        // loading phase.
        if (uiState.isLoading) {
            LoadingIndicator()
        } else if (uiState.alightTargets.isEmpty()) {
            // Shown when loading has finished with no targets at all.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(
                        imageVector = Icons.Filled.Schedule,
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        tint = lavender
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(id = R.string.no_alight_targets),
                        color = slateGray,
                        fontSize = 16.sp
                    )
                    Text(
                        text = stringResource(id = R.string.long_press_to_add_alight),
                        color = lavender,
                        fontSize = 12.sp
                    )
                }
            }
        } else {
            // Remembered, so the items key and the drag handler get the same lambda instance. It
            // reads first(), so it must only receive non-empty lists; groupBy never produces an
            // empty group.
            val groupKeyOf: (List<AlightTargetEntity>) -> String = remember {
                { targets -> targets.first().let { "${it.company}_${it.routeNumber}_${it.bound}" } }
            }

            // Group alight targets by (company, routeNumber, bound), sort each group by seq
            val routeGroups = remember(uiState.alightTargets) {
                // groupBy keeps keys in first-seen order, and each group is sorted by ascending
                // seq, so targets with seq 7 and 3 on one route become [3, 7]. This is recomputed
                // only when alightTargets changes.
                uiState.alightTargets
                    .groupBy { "${it.company}_${it.routeNumber}_${it.bound}" }
                    .values.map { targets -> targets.sortedBy { it.seq } }
            }

            // A separate mutable copy, so the drag handler can reorder groups directly; the effect
            // below merges new data into it.
            val displayedGroups = remember { SnapshotStateList<List<AlightTargetEntity>>() }
            // Key of the single card that is swiped open, or null when none is open. It is passed
            // to every card.
            var openedKey by remember { mutableStateOf<String?>(null) }
            val swipeStartX = remember { mutableStateOf(0f) }
            val swipeDeltaX = remember { mutableStateOf(0f) }

            // Keep the displayed groups in step with the grouped targets
            LaunchedEffect(routeGroups) {
                // Sync rule: groups whose key has vanished are removed, surviving groups are
                // replaced in place, and new groups are appended. Example: displayed [A,B,C] with
                // new groups [C,A,D] gives [A,C], then [A,C] with fresh data, then [A,C,D]. The
                // order of existing groups in routeGroups is ignored.
                val keys = routeGroups.map(groupKeyOf).toSet()
                displayedGroups.removeAll { groupKeyOf(it) !in keys }
                for (group in routeGroups) {
                    val index = displayedGroups.indexOfFirst { groupKeyOf(it) == groupKeyOf(group) }
                    if (index >= 0) {
                        // Replacing by index keeps the group at its current position while
                        // updating its targets.
                        displayedGroups[index] = group
                    } else {
                        displayedGroups.add(group)
                    }
                }
            }

            // Shared with AlightDragOffset and the drag handler, which both take it as an
            // argument.
            val listState = rememberLazyListState()
            // Key of the group being dragged, or null. dragOffset and itemOffset below are passed
            // to both drag helpers.
            val draggingKey = remember { mutableStateOf<String?>(null) }
            val dragOffset = remember { mutableStateOf(0f) }
            val itemOffset = remember { mutableStateOf(0f) }
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Items are keyed by group key, so each card keeps its own swipe and collapse
                // state when the list reorders. LazyColumn rejects duplicate keys; groupBy and the
                // merge above never produce two groups with the same key.
                items(items = displayedGroups, key = groupKeyOf) { targets ->
                    val first = targets.first()
                    val key = groupKeyOf(targets)
                    // The dragged group is raised and follows the finger; a long press starts the drag.
                    val isSelected = key == draggingKey.value
                    // The selected item is drawn with an 8 dp shadow. pointerInput restarts
                    // whenever the item's key changes.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .shadow(if (isSelected) 8.dp else 0.dp, RoundedCornerShape(10.dp))
                            .offset(AlightDragOffset(isSelected, listState, itemOffset, dragOffset, key))
                            .pointerInput(key, AlightDragGestureHandler(draggingKey, key, dragOffset, listState, itemOffset, viewModel, displayedGroups, groupKeyOf))
                    ) {
                        // Same format as the group key; it is used to look up route metadata for a
                        // group with no saved favourite.
                        val routeKey = "${first.company}_${first.routeNumber}_${first.bound}"
                        // A route without a saved favourite gets one built from the target and its route data.
                        val favorite = uiState.favorites.firstOrNull {
                            it.company == first.company && it.routeNumber == first.routeNumber && it.bound == first.bound
                        } ?: uiState.routeDirections[routeKey].let { meta ->
                            FavoriteEntity(
                                id = 0L,
                                company = first.company,
                                routeNumber = first.routeNumber,
                                bound = first.bound,
                                serviceType = meta?.serviceType ?: "",
                                stopId = first.stopId,
                                stopNameTc = first.stopNameTc,
                                stopNameEn = first.stopNameEn,
                                stopNameSc = first.stopNameSc,
                                destTc = meta?.destTc ?: "",
                                destEn = meta?.destEn ?: "",
                                originTc = meta?.originTc ?: "",
                                originEn = meta?.originEn ?: "",
                                seq = first.seq,
                                lat = first.lat,
                                lng = first.lng,
                                position = 0
                            )
                        }
                        // Cards accept taps only while no card is open. The route callback first
                        // receives the group key with the service type appended.
                        // CancelAlightAction's result is the delete callback. A card that reports
                        // itself closed clears openedKey.
                        AlightGroupCard(
                            repository = repository,
                            targets = targets,
                            favorite = favorite,
                            etaMap = uiState.travelRemainingMap,
                            clickEnabled = openedKey == null,
                            onFavoriteClick = { fav ->
                                onRouteClick(
                                    "${fav.company}_${fav.routeNumber}_${fav.bound}_${fav.serviceType}",
                                    fav.routeNumber, fav.company, fav.bound, fav.serviceType
                                )
                            },
                            onDelete = CancelAlightAction(viewModel, first),
                            openedKey = openedKey,
                            itemKey = key,
                            onSwipeOpenChange = { open -> openedKey = if (open) key else null }
                        )
                    }
                }
            }
        }
    }
}
