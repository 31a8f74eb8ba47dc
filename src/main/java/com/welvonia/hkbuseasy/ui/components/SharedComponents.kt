/*
 * Shared Compose pieces for the bus screens: company markers, destination text, error and loading
 * placeholders, ETA displays, and the nearby-route and stop cards. ETA data goes from a list of
 * EtaEntry through filterUpcomingEtas, which drops departed entries, into EtaList and EtaRow or
 * into the route card's ETA column. These choose a colour from the minutes left and show either a
 * clock time or a minute count through EtaMinutesText. The two public cards set up clicks, shape,
 * border and background, then pass the layout to private body composables. The stop card turns its
 * state flags into one colour by a fixed priority and passes it down, so its border, side bar and
 * start/end label match. Language and clock format are read from LangPrefs and EtaTimeFormat each
 * time these composables run.
 */
package com.welvonia.hkbuseasy.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.NearMe
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import com.welvonia.hkbuseasy.domain.models.isArriving
import com.welvonia.hkbuseasy.domain.models.minutesUntil
import com.welvonia.hkbuseasy.ui.theme.TextMuted
import com.welvonia.hkbuseasy.ui.theme.TextPrimary
import com.welvonia.hkbuseasy.ui.theme.TextSecondary
import com.welvonia.hkbuseasy.ui.theme.baseFontSize
import com.welvonia.hkbuseasy.ui.theme.companyColors
import com.welvonia.hkbuseasy.ui.theme.ctbColor
import com.welvonia.hkbuseasy.ui.theme.darkGreen
import com.welvonia.hkbuseasy.ui.theme.deepRed
import com.welvonia.hkbuseasy.ui.theme.errorLightBg
import com.welvonia.hkbuseasy.ui.theme.errorRed
import com.welvonia.hkbuseasy.ui.theme.gmbColor
import com.welvonia.hkbuseasy.ui.theme.highlightColor
import com.welvonia.hkbuseasy.ui.theme.kmbColor
import com.welvonia.hkbuseasy.ui.theme.kmbSecondary
import com.welvonia.hkbuseasy.ui.theme.lavender
import com.welvonia.hkbuseasy.ui.theme.mtrColor
import com.welvonia.hkbuseasy.ui.theme.mutedText
import com.welvonia.hkbuseasy.ui.theme.nlbColor
import com.welvonia.hkbuseasy.ui.theme.orangeHighlight
import com.welvonia.hkbuseasy.ui.theme.paleGreen
import com.welvonia.hkbuseasy.ui.theme.seedGreen
import com.welvonia.hkbuseasy.ui.theme.slateGray
import com.welvonia.hkbuseasy.ui.theme.white
import com.welvonia.hkbuseasy.util.EtaTimeFormat
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseta.model.BusCompany
import com.welvonia.hkbuseta.model.EtaEntry
import kotlinx.coroutines.launch

@Composable
fun CompanyBadge(
    company: BusCompany,
    modifier: Modifier = Modifier,
    size: CompanyBadgeSize = CompanyBadgeSize.TINY,
) {
    // TINY picks a drawable per company. This when has no else branch, so it must cover every
    // BusCompany case. A new company needs a branch here and in the other company whens in this
    // file.
    if (size == CompanyBadgeSize.TINY) {
        val iconRes = when (company) {
            BusCompany.KMB -> R.drawable.ic_kmb
            BusCompany.CTB -> R.drawable.ic_ctb
            BusCompany.MTR -> R.drawable.ic_mtr
            BusCompany.NLB -> R.drawable.ic_nlb
            BusCompany.GMB -> R.drawable.ic_gmb
        }
        // The company code doubles as the accessibility label, so screen readers hear the code
        // rather than a full name.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = company.code,
            modifier = modifier
        )
    } else {
        val bgColor = when (company) {
            BusCompany.KMB -> kmbColor
            BusCompany.CTB -> errorLightBg
            BusCompany.MTR -> mtrColor
            BusCompany.NLB -> nlbColor
            BusCompany.GMB -> gmbColor
        }
        val textColor = if (company == BusCompany.CTB) Color.Black else Color.White
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(size.cornerRadius),
            color = bgColor,
        ) {
            Text(
                text = company.code,
                color = textColor,
            )
        }
    }
}

@Composable
fun RouteHeader(
    text: String,
    company: BusCompany,
    modifier: Modifier,
    showBadge: Boolean = true,
) {
    // Top alignment keeps the route number level with the top of the 36 dp colour bar when the
    // number's line is shorter.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) {
        // showBadge toggles only the colour bar and its 8 dp spacer. The TINY badge after the text
        // is drawn in both cases.
        if (showBadge) {
            CompanyColorBar(company = company)
            Spacer(Modifier.width(8.dp))
        }
        Text(
            text = text,
            color = darkGreen,
            fontSize = 24.sp,
            fontWeight = FontWeight.ExtraBold,
        )
        Spacer(Modifier.width(4.dp))
        // The caller's modifier is not passed on here, so the badge keeps its drawable's own size.
        CompanyBadge(company = company, size = CompanyBadgeSize.TINY)
    }
}

@Composable
fun CompanyColorBar(
    company: BusCompany,
    modifier: Modifier = Modifier,
    width: Float = 4f,
    height: Float = 36f,
) {
    // The 2 dp radius is shared by both branches: it clips the CTB stripes and shapes the solid
    // background.
    val shape = RoundedCornerShape(2.dp)
    // CTB gets three stacked stripes weighted 2:1:1. At the default 36 dp height that is 18, 9 and
    // 9 dp, the same split as the CTB gradient in EtaList. The clip after sizing rounds the outer
    // stripes' corners.
    if (company == BusCompany.CTB) {
        Column(
            modifier = modifier
                .width(width.dp)
                .height(height.dp)
                .clip(shape),
            verticalArrangement = Arrangement.Top,
        ) {
            Box(Modifier.fillMaxWidth().weight(2f).background(errorLightBg))
            Box(Modifier.fillMaxWidth().weight(1f).background(kmbSecondary))
            Box(Modifier.fillMaxWidth().weight(1f).background(ctbColor))
        }
    } else {
        // Other companies are looked up by code in companyColors. A missing code falls back to
        // seedGreen instead of failing.
        val color = companyColors[company.code] ?: seedGreen
        Box(
            modifier.width(width.dp)
                .height(height.dp)
                .background(color, shape),
        )
    }
}

/**
 * "To Destination" with a smaller "To"/"往" prefix and larger destination name.
 */
@Composable
fun DestinationText(
    destination: String,
    color: Color,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // Every mode other than ENGLISH gets the Chinese prefix. The mode is read during composition,
    // so a change shows once this text recomposes.
    val prefix = if (LangPrefs.mode == LangPrefs.Mode.ENGLISH) "To " else "往 "
    Text(
        text = buildAnnotatedString {
            // Both spans use the caller's colour. Only size and weight differ, so the prefix reads
            // as a quieter lead-in to the name.
            withStyle(SpanStyle(color = color, fontSize = 14.sp, fontWeight = FontWeight.Normal)) {
                append(prefix)
            }
            withStyle(SpanStyle(color = color, fontSize = 18.sp, fontWeight = FontWeight.ExtraBold)) {
                append(destination)
            }
        },
        modifier = modifier,
        maxLines = maxLines,
        overflow = overflow,
    )
}

@Composable
fun ErrorMessage(
    message: String,
    onRetry: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // fillMaxSize lets the message take the whole area it is given and centres it there, so it is
    // meant to fill a screen or pane.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                imageVector = Icons.Filled.Error,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = errorRed,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = message,
                color = slateGray,
                fontSize = 14.sp,
            )
            // The retry button and its 12 dp spacer appear only when a callback is given. A null
            // onRetry leaves icon and message alone.
            if (onRetry != null) {
                Spacer(Modifier.height(12.dp))
                Button(onClick = onRetry) {
                    Text(stringResource(R.string.retry))
                }
            }
        }
    }
}

@Composable
fun EtaRow(
    entry: EtaEntry,
    nowMillis: Long,
    fontSize: TextUnit,
    modifier: Modifier = Modifier,
) {
    // Both values are computed once from the same nowMillis, so colour, label and number agree
    // within one frame.
    val minutes = entry.minutesUntil(nowMillis)
    val arriving = entry.isArriving(nowMillis)
    // The first matching branch wins. With colour coding off everything is slateGray. Otherwise
    // arriving or 1 minute or less is mutedText, 2 to 5 minutes is paleGreen (the <=2 and <=5
    // branches give the same colour), and more is deepRed. For example, 3 minutes gives paleGreen
    // and 7 gives deepRed.
    val minutesColor = when {
        !EtaTimeFormat.rememberClockModeEnabled() -> slateGray
        arriving -> mutedText
        minutes <= 1 -> mutedText
        minutes <= 2 -> paleGreen
        minutes <= 5 -> paleGreen
        else -> deepRed
    }
    // Only an arriving entry gets a text label. Every other case leaves it null, which sends
    // display to the minute count below.
    val labelText: String? = when {
        arriving -> stringResource(R.string.eta_arriving)
        else -> null
    }
    // The clock format is remembered separately from the colour-coding switch above. Colour and
    // text style are therefore decided by two independent reads.
    val fmt = EtaTimeFormat.rememberEtaClockFormat()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Filled.AccessTime,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = minutesColor,
        )
        // Order matters. In clock mode an arriving bus shows the clock time for 0 minutes from
        // now, at full size. Outside clock mode it shows the arriving label. Any other entry falls
        // through to EtaMinutesText.
        when {
            fmt.clockMode && arriving -> Text(
                text = EtaTimeFormat.formatAfterMinutes(0, nowMillis, fmt.is24h),
                color = minutesColor,
                fontSize = fontSize,
                fontWeight = FontWeight.Bold,
            )
            // The label is 2 sp smaller than the given size: 16 sp input gives a 14 sp label.
            labelText != null -> Text(
                text = labelText,
                color = minutesColor,
                fontSize = (fontSize.value - 2f).sp,
                fontWeight = FontWeight.Bold,
            )
            else -> EtaMinutesText(
                minutes = minutes,
                nowMillis = nowMillis,
                color = minutesColor,
                fontSize = fontSize,
                weight = FontWeight.Bold,
            )
        }
    }
}

@Composable
fun EtaList(
    list: List<EtaEntry>,
    modifier: Modifier = Modifier,
    highlightFirst: Boolean,
    showCompanyDots: Boolean = false,
    maxItems: Int,
    nowMillis: Long,
) {
    // Filtering comes first, so the empty check, the company count and the item cap all see only
    // upcoming entries.
    val eta = filterUpcomingEtas(list, nowMillis)
    val density = LocalDensity.current
    // At a font scale of 1.3 or more, at most two ETAs are shown. maxItems 3 becomes 2, while
    // maxItems 1 stays 1.
    val effective = if (density.fontScale >= 1.3f) minOf(maxItems, 2) else maxItems
    // A list whose entries have all departed lands here as well, not only an empty input.
    if (eta.isEmpty()) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Filled.AccessTime,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = slateGray,
            )
            Text(
                text = stringResource(R.string.eta_empty),
                color = slateGray,
                fontSize = 13.sp,
                fontWeight = FontWeight.ExtraBold,
            )
        }
    } else {
        // Show the company bar when forced or when the ETAs come from more than one company
        val showBar = showCompanyDots || eta.map { it.company }.distinct().size > 1
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // take throws on a negative count, so maxItems must not be negative. Zero gives an
            // empty Row. Entries keep their input order.
            eta.take(effective).forEachIndexed { i, entry ->
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The caption number is the position among shown entries, starting from 1, not
                    // the position in the original list.
                    if (highlightFirst) {
                        Text(
                            text = "${stringResource(R.string.stop_info_bus_number, i + 1)}",
                            color = slateGray,
                            fontSize = 9.sp,
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        if (showBar) {
                            // Single-company gradients repeat one colour, so they paint a solid
                            // bar and share one Brush-based background call with CTB.
                            val gradient = when (entry.company) {
                                BusCompany.KMB -> Brush.linearGradient(listOf(kmbColor, kmbColor))
                                // The repeated offsets at 0.5 and 0.75 make hard edges, not
                                // blends. This gives the same half, quarter, quarter stripes as
                                // CompanyColorBar.
                                BusCompany.CTB -> Brush.verticalGradient(
                                    0f to errorLightBg,
                                    0.5f to errorLightBg,
                                    0.5f to kmbSecondary,
                                    0.75f to kmbSecondary,
                                    0.75f to ctbColor,
                                    1f to ctbColor,
                                )
                                BusCompany.MTR -> Brush.linearGradient(listOf(mtrColor, mtrColor))
                                BusCompany.NLB -> Brush.linearGradient(listOf(nlbColor, nlbColor))
                                BusCompany.GMB -> Brush.linearGradient(listOf(gmbColor, gmbColor))
                            }
                            Box(
                                Modifier.width(4.dp)
                                    .height(18.dp)
                                    .clip(RoundedCornerShape(2.dp))
                                    .background(gradient),
                            )
                        }
                        // Each entry is drawn at a fixed 16 sp, whatever the caller's size, with
                        // per-entry colour from EtaRow.
                        EtaRow(entry = entry, nowMillis = nowMillis, fontSize = 16.sp)
                    }
                }
            }
        }
    }
}

@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    // Like ErrorMessage, it fills the space it is given and centres the spinner in it.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = seedGreen)
    }
}

@Composable
private fun EtaMinutesText(
    minutes: Int,
    modifier: Modifier = Modifier,
    nowMillis: Long,
    fontSize: TextUnit,
    color: Color,
    weight: FontWeight,
) {
    // In clock mode the text is the wall-clock time minutes after nowMillis. Otherwise it shows
    // the count with a unit suffix. The modifier is applied only in the count layout.
    val fmt = EtaTimeFormat.rememberEtaClockFormat()
    if (fmt.clockMode) {
        Text(
            text = EtaTimeFormat.formatAfterMinutes(minutes, nowMillis, fmt.is24h),
            color = color,
            fontSize = fontSize,
            fontWeight = weight,
        )
    } else {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // Baseline alignment keeps the number and the smaller suffix on one text line instead
            // of centring them by height.
            Text(
                text = minutes.toString(),
                modifier = Modifier.alignByBaseline(),
                color = color,
                fontSize = fontSize,
                fontWeight = weight,
            )
            // The suffix is 4 sp smaller than the number: 16 sp gives 12 sp.
            Text(
                text = stringResource(R.string.eta_minutes_suffix),
                modifier = Modifier.alignByBaseline(),
                color = color,
                fontSize = (fontSize.value - 4f).sp,
                fontWeight = weight,
            )
        }
    }
}

/**
 * Keeps list order and drops entries that are not still ahead. Callers' first entry is therefore
 * the first upcoming one in input order.
 */
private fun filterUpcomingEtas(list: List<EtaEntry>, nowMillis: Long): List<EtaEntry> =
    list.filter {
        // A positive epoch time must be more than 5 s away. With now at 1_000_000, an entry at
        // 1_005_000 is dropped and one at 1_005_001 kept. Entries with no epoch time (zero or
        // negative) fall back to etaMinutes above zero.
        if (it.etaEpochMillis > 0) it.etaEpochMillis - nowMillis > 5_000L
        else it.etaMinutes > 0
    }

@Composable
fun NearbyRouteCard(
    route: NearbyRoute,
    onClick: () -> Unit,
    nowMillis: Long,
    isFavorite: Boolean,
    onFavoriteClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole card fires onClick. The favourite row and the ETA column inside carry their own
    // clickable modifiers for their areas.
    Card(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        // All the layout lives in RouteCardLambda. This wrapper only sets the white container, the
        // 10 dp corners and full width.
        RouteCardLambda(
            route = route,
            nowMillis = nowMillis,
            isFavorite = isFavorite,
            onFavoriteClick = onFavoriteClick,
            onLongClick = onLongClick,
        )
    }
}

@Composable
fun StopInfoCard(
    stop: BusStop,
    routes: List<EtaEntry>,
    isFavorite: Boolean,
    isSelected: Boolean,
    showNoEtaMessage: Boolean = false,
    isStart: Boolean = false,
    isEnd: Boolean = false,
    isActive: Boolean = false,
    onClick: () -> Unit,
    onLongClick: () -> Unit = {},
    onFavoriteClick: () -> Unit,
    onRouteClick: (BusStop) -> Unit = {},
    fare: String,
    showFare: Boolean = true,
    onFareLookup: () -> Unit = {},
    isHighlighted: Boolean = false,
    onActionClick: () -> Unit,
    stopNumber: Int,
    showSeconds: Boolean = false,
    maxEtas: Int,
    modifier: Modifier = Modifier,
    isHighlightedState: Boolean = false,
    nowMillis: Long,
    iconResId: Int,
) {
    // Priority runs highlighted state, start, end, active, selected. For example, a stop that is
    // both start and selected takes the start colour.
    val highlightedDotColor: Color? = when {
        isHighlightedState -> seedGreen
        isStart -> Color(0xFF639922)
        isEnd -> Color(0xFFBA7517)
        isActive -> Color(0xFF5F5E5A)
        isSelected -> seedGreen
        else -> null
    }
    // The background follows the same priority as the dot colour, so border and fill always come
    // from the same state.
    val cardBackground = when {
        isHighlightedState -> highlightColor.copy(alpha = 0.28f)
        isStart -> Color(0xFFEAF3DE)
        isEnd -> Color(0xFFFAEEDA)
        isActive -> Color(0xFFF1EFE8)
        isSelected -> highlightColor.copy(alpha = 0.15f)
        else -> white
    }
    // The highlighted state gets a 2 dp seedGreen border. Any other coloured state gets 1.5 dp for
    // start or end and 1 dp otherwise. No state means no border.
    val cardBorder = when {
        isHighlightedState -> BorderStroke(2f.dp, seedGreen)
        highlightedDotColor != null -> BorderStroke(
            if (isStart || isEnd) 1.5f.dp else 1f.dp,
            highlightedDotColor,
        )
        else -> null
    }
    // With indication null, the card shows no ripple on press. The remembered source keeps one
    // interaction stream across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Card(
        modifier = modifier
            .fillMaxWidth()
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onLongClick = onLongClick,
                onClick = onClick,
            ),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = cardBackground),
        border = cardBorder,
    ) {
        // highlightedDotColor is passed down, so the side bar and start/end label use the
        // priority-resolved colour, not their own flag checks.
        BusStopItemContent(
            stop = stop,
            routes = routes,
            isSelected = isSelected,
            stopNumber = stopNumber,
            isFavorite = isFavorite,
            showNoEtaMessage = showNoEtaMessage,
            isHighlighted = isHighlighted,
            isHighlightedState = isHighlightedState,
            fare = fare,
            onFareLookup = onFareLookup,
            showFare = showFare,
            iconResId = iconResId,
            highlightedDotColor = highlightedDotColor,
            onFavoriteClick = onFavoriteClick,
            onActionClick = onActionClick,
            isStart = isStart,
            isEnd = isEnd,
            isActive = isActive,
            nowMillis = nowMillis,
            showSeconds = showSeconds,
            maxEtas = maxEtas,
        )
    }
}

/** Badge sizes; only TINY draws the drawable icon, the others draw the code on a rounded surface. */
enum class CompanyBadgeSize(val cornerRadius: Dp) {
    /**
     * The radius is read only by CompanyBadge's surface branch. The TINY image branch ignores it.
     */
    TINY(4.dp),
}

/**
 * The body of [NearbyRouteCard]: route number and badges with the favourite toggle, the destination
 * and nearest stop, and the first upcoming ETA with the walking distance. The ETA column takes
 * [onLongClick].
 */
@Composable
private fun RouteCardLambda(
    route: NearbyRoute,
    nowMillis: Long,
    isFavorite: Boolean,
    onFavoriteClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // The route supplies number, company, bound and fallback destination. The nearby entry adds
    // the stop, distance, joint route and ETAs.
    val busRoute = route.route
    val etaList = route.etaList
    // The column weights 0.33, 0.42 and 0.25 split the row between route, destination and ETA.
    Row(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(0.33f)) {
            Row(verticalAlignment = Alignment.Top) {
                CompanyColorBar(company = busRoute.company)
                Spacer(Modifier.width(8.dp))
                Text(
                    text = busRoute.routeNumber,
                    color = darkGreen,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.width(4.dp))
                // A joint route shows the partner's badge after its own.
                (listOf(busRoute.company) + listOfNotNull(route.jointRoute?.company)).forEach { company ->
                    Box(Modifier.width(IntrinsicSize.Min)) {
                        CompanyBadge(company = company, size = CompanyBadgeSize.TINY)
                    }
                }
            }
            // The description follows the favourite state, so screen readers announce the action a
            // tap performs.
            val description = stringResource(
                if (isFavorite) R.string.content_desc_remove_favorite else R.string.content_desc_add_favorite
            )
            Row(
                modifier = Modifier
                    .padding(start = 12.dp, top = 2.dp)
                    .clickable(onClick = onFavoriteClick),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The favourite mark is a text glyph whose semantics carry the description. Its
                // filled colour is the same value as the filled favourite icon in
                // BusStopItemContent.
                Text(
                    text = if (isFavorite) "♥" else "♡",
                    modifier = Modifier.semantics { contentDescription = description },
                    color = if (isFavorite) Color(0xFFE53935) else TextSecondary.copy(alpha = 0.5f),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        Column(
            modifier = Modifier.weight(0.42f).padding(horizontal = 4.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            // The stored route's destination is preferred over the one the nearby entry carries.
            val storedRoute = remember(busRoute.company, busRoute.routeNumber, busRoute.bound) {
                // remember is keyed on company, number and bound. Recompositions for the same
                // route reuse the result, and a change to any key runs the lookup again during
                // composition.
                BusRepository(HKBusApp.instance.database).findRoute(busRoute.company, busRoute.routeNumber, busRoute.bound)
            }
            // When findRoute gives null, the destination comes from the nearby entry's own fields.
            val destination = storedRoute?.let { LangPrefs.localize(it.destTc, it.destSc, it.destEn) }
                ?: LangPrefs.localize(busRoute.destTc, busRoute.destSc, busRoute.destEn)
            DestinationText(
                destination = destination,
                color = TextSecondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(Modifier.height(1.dp))
            val stop = route.nearestStop
            // fillMaxWidth bounds the text so basicMarquee scrolls a name too long for the column
            // instead of cutting it.
            Text(
                text = LangPrefs.localize(stop.nameTc, stop.nameSc, stop.nameEn),
                modifier = Modifier.fillMaxWidth().basicMarquee(),
                color = TextPrimary,
                fontSize = 16.sp,
                maxLines = 1,
            )
        }
        // The whole ETA column, including the distance row, responds to a tap by calling
        // onLongClick.
        Column(
            modifier = Modifier
                .weight(0.25f)
                .fillMaxWidth()
                .clickable(onClick = onLongClick),
            horizontalAlignment = Alignment.End,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Filtering uses the same 5 s and minutes rule as EtaList, so both views agree on
                // which bus is next.
                val upcoming = filterUpcomingEtas(etaList, nowMillis)
                if (upcoming.isNotEmpty()) {
                    // The first upcoming ETA drives both colour and text: 1 minute or less, up to
                    // 5, and later each have their colour while colour coding is on.
                    val firstEta = upcoming.first()
                    // For example, 4 minutes with colour coding on gives paleGreen.
                    val minutes = firstEta.minutesUntil(nowMillis)
                    val colorCoded = EtaTimeFormat.rememberClockModeEnabled()
                    val etaColor = when {
                        !colorCoded -> TextSecondary
                        minutes <= 1 -> mutedText
                        minutes <= 5 -> paleGreen
                        else -> deepRed
                    }
                    val fmt = EtaTimeFormat.rememberEtaClockFormat()
                    // An arriving bus ignores etaColor. It shows the clock time for 0 minutes at
                    // 16 sp in clock mode, or the arriving label at 13 sp otherwise.
                    if (firstEta.isArriving(nowMillis)) {
                        Text(
                            text = if (fmt.clockMode) EtaTimeFormat.formatAfterMinutes(0, nowMillis, fmt.is24h)
                                else stringResource(R.string.eta_arriving),
                            color = if (colorCoded) mutedText else TextSecondary,
                            fontSize = if (fmt.clockMode) 16.sp else 13.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    } else {
                        EtaMinutesText(
                            minutes = minutes,
                            nowMillis = nowMillis,
                            fontSize = 16.sp,
                            color = etaColor,
                            weight = FontWeight.Bold,
                        )
                    }
                } else if (etaList.isEmpty()) {
                    // An empty list means no data at all. This differs from the next branch, where
                    // entries exist but none passed filterUpcomingEtas.
                    Text(
                        text = stringResource(R.string.eta_no_data),
                        color = TextMuted,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                } else {
                    // Every entry has departed or, for minute-based entries, shows zero or fewer
                    // minutes.
                    Text(
                        text = stringResource(R.string.eta_no_more_buses),
                        color = TextSecondary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            Spacer(Modifier.height(2.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Filled.NearMe,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = TextSecondary,
                )
                val distanceKm = route.nearestStopDistanceKm
                // Under 1 km whole metres, truncated (0.4567 gives "456m"); from 1 km one decimal.
                val distanceText = if (distanceKm < 1.0) "${(distanceKm * 1000.0).toInt()}m"
                    else String.format("%.1fkm", distanceKm)
                // String.format uses the default locale, so the decimal separator in the km form
                // follows the device setting.
                Text(text = distanceText, color = TextSecondary, fontSize = 14.sp)
            }
        }
    }
}

/**
 * The body of [StopInfoCard]: a side bar for start, end or active stops, the numbered badge, the
 * tappable info icon, the localized name with the fare toggle, the distance, the start/end label,
 * the favourite toggle and the ETAs.
 */
@Composable
private fun BusStopItemContent(
    stop: BusStop,
    routes: List<EtaEntry>,
    isSelected: Boolean,
    stopNumber: Int,
    isFavorite: Boolean,
    showNoEtaMessage: Boolean,
    isHighlighted: Boolean,
    isHighlightedState: Boolean,
    fare: String,
    onFareLookup: () -> Unit,
    showFare: Boolean,
    iconResId: Int,
    highlightedDotColor: Color?,
    onFavoriteClick: () -> Unit,
    onActionClick: () -> Unit,
    isStart: Boolean,
    isEnd: Boolean,
    isActive: Boolean,
    nowMillis: Long,
    showSeconds: Boolean,
    maxEtas: Int,
) {
    // From StopInfoCard, any of isStart, isEnd or isActive makes highlightedDotColor non-null. The
    // bar and label below therefore never get Unspecified there.
    val dotColor = highlightedDotColor ?: Color.Unspecified
    Row(
        modifier = Modifier.fillMaxWidth().padding(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Only start, end or active stops get the 4 dp bar and its 6 dp spacer.
        if (isStart || isEnd || isActive) {
            // fillMaxHeight stretches the bar to the height the Row gives it, alongside the badge
            // and text columns.
            Box(Modifier.width(4.dp).fillMaxHeight().background(dotColor, RectangleShape))
            Spacer(Modifier.width(6.dp))
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The badge scales with the base font size; the info icon box stays 28 dp.
            val scale = baseFontSize() / 14f
            // Unlike the dot colour, start, end and active take priority over the highlighted
            // state here. A highlighted start stop gets a start-coloured badge but seedGreen
            // border and bar.
            val badgeColor = when {
                isStart -> Color(0xFF639922)
                isEnd -> Color(0xFFBA7517)
                isActive -> Color(0xFF5F5E5A)
                isHighlightedState || isSelected -> seedGreen
                else -> slateGray.copy(alpha = 0.2f)
            }
            // Size and number scale together. A base size of 14 gives a 28 dp badge with 12 sp
            // text, and 21 gives 42 dp with 18 sp.
            Surface(
                modifier = Modifier.size((28f * scale).dp),
                shape = RoundedCornerShape(6.dp),
                color = badgeColor,
            ) {
                Box(contentAlignment = Alignment.Center) {
                    // The comparison works by colour value: only the default faint badge gets dark
                    // text, and every filled state gets white.
                    Text(
                        text = stopNumber.toString(),
                        color = if (badgeColor == slateGray.copy(alpha = 0.2f)) darkGreen else white,
                        fontSize = (12f * scale).sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            Spacer(Modifier.height(6.dp))
            // The Animatable starts at rest scale 1 and is remembered, so a bounce survives
            // recomposition. The rememberCoroutineScope scope is cancelled when this leaves
            // composition.
            val offsetAnim = remember { Animatable(1f) }
            val scope = rememberCoroutineScope()
            // Reading the value inside graphicsLayer redraws the scale each frame without
            // recomposing the row.
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .graphicsLayer {
                        scaleX = offsetAnim.value
                        scaleY = offsetAnim.value
                    }
                    .clickable {
                        // The click runs first; the bounce is launched without waiting.
                        onActionClick()
                        // The launched coroutine's scope is passed to the animation, which snaps
                        // and springs the shared Animatable.
                        scope.launch { StopInfoCardAnimation(offsetAnim)(this) }
                    },
                contentAlignment = Alignment.Center,
            ) {
                // Orange marks a highlighted action. The muted grey otherwise is 45% opaque
                // slateGray.
                Icon(
                    painter = painterResource(iconResId),
                    contentDescription = stringResource(R.string.stop_info_display),
                    modifier = Modifier.size(22.dp),
                    tint = if (isHighlighted) orangeHighlight else slateGray.copy(alpha = 0.45f),
                )
            }
        }
        Spacer(Modifier.width(10.dp))
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the name whatever width the fare, distance, label and heart
                // leave, and the marquee scrolls within it.
                Text(
                    text = LangPrefs.localize(stop.nameTc, stop.nameSc, stop.nameEn),
                    modifier = Modifier.weight(1f).basicMarquee(),
                    color = darkGreen,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                )
                // The fare block appears only for a non-blank fare.
                if (fare.isNotBlank()) {
                    // Both strings are resolved up front so AnimatedContent can swap between them
                    // without resource calls of its own.
                    val fareText = stringResource(R.string.string_format_dollar, fare)
                    val fareLabel = stringResource(R.string.stop_info_fare)
                    Spacer(Modifier.width(4.dp))
                    // A 32 dp high box with at least 32 dp width keeps the tap target usable when
                    // the label is short.
                    Box(
                        modifier = Modifier.height(32.dp).widthIn(min = 32.dp).clickable(onClick = onFareLookup),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Changing showFare animates between the fare label and the dollar amount.
                        // Its default is true, so the amount shows unless the caller hides it.
                        AnimatedContent(targetState = showFare, label = "fareReveal") { shown ->
                            Text(
                                text = if (shown) fareText else fareLabel,
                                color = slateGray,
                                fontSize = 13.sp,
                            )
                        }
                    }
                }
                Spacer(Modifier.width(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The icon always shows. Only its tint and the distance text depend on
                    // selection and on the stop data.
                    Icon(
                        imageVector = Icons.Filled.MyLocation,
                        contentDescription = stringResource(R.string.text_distance_location),
                        modifier = Modifier.size(14.dp),
                        tint = if (isSelected) seedGreen else slateGray.copy(alpha = 0.45f),
                    )
                    val distance = stop.distanceKm
                    // Shown only when the stop has coordinates and a positive distance.
                    if (!(stop.latitude == 0.0 && stop.longitude == 0.0) && distance > 0.0) {
                        Spacer(Modifier.width(3.dp))
                        // Same format as the route card: 0.9999 km gives "999m" and 2.34 km gives
                        // "2.3km".
                        val distanceText = if (distance < 1.0) "${(distance * 1000.0).toInt()}m"
                            else String.format("%.1fkm", distance)
                        Text(
                            text = distanceText,
                            color = if (isSelected) seedGreen.copy(alpha = 0.7f) else slateGray.copy(alpha = 0.6f),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
                Spacer(Modifier.width(4.dp))
                // Start wins when both flags are set.
                if (isStart || isEnd) {
                    // The label shares dotColor with the side bar, so it takes the
                    // priority-resolved colour.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(dotColor, RectangleShape)
                            .padding(horizontal = 5.dp, vertical = 1.dp),
                    ) {
                        // ENGLISH mode shows the English word. Every other mode shows the single
                        // Chinese character.
                        Text(
                            text = if (LangPrefs.mode == LangPrefs.Mode.ENGLISH) {
                                if (isStart) "START" else "END"
                            } else {
                                if (isStart) "起" else "終"
                            },
                            color = Color.White,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    Spacer(Modifier.width(4.dp))
                }
                // A 32 dp box around the 20 dp icon widens the tap area for toggling the
                // favourite.
                Box(
                    modifier = Modifier.size(32.dp).clickable(onClick = onFavoriteClick),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = stringResource(
                            if (isFavorite) R.string.content_desc_remove_favorite else R.string.content_desc_add_favorite
                        ),
                        modifier = Modifier.size(20.dp),
                        tint = if (isFavorite) Color(0xFFE53935) else slateGray.copy(alpha = 0.5f),
                    )
                }
            }
            // Non-empty routes show the ETA list; empty ones a message or the no-live-data row.
            if (routes.isNotEmpty()) {
                Spacer(Modifier.height(4.dp))
                // showSeconds is passed as showCompanyDots and forces company bars even for one
                // company. highlightFirst false leaves out the numbered captions.
                EtaList(
                    list = routes,
                    highlightFirst = false,
                    showCompanyDots = showSeconds,
                    maxItems = maxEtas,
                    nowMillis = nowMillis,
                )
            } else if (showNoEtaMessage) {
                Spacer(Modifier.height(4.dp))
                // With showNoEtaMessage set, an empty route list gets the no-data text in lavender
                // instead of the clock row.
                Text(text = stringResource(R.string.eta_no_data), color = lavender, fontSize = 12.sp)
            } else {
                Spacer(Modifier.height(4.dp))
                // This is the default for an empty list: a clock icon with the no-live-data text.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = Icons.Filled.AccessTime,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = slateGray,
                    )
                    Text(
                        text = stringResource(R.string.string_no_live_data),
                        color = slateGray,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}
