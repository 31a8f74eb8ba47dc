package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import com.welvonia.hkbuseasy.data.local.entities.FavoriteGroupEntity
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.ui.theme.seedGreen
import com.welvonia.hkbuseasy.ui.theme.slateGray
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseta.model.BusCompany
import com.welvonia.hkbuseta.model.EtaEntry
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Favourites tab: a header with the saved-stop count, refresh and the group menu, the group tabs,
 * then one card per route (company, route number and bound) of the selected group.
 *
 * @param onRouteClick Gets "company_route_bound_serviceType", route number, company, bound and
 * service type of the tapped favourite.
 * @param hideRefresh True hides the refresh control; the menu is shown either way.
 */
@Composable
fun FavoritesScreen(
    onRouteClick: (String, String, String, String, String) -> Unit,
    viewModel: FavoritesViewModel = viewModel(),
    hideRefresh: Boolean = false,
) {
    val uiState = viewModel.uiState.collectAsState()
    val refreshTick = viewModel.clockTick.collectAsState()
    val state = uiState.value
    val context = LocalContext.current
    val autoRefresh by remember { SettingsManager(context).autoRefreshFlow }.collectAsState(initial = true)

    // Refresh ETAs whenever the screen comes back to the foreground, while auto refresh is on.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, autoRefresh) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && autoRefresh) viewModel.refreshEtas()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        ResumeObserverDisposable(lifecycleOwner, observer)
    }
    LaunchedEffect(autoRefresh) { autoRefreshEtas(autoRefresh, viewModel) }

    // A deleted group falls back to the inbox.
    LaunchedEffect(state.selectedGroupId, state.groups) {
        if (state.groups.isNotEmpty()) selectGroupOrInbox(state.selectedGroupId, state.groups, viewModel)
    }

    // Cards are keyed "company_routeNumber_bound", the form reorderFavorites splits.
    val nameOf: (List<FavoriteEntity>) -> String = remember {
        { group -> group.first().let { "${it.company}_${it.routeNumber}_${it.bound}" } }
    }
    val grouped = remember(state.favorites, state.selectedGroupId) {
        state.favorites.filter { it.groupId == state.selectedGroupId }
            .groupBy { "${it.company}_${it.routeNumber}_${it.bound}" }
            .values.map { group -> group.sortedBy { it.seq } }
    }
    val displayed = remember { SnapshotStateList<List<FavoriteEntity>>() }
    LaunchedEffect(grouped) { syncGroupOrder(grouped, displayed, nameOf) }

    val listState = rememberLazyListState()
    val showFlag = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { collectScrollRequests(showFlag) }
    LaunchedEffect(showFlag.value, displayed.size) { scrollToEndWhenShown(displayed, listState, showFlag) }

    val draggedKey = remember { mutableStateOf<String?>(null) }
    val anchorOffset = remember { mutableStateOf(0f) }
    val dragDelta = remember { mutableStateOf(0f) }
    val openedKey = remember { mutableStateOf<String?>(null) }
    val menuExpanded = remember { mutableStateOf(false) }
    val showGroupDialog = remember { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxSize()) {
        FavoritesHeader(viewModel, state, hideRefresh, menuExpanded, showGroupDialog)
        FavoriteGroupTabRow(
            groups = state.groups,
            allGroups = state.groups,
            selectedId = state.selectedGroupId,
            onSelect = { viewModel.setQuery(it) },
            onReorder = { viewModel.reorderFavoriteGroups(it) },
        )
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (displayed.isEmpty()) {
                item { FavoritesEmptyContent() }
            }
            items(displayed.size, key = { nameOf(displayed[it]) }) { index ->
                FavoriteGroupListItem(
                    index, displayed, nameOf, draggedKey, listState, viewModel, anchorOffset, dragDelta,
                    displayed, viewModel.repository, state.networkErrorKeys, onRouteClick, uiState,
                    refreshTick, openedKey,
                )
            }
        }
    }

    if (showGroupDialog.value) {
        FavoriteGroupSettingsDialog(
            groups = state.groups,
            groupMap = state.groupCounts,
            onClose = { showGroupDialog.value = false },
            onCreate = { viewModel.addFavoriteGroup(it) },
            onRename = { group, name -> viewModel.renameFavoriteGroup(group.id, name) },
            onDelete = { viewModel.deleteFavoriteGroup(it.id) },
            onMove = { viewModel.reorderFavoriteGroups(it) },
        )
    }
}

/** Header row: logo, title with the saved-stop count, refresh control and the group menu. */
@Composable
private fun FavoritesHeader(
    viewModel: FavoritesViewModel,
    state: FavoritesUiState,
    hideRefresh: Boolean,
    menuExpanded: androidx.compose.runtime.MutableState<Boolean>,
    showGroupDialog: androidx.compose.runtime.MutableState<Boolean>,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(R.drawable.bus_logo), null, Modifier.size(56.dp))
        Spacer(Modifier.width(8.dp))
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The heart grows with the font scale, for example 20 × 1.5 = 30.
                Icon(Icons.Filled.Favorite, null, Modifier.size(20.dp * LocalDensity.current.fontScale), tint = seedGreen)
                Spacer(Modifier.width(6.dp))
                Text(stringResource(R.string.bottom_nav_favorites), color = seedGreen, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            }
            Text(stringResource(R.string.favorites_count, state.favorites.size), color = slateGray, fontSize = 11.sp)
        }
        Spacer(Modifier.weight(1f))
        // While refreshing a spinner stands in for the refresh button.
        if (!hideRefresh) {
            if (state.isRefreshing) {
                Box(Modifier.size(40.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(Modifier.size(28.dp).offset(x = (-4).dp), color = seedGreen, strokeWidth = 2.5.dp)
                }
            } else {
                IconButton(onClick = { viewModel.refreshEtas() }) {
                    Icon(Icons.Filled.Refresh, stringResource(R.string.action_refresh_position), tint = seedGreen)
                }
            }
        }
        Box {
            IconButton(onClick = { menuExpanded.value = !menuExpanded.value }) {
                Icon(Icons.Filled.MoreVert, stringResource(R.string.favorite_group_manage))
            }
            DropdownMenu(expanded = menuExpanded.value, onDismissRequest = { menuExpanded.value = false }) {
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.favorite_group_manage)) },
                    onClick = {
                        menuExpanded.value = false
                        showGroupDialog.value = true
                    },
                )
            }
        }
    }
}

/** Shown in place of the cards when the selected group has no favourites. */
@Composable
private fun FavoritesEmptyContent() {
    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.favorites_empty), color = slateGray, fontSize = 14.sp)
    }
}

/**
 * One route's favourites as a card: swipe left to reveal Delete, tap to open the route, the menu
 * moves the route to another group.
 *
 * @param etaMap ETAs keyed company_route_bound_stopId_seq.
 * @param unavailableKeys Stop keys whose last ETA fetch failed.
 * @param openedKey Key of the card currently swiped open, if any; another key closes this card.
 * @param onSwipe Reports this card swiped open (true) or closed (false).
 */
@Composable
fun FavoriteGroupCard(
    busRepository: BusRepository,
    favorites: List<FavoriteEntity>,
    etaMap: Map<String, List<EtaEntry>>,
    unavailableKeys: Set<String>,
    viewModel: FavoritesViewModel,
    nowMillis: Long,
    onDelete: () -> Unit,
    onSelect: (FavoriteEntity) -> Unit,
    openedKey: String?,
    groupKey: String,
    onSwipe: (Boolean) -> Unit,
    groups: List<FavoriteGroupEntity>,
    onAssignGroup: (String) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val swipeWidth = with(LocalDensity.current) { 72.dp.toPx() }
    val offsetAnim = remember { Animatable(0f) }
    // Height fraction and alpha run to 0 together when the card is deleted.
    val heightAnim = remember { Animatable(1f) }
    val alphaAnim = remember { Animatable(1f) }
    val favorite = favorites.first()
    val companies = favorites.mapNotNull { BusCompany.fromCode(it.company) }.distinct()

    // Opening another card closes this one.
    LaunchedEffect(openedKey) { SwipeSettleCheck(groupKey, openedKey ?: "", offsetAnim, swipeWidth, scope).run() }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(placeable.width, (heightAnim.value * placeable.height).toInt()) { placeable.place(0, 0) }
            }
            .graphicsLayer { alpha = alphaAnim.value }
            .clipToBounds(),
    ) {
        // Delete action revealed behind the card
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(Color(0xFFD32F2F), RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.CenterEnd,
        ) {
            Column(
                modifier = Modifier
                    .width(72.dp)
                    .fillMaxHeight()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = offsetAnim.value < -10f,
                    ) {
                        onSwipe(false)
                        scope.launch { confirmDelete(scope, onDelete, heightAnim, alphaAnim) }
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(Icons.Filled.Delete, null, tint = Color.White)
                Text(stringResource(R.string.delete), color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            }
        }
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .offset { IntOffset(offsetAnim.value.toInt(), 0) }
                .pointerInput(Unit, remember(swipeWidth) { DragGestureHandler(offsetAnim, swipeWidth, onSwipe, scope) }),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            onClick = {
                // A tap on a card swiped open (below -10) only closes it.
                if (offsetAnim.value < -10f) {
                    scope.launch { snapOffsetTo(offsetAnim, 0f) }
                    onSwipe(false)
                } else {
                    onSelect(favorite)
                }
            },
        ) {
            FavoriteGroupCardContent(
                favorite, favorites, viewModel, companies, busRepository, groups,
                { groupId -> if (groupId != null) onAssignGroup(groupId) },
                etaMap, nowMillis, unavailableKeys,
            )
        }
    }
}

/** A vertical dashed line down the horizontal centre, cut at the bottom edge. */
@Composable
fun DrawDashedLine(modifier: Modifier, color: Color) {
    Canvas(modifier) {
        val dashPx = 3.dp.toPx()
        val gapPx = 3.dp.toPx()
        val centerX = size.width / 2f
        var y = 0f
        while (y < size.height) {
            val dashEnd = min(y + dashPx, size.height)
            drawLine(color, Offset(centerX, y), Offset(centerX, dashEnd), strokeWidth = 1.5.dp.toPx())
            y = dashEnd + gapPx
        }
    }
}
