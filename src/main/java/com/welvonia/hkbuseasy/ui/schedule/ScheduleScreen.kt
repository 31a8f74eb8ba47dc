/*
 * Shows a bus route timetable with Compose. ScheduleDestination reads the navigation arguments and
 * passes them to ScheduleScreen, which asks the view model to load and shows a spinner until the
 * state is Ready with a seed. ScheduleContent chooses which directions to show from the bound,
 * orders the two ends of the title to match, and lists one DirectionCard per direction. Each card
 * works out its first and last times and hands each day group to DayGroupSection. The helper
 * functions move 00:00–03:59 past midnight, so late-night trips sort after evening ones, and
 * LangPrefs.mode is read during composition to pick English, simplified or unconverted text.
 */
package com.welvonia.hkbuseasy.ui.schedule

import android.graphics.Color
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.data.repository.DayGroup
import com.welvonia.hkbuseasy.data.repository.Direction
import com.welvonia.hkbuseasy.data.repository.TimetableSeed
import com.welvonia.hkbuseasy.data.repository.Window
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseasy.util.TextConverter
import com.welvonia.hkbuseasy.ui.theme.seedGreen as BrandPrimary
import com.welvonia.hkbuseasy.ui.theme.slateGray as TextMuted
import com.welvonia.hkbuseasy.ui.theme.darkGreen as TextPrimary

/** 去掉名稱尾部以空白起首的括號部分（例如 " (xxx)"、" （xxx）"）。 */
fun stripBracketSuffix(s: String?): String {
    // A null name becomes "", so callers can compare results without null checks.
    val t = (s ?: "").trim()
    // Matches the first whitespace followed by an ASCII or full-width opening bracket; a bracket
    // with no space before it, as in "Central(X)", is left alone.
    val m = Regex("""\s[（(]""").find(t)
    // Example: "Central (Exchange Square)" gives "Central"; with no match the trimmed input is
    // returned unchanged.
    return if (m != null && m.range.first > 0) t.substring(0, m.range.first).trim() else t
}

/** "HH:MM" 轉分鐘數；深夜（00:00–03:59）加 24 小時。 */
fun parseMinutes(time: String): Int? {
    // Anything other than exactly one colon, or a non-numeric part, gives null, so callers drop
    // that value.
    val parts = time.split(":")
    if (parts.size != 2) return null
    val h = parts[0].toIntOrNull() ?: return null
    val m = parts[1].toIntOrNull() ?: return null
    val base = h * 60 + m
    // Example: "23:59" gives 1439, while "00:30" gives 30 + 1440 = 1470, so it sorts after 23:59;
    // "04:00" (240) is not shifted.
    return if (base < 240) base + 1440 else base   // 00:00–03:59 → 視為晚一天
}

/**
 * Reverses parseMinutes for display.
 */
fun formatMinutes(total: Int): String {
    // Folds any total into 0–1439; the extra + 1440 keeps negatives in range, so 1470 gives
    // "00:30" and -30 gives "23:30".
    val t = ((total % 1440) + 1440) % 1440
    return "%02d:%02d".format(t / 60, t % 60)
}

@Composable
fun ScheduleScreen(
    route: String,
    company: String,
    bound: String,
    onBack: () -> Unit,
    gmbRouteId: String,
    vm: ScheduleViewModel = viewModel()
) {
    // Keyed on all four inputs, so vm.load runs once per distinct combination rather than on every
    // recomposition.
    LaunchedEffect(route, company, bound, gmbRouteId) {
        vm.load(route, company, bound, gmbRouteId)
    }

    // Each new uiState value recomposes the screen.
    val ui by vm.uiState.collectAsState()

    // Zero content insets mean the Scaffold adds no system-bar padding to innerPadding.
    Scaffold(
        topBar = {},
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->
        val ready = ui as? ScheduleUiState.Ready
        val seed = ready?.seed
        if (seed == null) {
            Box(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else {
            // A missing note is passed as "", and showNote is true only when Ready says so.
            ScheduleContent(
                seed = seed,
                bound = bound,
                routeNumber = route,
                company = company,
                note = ready?.note ?: "",
                showNote = ready?.showNote == true,
                modifier = Modifier.padding(innerPadding)
            )
        }
    }
}

@Composable
fun ScheduleContent(
    seed: TimetableSeed,
    bound: String,
    routeNumber: String,
    company: String,
    note: String,
    showNote: Boolean,
    modifier: Modifier
) {
    // Color.parseColor throws on text it cannot read; runCatching turns that into the brand
    // colour.
    val routeColor = runCatching { ComposeColor(Color.parseColor(seed.color)) }
        .getOrDefault(ComposeColor(BrandPrimary.value))
    // Only "I", in either case, counts as inbound; "O", "" or any other value is treated as
    // outbound.
    val isInbound = bound.equals("I", ignoreCase = true)

    // 以第一個方向的名稱（去括號後）分組：回程顯示另一組方向
    val firstKey = stripBracketSuffix(seed.directions.firstOrNull()?.name)
    val sameAsFirst = seed.directions.filter { stripBracketSuffix(it.name) == firstKey }
    val others = seed.directions.filter { stripBracketSuffix(it.name) != firstKey }
    // Example: with directions "A開", "A開 (經X)" and "B開", outbound shows the first two and inbound
    // shows "B開". If every direction has the first key, inbound falls to else and shows all of
    // them.
    val shown = when {
        seed.directions.size <= 1 -> seed.directions
        !isInbound && sameAsFirst.isNotEmpty() -> sameAsFirst
        isInbound && others.isNotEmpty() -> others
        else -> seed.directions
    }

    // LangPrefs.mode is a key, so the title is rebuilt when the language changes between
    // recompositions.
    val title = remember(seed, shown, LangPrefs.mode) {
        val isEnglish = LangPrefs.mode == LangPrefs.Mode.ENGLISH
        val name = if (isEnglish) {
            seed.routeNameEn ?: seed.routeName
        } else if (LangPrefs.mode == LangPrefs.Mode.SIMPLIFIED) {
            TextConverter.toSimplified(seed.routeName)
        } else {
            seed.routeName
        }
        // A name that does not split into exactly two ends is shown unchanged.
        val ends = name.split("↔").map { it.trim() }
        if (ends.size == 2) {
            // The first shown direction's origin decides which end is listed first.
            val first = shown.firstOrNull()
            // 以顯示方向的起點決定兩端次序
            val origin = if (isEnglish) {
                (first?.nameEn ?: first?.name ?: "")
                    .removePrefix("Departure from ")
                    .substringBefore(" (")
                    .substringBefore("（")
                    .trim()
            } else {
                // For Chinese, a trailing 開 and then 起 are stripped so the station name can be
                // compared with an end of the route name; in English the "Departure from " prefix
                // and any bracket suffix are removed instead.
                val o = (first?.name ?: first?.nameEn ?: "")
                    .removeSuffix("開")
                    .removeSuffix("起")
                    .trim()
                if (LangPrefs.mode == LangPrefs.Mode.SIMPLIFIED) TextConverter.toSimplified(o) else o
            }
            when {
                // Example: for "A ↔ B", origin "A" keeps A first and origin "B" gives "B ↔ A". An
                // origin matching neither end is swapped only for inbound. Matched cases are
                // rebuilt with single spaces around the arrow.
                origin.isEmpty() -> name
                origin == ends[0] -> "${ends[0]} ↔ ${ends[1]}"
                origin == ends[1] -> "${ends[1]} ↔ ${ends[0]}"
                isInbound -> "${ends[1]} ↔ ${ends[0]}"
                else -> name
            }
        } else {
            name
        }
    }

    LazyColumn(
        modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(routeNumber, color = routeColor, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.width(12.dp))
                Text(title, fontSize = 14.sp, maxLines = 2)
            }
        }
        // The banner row exists only when the state asks for it.
        if (showNote) {
            item {
                ProviderBanner(company, note)
            }
        }
        // One card per chosen direction, all drawn in the same route colour.
        items(shown) { direction ->
            DirectionCard(seed, direction, routeColor)
        }
    }
}

@Composable
fun DirectionCard(seed: TimetableSeed, direction: Direction, routeColor: ComposeColor) {
    // 首班／尾班：取所有班次及時段端點的最早與最晚
    val (first, last) = remember(seed, direction) {
        // A window adds its start and its end, and a blank or unparseable end counts as the start.
        // A window whose start does not parse adds nothing, and listed times that do not parse are
        // skipped.
        val minutes = direction.days.flatMap { group ->
            val fromWindows = (group.windows ?: emptyList()).flatMap { window ->
                val start = parseMinutes(window.startTime)
                if (start != null) {
                    var end = start
                    if (!window.endTime.isBlank()) {
                        val parsedEnd = parseMinutes(window.endTime)
                        if (parsedEnd != null) end = parsedEnd
                    }
                    listOf(start, end)
                } else {
                    emptyList()
                }
            }
            val fromTimes = (group.times ?: emptyList()).mapNotNull { parseMinutes(it) }
            fromWindows + fromTimes
        }
        // Because parseMinutes moves early hours past midnight, trips at 05:30, 23:00 and 00:30
        // give first "05:30" and last "00:30" (1470), not the reverse.
        if (minutes.isEmpty()) "" to ""
        else formatMinutes(minutes.min()) to formatMinutes(minutes.max())
    }

    Surface(
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, ComposeColor(0xFFE0E0E0))
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // An empty Chinese name falls back to the English name, or to "".
                Text(
                    direction.name.ifEmpty { direction.nameEn ?: "" },
                    modifier = Modifier.weight(1f),
                    color = routeColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
                // No parseable time leaves first empty, so the range text is hidden.
                if (first.isNotEmpty()) {
                    Text("$first – $last", color = TextMuted, fontSize = 12.sp)
                }
            }
            Spacer(Modifier.height(8.dp))
            DayGroupList(direction)
        }
    }
}

@Composable
fun DayGroupList(direction: Direction) {
    // Every group, the last one included, is followed by an 8 dp gap.
    direction.days.forEach { group ->
        DayGroupSection(group)
        Spacer(Modifier.height(8.dp))
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DayGroupSection(group: DayGroup) {
    val windows: List<Window> = group.windows ?: emptyList()
    val times: List<String> = group.times ?: emptyList()

    // Recomputed only when the group or the language mode changes.
    val label = remember(group, LangPrefs.mode) {
        val s = LangPrefs.localize(group.day, null, group.dayEn)
        if (LangPrefs.mode == LangPrefs.Mode.SIMPLIFIED) TextConverter.toSimplified(s) else s
    }

    // 星期日／公眾假期紅色、星期六藍色、其他深灰
    val headerColor =
        if (label.contains("星期日") || label.contains("Sunday") || label.contains("Sun")
            || label.contains("公眾") || label.contains("公众") || label.contains("假日")
            || label.contains("Holiday") || label.contains("PH")
        ) ComposeColor(0xFFD32F2F)
        else if (label.contains("星期六") || label.contains("Sat")) ComposeColor(0xFF1976D2)
        else ComposeColor(0xFF1F2937)

    // The holiday test runs before the Saturday test, so a label such as "星期六及公眾假期" gets the red
    // header.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(6.dp),
        color = headerColor
    ) {
        Text(
            label,
            color = ComposeColor.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp)
        )
    }
    Spacer(Modifier.height(6.dp))

    // The period and interval table, with its header row, is drawn only when the group has
    // windows.
    if (windows.isNotEmpty()) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(ComposeColor(0xFFF2F2F2))
                .padding(horizontal = 10.dp, vertical = 5.dp)
        ) {
            Text(
                stringResource(R.string.schedule_period),
                modifier = Modifier.weight(1f),
                color = TextMuted,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                softWrap = false,
                maxLines = 1
            )
            Text(
                stringResource(R.string.schedule_interval),
                modifier = Modifier.width(96.dp),
                color = TextMuted,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                softWrap = false,
                maxLines = 1
            )
        }
        // The 96 dp interval column keeps labels lined up under the header, one row per window.
        windows.forEachIndexed { index, window ->
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 4.dp)) {
                // A window with no end time shows only its start.
                val timeRange = if (window.endTime.isBlank()) window.startTime
                                else "${window.startTime}–${window.endTime}"
                // Rows labelled "—" are drawn muted and italic to set them apart from rows with a
                // real interval.
                Text(
                    timeRange,
                    modifier = Modifier.weight(1f),
                    color = if (window.label == "—") TextMuted else TextPrimary,
                    fontSize = 13.sp,
                    fontStyle = if (window.label == "—") FontStyle.Italic else FontStyle.Normal,
                    softWrap = false,
                    maxLines = 1
                )
                Text(
                    window.label,
                    modifier = Modifier.width(96.dp),
                    color = if (window.label == "—") TextMuted else BrandPrimary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    softWrap = false,
                    maxLines = 1
                )
            }
            // Dividers go only between rows, never after the last.
            if (index < windows.size - 1) {
                HorizontalDivider(thickness = 1.dp, color = ComposeColor(0xFFEEEEEE))
            }
        }
        // The gap is added only when a list of times follows the table.
        if (times.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
        }
    }

    // Times are shown as the raw strings, in list order, as chips that wrap onto new lines; they
    // are not parsed or sorted here.
    if (times.isNotEmpty()) {
        // 流式換列顯示
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            times.forEach { t ->
                Surface(
                    shape = RoundedCornerShape(6.dp),
                    color = MaterialTheme.colorScheme.background,
                    tonalElevation = 1.dp
                ) {
                    Text(
                        t,
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onSurface,
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp)
                    )
                }
            }
        }
    }
}

/**
 * Draws the note for the given operator, tinted in that operator's colour. The code is uppercased,
 * so "kmb" and "KMB" match, and any unknown code uses the brand colour.
 */
@Composable
fun ProviderBanner(company: String, message: String) {
    // 供應商專屬色
    val providerColor = when (company.uppercase()) {
        "CTB" -> ComposeColor(0xFFF4A900)
        "GMB" -> ComposeColor(0xFF00A851)
        "KMB" -> ComposeColor(0xFFE60012)
        "MTR" -> ComposeColor(0xFF1565C0)
        "NLB" -> ComposeColor(0xFF007A33)
        else -> BrandPrimary
    }
    // The same colour at 8% alpha fills the banner and at 30% alpha draws its border.
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
        shape = RoundedCornerShape(12.dp),
        color = providerColor.copy(alpha = 0.08f),
        border = BorderStroke(1.dp, providerColor.copy(alpha = 0.3f))
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(company.uppercase(), color = providerColor, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.width(8.dp))
            Text(message, fontSize = 13.sp)
        }
    }
}

/**
 * The schedule/… destination: a missing route number or company is "", a missing bound "O", a
 * missing GMB route id "".
 */
@Composable
fun ScheduleDestination(entry: NavBackStackEntry, navController: NavHostController) {
    // A null arguments bundle makes every value take its default.
    val args = entry.arguments
    ScheduleScreen(
        route = args?.getString("routeNumber") ?: "",
        company = args?.getString("company") ?: "",
        bound = args?.getString("bound") ?: "O",
        onBack = { navController.popBackStack() },
        gmbRouteId = args?.getString("gmbRouteId") ?: "",
    )
}
