package com.welvonia.hkbuseasy.ui.search

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backspace
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.domain.models.SearchResult
import com.welvonia.hkbuseasy.domain.models.routeId
import com.welvonia.hkbuseasy.ui.theme.Primary
import com.welvonia.hkbuseasy.ui.theme.TextPrimary
import com.welvonia.hkbuseasy.ui.theme.TextSecondary
import com.welvonia.hkbuseasy.ui.theme.companyColors
import com.welvonia.hkbuseasy.ui.theme.lavender
import com.welvonia.hkbuseasy.ui.theme.seedGreen
import com.welvonia.hkbuseasy.ui.theme.slateGray
import com.welvonia.hkbuseasy.ui.theme.surfaceLight
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseta.model.BusCompany
import kotlinx.coroutines.flow.update
import java.util.Locale

/** The operators the filter row offers, in the order the settings list them. */
val companyCodes: List<String> = listOf("KMB", "CTB", "NLB", "MTR", "GMB")

/** Letter tokens of the keypad's fourth row. */
val firstExtraKeys: List<String> = listOf("A", "B", "C", "D", "E", "F", "H", "K")

/** Letter tokens of the keypad's fifth row. */
val secondExtraKeys: List<String> = listOf("M", "N", "P", "R", "S", "T", "W", "X")

/**
 * The search tab: the route-number field, the operator filter, the history (empty query), the
 * results or one expanded route number, and the route-number keypad. [onRouteClick] takes the
 * route id, number, company code, bound and service type; [onFavoriteAdded] runs after a result
 * was added to the favourites.
 */
@Composable
fun SearchScreen(
    onRouteClick: (String, String, String, String, String) -> Unit,
    onFavoriteAdded: () -> Unit,
    viewModel: SearchViewModel? = null,
) {
    val vm = viewModel ?: viewModel<SearchViewModel>()
    // The screen's copy of the view model's state; the item renderers read it through this holder.
    val uiState = remember(vm) { mutableStateOf(vm.uiState.value) }
    LaunchedEffect(vm) { vm.uiState.collect { uiState.value = it } }
    val companies by vm.companies.collectAsState()
    // Shown on entry; a press on the field shows it, a scroll of the list or a route tap hides it.
    val keypadVisible = remember { mutableStateOf(true) }
    val interactionSource = remember { MutableInteractionSource() }
    LaunchedEffect(vm) { RoutesLoader(vm).loadRoutes() }
    LaunchedEffect(interactionSource) {
        PressReleaseCollector(interactionSource, keypadVisible).collectPressReleases()
    }
    val scrollConnection = remember(keypadVisible) { RouteScrollConnection(keypadVisible) }

    val state = uiState.value
    // Only routes of the operators switched on in the filter are listed.
    val results = ArrayList(state.results.filter { it.company.code in companies })
    val expanded = ArrayList(state.expandedResults.filter { it.company.code in companies })
    // How many variants (distinct route ids) each route number has among the enabled operators.
    val variantCounts = remember(state.allRoutes, companies) {
        state.allRoutes.filter { it.company.code in companies }
            .distinctBy { it.routeId }
            .groupingBy { it.routeNumber.uppercase() }
            .eachCount()
    }
    // A route number is grouped when it has more variants than its rows in the results show; its
    // rows then offer the link that expands it.
    val resultGroups = LinkedHashMap<String, Int>()
    for ((number, rows) in results.groupBy { it.route.routeNumber }) {
        val count = variantCounts[number.uppercase()] ?: 0
        if (count > rows.distinctBy { it.route.routeId }.size) {
            resultGroups[number] = count
        }
    }

    Column(Modifier.fillMaxSize()) {
        SearchQueryRow(vm, interactionSource, uiState, keypadVisible)
        CompanyFilterRow(companies, vm)
        if (state.isLoading) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        state.errorRes?.let {
            Text(stringResource(it), Modifier.padding(horizontal = 12.dp), color = TextSecondary)
        }
        LazyColumn(
            Modifier
                .weight(1f)
                .fillMaxWidth()
                .nestedScroll(scrollConnection)
        ) {
            val expandedRouteNumber = state.expandedRouteNumber
            when {
                state.query.isBlank() -> {
                    val history = state.searchHistory
                    if (history.isNotEmpty()) {
                        item {
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(start = 12.dp, end = 4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    stringResource(R.string.history_title),
                                    Modifier.weight(1f),
                                    color = TextSecondary,
                                    fontSize = 14.sp
                                )
                                TextButton(onClick = { vm.clearHistory() }) {
                                    Text(stringResource(R.string.delete), fontSize = 16.sp)
                                }
                            }
                        }
                        val renderer = HistoryItemRenderer(history, vm)
                        items(history.size, null, ItemIndexC(history)) { index -> renderer(this, index) }
                    }
                }

                expandedRouteNumber != null -> {
                    item {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 12.dp, end = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                expandedRouteNumber,
                                Modifier.weight(1f),
                                color = TextPrimary,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // Collapses the expanded number back to the results.
                            IconButton(onClick = {
                                vm._uiState.update { it.copy(expandedRouteNumber = null, expandedResults = emptyList()) }
                            }) {
                                CloseIcon()
                            }
                        }
                    }
                    val renderer = FavoriteItemRenderer(expanded, vm, onRouteClick, uiState, onFavoriteAdded, keypadVisible)
                    items(expanded.size, ItemBlockB({ it.route.routeId }, expanded), ItemIndexB(expanded)) { index ->
                        renderer(this, index)
                    }
                }

                else -> {
                    val renderer = FavoriteItemRendererMap(
                        results, resultGroups, vm, onRouteClick, uiState, onFavoriteAdded, keypadVisible
                    )
                    items(results.size, ItemBlockA({ routeId(it.route) }, results), ItemIndexA(results)) { index ->
                        renderer(this, index)
                    }
                }
            }
        }
        AnimatedVisibility(keypadVisible.value) {
            Keypad(
                availableKeys(state),
                { key -> vm.updateQuery(uiState.value.query + key) },
                { vm.updateQuery(uiState.value.query.dropLast(1)) },
                { vm.updateQuery("") },
                { keypadVisible.value = false },
            )
        }
    }
}

/**
 * The characters that can follow the typed query in some route number: every character of every
 * route number while the query is empty, null while no route numbers are loaded.
 */
private fun availableKeys(state: SearchUiState): Set<Char>? {
    if (state.routeNumbers.isEmpty()) return null
    // Locale.ROOT keeps the upper-casing independent of the device locale.
    val upperQuery = state.query.uppercase(Locale.ROOT)
    val set = LinkedHashSet<Char>()
    for (routeNumber in state.routeNumbers) {
        if (upperQuery.isEmpty()) {
            routeNumber.forEach { set.add(it) }
            continue
        }
        var from = 0
        while (true) {
            val index = routeNumber.indexOf(upperQuery, from)
            if (index < 0) break
            // The character just past a match can come next; a match at the end adds nothing.
            val next = upperQuery.length + index
            if (next < routeNumber.length) {
                set.add(routeNumber[next])
            }
            // Advancing by one lets overlapping matches count.
            from = index + 1
        }
    }
    return set
}

/**
 * The route-number field: read-only (the keypad types into it), with the hint over it while the
 * query is empty. Its trailing icon shows or hides the keypad.
 */
@Composable
fun SearchQueryRow(
    viewModel: SearchViewModel,
    interactionSource: MutableInteractionSource,
    uiState: State<SearchUiState>,
    keypadVisible: MutableState<Boolean>,
) {
    Column(Modifier.padding(12.dp)) {
        Box(Modifier.fillMaxWidth()) {
            OutlinedTextField(
                value = uiState.value.query,
                onValueChange = { viewModel.updateQuery(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(58.dp),
                readOnly = true,
                textStyle = TextStyle(color = TextPrimary, fontSize = 24.sp),
                leadingIcon = { SearchLeadingIcon() },
                trailingIcon = {
                    IconButton(onClick = { keypadVisible.value = !keypadVisible.value }) {
                        KeyboardIcon()
                    }
                },
                singleLine = true,
                interactionSource = interactionSource,
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = Primary,
                    unfocusedBorderColor = TextSecondary.copy(alpha = 0.3f),
                ),
            )
            // Hint shown while the query is empty
            if (uiState.value.query.isEmpty()) {
                Text(
                    stringResource(R.string.search_desc),
                    Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 58.dp),
                    color = TextSecondary,
                    fontSize = 24.sp
                )
            }
        }
    }
}

/** One chip per operator (tapping turns it on or off) after a chip that turns all of them on. */
@Composable
private fun CompanyFilterRow(companies: Set<String>, viewModel: SearchViewModel) {
    Row(
        Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        FilterChip(
            selected = companies.containsAll(companyCodes),
            onClick = { viewModel.selectAllCompanies() },
            label = { Text(stringResource(R.string.search_companies_all)) }
        )
        for (code in companyCodes) {
            val enabled = code in companies
            val company = BusCompany.fromCode(code)
            FilterChip(
                selected = enabled,
                onClick = { viewModel.setCompanyEnabled(code, !enabled) },
                label = {
                    Text(company?.let { LangPrefs.localize(it.displayNameZh, it.displayNameSc, it.displayName) } ?: code)
                }
            )
        }
    }
}

/**
 * One search result: the operator badge with the favourite toggle under it, the destination and
 * origin, and the link that expands the route number, visible and clickable only when the number
 * is grouped and [onMultiSelect] is given. Tapping the card opens the route.
 */
@Composable
fun SearchResultItem(
    result: SearchResult,
    isGrouped: Boolean,
    onClick: () -> Unit,
    isFavorite: Boolean,
    onToggleFavorite: () -> Unit,
    onMultiSelect: (() -> Unit)? = null,
) {
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        val route = result.route
        Row(
            Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the two columns are weighted, so the link keeps its own width.
            Column(Modifier.weight(0.34f), verticalArrangement = Arrangement.Center) {
                CompactCompanyBadge(route.routeNumber, result.company, Modifier.fillMaxWidth())
                val interactionSource = remember { MutableInteractionSource() }
                // The favourite's icon, description, tint, label and label colour follow isFavorite.
                val tint = if (isFavorite) Color(0xFFE60012) else slateGray.copy(alpha = 0.5f)
                Row(
                    Modifier
                        .padding(start = 4.dp, top = 2.dp)
                        .clickable(interactionSource, null, onClick = onToggleFavorite),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        stringResource(
                            if (isFavorite) R.string.content_desc_remove_favorite else R.string.content_desc_add_favorite
                        ),
                        Modifier.size(13.dp),
                        tint = tint
                    )
                    Spacer(Modifier.width(2.dp))
                    Text(
                        stringResource(if (isFavorite) R.string.search_favorite_added else R.string.search_favorite_add),
                        color = tint,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
            Column(Modifier.weight(0.5f)) {
                Text(LangPrefs.localize(route.destTc, route.destSc, route.destEn), color = slateGray, fontSize = 18.sp)
                // The origin line is shown only when there is an origin.
                if (route.originTc.isNotEmpty()) {
                    Text(
                        stringResource(R.string.search_origin, LangPrefs.localize(route.originTc, route.originSc, route.originEn)),
                        color = lavender,
                        fontSize = 16.sp
                    )
                }
            }
            // When not clickable the link is drawn at alpha 0, so the columns keep their split.
            val clickable = isGrouped && onMultiSelect != null
            Text(
                stringResource(R.string.search_show_variants),
                Modifier
                    .alpha(if (clickable) 1f else 0f)
                    .clickable(enabled = clickable) { onMultiSelect?.invoke() },
                color = seedGreen,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textDecoration = TextDecoration.Underline
            )
        }
    }
}

/** The route number after a small operator tag in the operator's colour. */
@Composable
private fun CompactCompanyBadge(routeNumber: String, company: BusCompany, modifier: Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(companyColors[company.code] ?: slateGray)
                .padding(horizontal = 4.dp, vertical = 2.dp)
        ) {
            Text(
                LangPrefs.localize(company.shortZh, company.shortZh, company.code),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(Modifier.width(6.dp))
        Text(routeNumber, color = TextPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * The route-number keypad: digits, then the letter tokens. A key is enabled while its character is
 * in [availableKeys] (all keys while that is null). Back hides the keypad.
 */
@Composable
fun Keypad(
    availableKeys: Set<Char>?,
    onKey: (String) -> Unit,
    onBackspace: () -> Unit,
    onClear: () -> Unit,
    onHide: () -> Unit,
) {
    BackHandler(onBack = onHide)
    val isEnabled: (String) -> Boolean = { key -> availableKeys == null || key[0] in availableKeys }
    Surface(Modifier.fillMaxWidth(), shadowElevation = 8.dp) {
        // Rows one to three hold digits, "0" after 7, 8 and 9; action keys end rows one and two.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                NumberKey("1", onKey, isEnabled("1"))
                NumberKey("2", onKey, isEnabled("2"))
                NumberKey("3", onKey, isEnabled("3"))
                ActionKey(onBackspace) { BackspaceIcon() }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                NumberKey("4", onKey, isEnabled("4"))
                NumberKey("5", onKey, isEnabled("5"))
                NumberKey("6", onKey, isEnabled("6"))
                ActionKey(onClear) { ClearKeyLabel() }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                NumberKey("7", onKey, isEnabled("7"))
                NumberKey("8", onKey, isEnabled("8"))
                NumberKey("9", onKey, isEnabled("9"))
                NumberKey("0", onKey, isEnabled("0"))
            }
            // A divider separates the digit rows from the two token rows.
            HorizontalDivider(Modifier.padding(vertical = 2.dp), color = TextSecondary.copy(alpha = 0.2f))
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                for (token in firstExtraKeys) {
                    TokenKey(token, onKey, isEnabled(token))
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                for (token in secondExtraKeys) {
                    TokenKey(token, onKey, isEnabled(token))
                }
            }
        }
    }
}

/** A digit key: types [label]. */
@Composable
fun NumberKey(label: String, onKey: (String) -> Unit, enabled: Boolean) {
    KeyBox(label, onKey, enabled, 64, 48, 22)
}

/** A letter key: types [label]. */
@Composable
fun TokenKey(label: String, onKey: (String) -> Unit, enabled: Boolean) {
    KeyBox(label, onKey, enabled, 32, 40, 16)
}

@Composable
private fun KeyBox(label: String, onKey: (String) -> Unit, enabled: Boolean, width: Int, height: Int, fontSize: Int) {
    Box(
        Modifier
            .size(width.dp, height.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(surfaceLight)
            // A disabled key still takes the tap but types nothing.
            .clickable { if (enabled) onKey(label) },
        contentAlignment = Alignment.Center
    ) {
        Text(
            label,
            color = if (enabled) TextPrimary else TextSecondary.copy(alpha = 0.3f),
            fontSize = fontSize.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/** A key of the digit rows that runs [onClick] and shows [content]. */
@Composable
fun ActionKey(onClick: () -> Unit, content: @Composable () -> Unit) {
    Box(
        Modifier
            .size(64.dp, 48.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(surfaceLight)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

// The shared pieces the screen draws.

@Composable
private fun SearchLeadingIcon() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.Search, null, Modifier.size(28.dp).padding(top = 4.dp))
        Spacer(Modifier.width(6.dp))
    }
}

@Composable
private fun KeyboardIcon() {
    Icon(Icons.Filled.Keyboard, stringResource(R.string.item_search_bar_keyboard), Modifier.size(40.dp), tint = seedGreen)
}

@Composable
private fun CloseIcon() {
    Icon(Icons.Filled.Close, stringResource(R.string.search_bar_close_icon_description))
}

@Composable
private fun BackspaceIcon() {
    Icon(Icons.Filled.Backspace, stringResource(R.string.item_search_bar_backspace), tint = Color(0xFF334155))
}

@Composable
private fun ClearKeyLabel() {
    Text(
        stringResource(R.string.item_search_bar_home),
        color = Color(0xFF334155),
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold
    )
}
