/*
 * Renders one favorites card for a group of favorites that share a route: a header with the
 * move-group menu, company badges, route number and destination, then one row per member stop,
 * with a connector row before every stop but the first. ETAs, unavailable keys and the clock come
 * from the caller, while stops, stop ETAs and bus data for the travel-time estimate are loaded
 * into local state by a LaunchedEffect keyed on route number and bound. The stored destination
 * shows until the repository lookup returns a route. Travel times stay hidden until the loads
 * finish and both stops are found in order.
 */
package com.welvonia.hkbuseasy.ui.favorites

import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import com.welvonia.hkbuseasy.data.local.entities.FavoriteGroupEntity
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.ui.components.CompanyBadgeSize
import com.welvonia.hkbuseasy.ui.components.CompanyBadge
import com.welvonia.hkbuseasy.ui.components.DestinationText
import com.welvonia.hkbuseasy.ui.components.EtaList
import com.welvonia.hkbuseasy.ui.theme.slateGray
import com.welvonia.hkbuseasy.ui.theme.lavender
import com.welvonia.hkbuseasy.ui.theme.TextPrimary
import com.welvonia.hkbuseasy.util.EtaTimeFormat
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseasy.util.TravelTimeEngine
import com.welvonia.hkbuseta.model.EtaEntry
import kotlin.math.ceil

/**
 * Card body for a group of favorites on the same route: a header row with the move-group menu,
 * company, route number and destination, then one row per stop with its ETAs and, between
 * consecutive stops, the estimated travel time.
 *
 * @param favorite Representative favorite used for the header and the move-group menu.
 * @param entries Member favorites in display order.
 * @param viewModel Favorites view model, loads the data for the travel-time estimate.
 * @param companies Companies of the group.
 * @param busRepository Repository used to resolve the header route.
 * @param groups Favorite groups offered by the move-group menu.
 * @param onGroupChange Move-group selection callback.
 * @param etaByRouteKey Per-stop [EtaEntry] lists keyed by company, route, bound, stop and sequence.
 * @param nowMillis Current time used for the ETA display.
 * @param unavailableKeys Stop keys for which no ETA is available.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@Suppress("LongParameterList")
internal fun ColumnScope.FavoriteGroupCardContent(
    favorite: FavoriteEntity,
    entries: List<FavoriteEntity>,
    viewModel: FavoritesViewModel,
    companies: List<com.welvonia.hkbuseta.model.BusCompany>,
    busRepository: BusRepository,
    groups: List<FavoriteGroupEntity>,
    onGroupChange: (String?) -> Unit,
    etaByRouteKey: Map<String, List<EtaEntry>>,
    nowMillis: Long,
    unavailableKeys: Set<String>,
) {
    val cardCompanies = companies

    Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Menu visibility belongs to this header row only: tapping the icon sets it to true
            // and the dismiss lambda passed to GroupDropdownMenu sets it back to false.
            var showMenu by remember { mutableStateOf(false) }
            Box {
                // With indication set to null the tap shows no ripple; because padding comes after
                // clickable, the whole 28 dp box is the touch area while the icon is drawn 4 dp
                // inside it.
                Icon(
                    imageVector = Icons.Filled.Menu,
                    contentDescription = stringResource(R.string.group_menu),
                    modifier = Modifier.size(28.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) { showMenu = true }
                        .padding(4.dp),
                    tint = lavender,
                )
                // The menu gets the favorite's current groupId along with the list of groups, and
                // a selection is reported through onGroupChange.
                GroupDropdownMenu(showMenu, groups, favorite.groupId, onGroupChange, { showMenu = false })
            }
            Spacer(Modifier.width(4.dp))
            // first() throws on an empty list, so the card needs at least one company; the first
            // one also appears again among the tiny badges below.
            CompanyBadge(cardCompanies.first())
            Spacer(Modifier.width(8.dp))
            Text(
                text = favorite.routeNumber,
                color = TextPrimary,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.width(6.dp))
            cardCompanies.forEach { CompanyBadge(company = it, modifier = Modifier, size = CompanyBadgeSize.TINY) }
            Spacer(Modifier.width(8.dp))
            // Starts as null, so the first frames use the favorite's stored destination; the
            // remember has no key, so an earlier route stays shown while a new lookup runs.
            var headerRoute by remember { mutableStateOf<BusRoute?>(null) }
            // Reruns when company, route number or bound change; an unknown company code makes
            // fromCode yield null, leaving headerRoute null.
            LaunchedEffect(favorite.company, favorite.routeNumber, favorite.bound) {
                headerRoute = com.welvonia.hkbuseta.model.BusCompany.fromCode(favorite.company)
                    ?.let { busRepository.findRoute(it, favorite.routeNumber, favorite.bound) }
            }
            // If no route was resolved, the favorite's own three-language destination is localized
            // instead.
            val headerDest = headerRoute?.let { LangPrefs.localize(it.destTc, it.destSc, it.destEn) }
                ?: LangPrefs.localize(favorite.destTc, favorite.destSc, favorite.destEn)
            // The regex drops one trailing parenthesised part that holds a digit and has no inner
            // parentheses, plus the whitespace around it: "Central (Route 1)" becomes "Central",
            // while "Central (Exchange Square)" is left unchanged.
            DestinationText(
                destination = headerDest.replace(Regex("""\s*\([^()]*\d[^()]*\)\s*$"""), ""),
                color = slateGray,
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        Spacer(Modifier.height(3.dp))

        // Per-company stops, stop ETAs and bus data behind the travel time between consecutive stops.
        val routeKey = "${favorite.routeNumber}_${favorite.bound}"
        // Keyed on routeKey, so all three maps reset to empty when route number or bound change;
        // the company is not part of the key.
        var memberStops by remember(routeKey) {
            mutableStateOf<Map<String, List<BusStop>>>(emptyMap())
        }
        var stopEtas by remember(routeKey) {
            mutableStateOf<Map<String, List<EtaEntry>>>(emptyMap())
        }
        var cardBuses by remember(routeKey) {
            mutableStateOf<Map<String, Map<Int, List<Long>>>>(emptyMap())
        }
        // The three loads run one after another in this order, and each assignment triggers a
        // recomposition; entries is not a key, so a changed member list with the same routeKey
        // does not reload.
        LaunchedEffect(routeKey) {
            memberStops = viewModel.loadStopsByCompany(entries)
            cardBuses = viewModel.loadBusesByCompany(entries)
            stopEtas = viewModel.loadStopEtas(entries)
        }
        // Index 0 gets only its stop row; every later member is preceded by a connector showing
        // the travel time from the previous member.
        entries.forEachIndexed { i, member ->
            if (i > 0) {
                val prev = entries[i - 1]
                // Both stops are looked up in the previous member's company stop list, so a member
                // whose stopId is missing from that list gets no travel time.
                val stops = memberStops[prev.company]
                val buses = cardBuses[prev.company] ?: emptyMap()
                val travelMinutes: Int? = if (!stops.isNullOrEmpty()) {
                    val fromIdx = stops.indexOfFirst { it.stopId == prev.stopId }
                    val toIdx = stops.indexOfFirst { it.stopId == member.stopId }
                    // Yields null when either stop is missing or the target does not come after
                    // the source, e.g. fromIdx 5 and toIdx 3.
                    val tr = if (fromIdx < 0 || toIdx < 0 || fromIdx >= toIdx) null
                    else TravelTimeEngine.buildTravelChain(
                        stops, stopEtas, buses,
                        fromIdx, toIdx, gps = null
                    )
                    // Zero or negative totals give no text.
                    if (tr != null && tr.totalMs > 0) {
                        // Rounds up to whole minutes: 90,000 ms gives 1.5, which becomes 2, and
                        // even 1 ms becomes 1.
                        val minutes = ceil(tr.totalMs / 60000.0).toInt()
                        // Values above 400 minutes, e.g. 30,000,000 ms giving 500, are dropped to
                        // null.
                        if (minutes in 1..400) maxOf(1, minutes) else null
                    } else null
                } else null
                // The dashed connector is drawn even when travelMinutes is null; only the text
                // depends on it.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 1.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Dashed connector between consecutive stops
                    Box(modifier = Modifier.width(14.dp).height(22.dp), contentAlignment = Alignment.Center) {
                        DrawDashedLine(Modifier.fillMaxSize(), lavender.copy(alpha = 0.5f))
                    }
                    Spacer(Modifier.width(4.dp))

                    if (travelMinutes != null) {
                        val clock = EtaTimeFormat.rememberEtaClockFormat()
                        // In clock mode the text is the clock time travelMinutes after
                        // System.currentTimeMillis(), read at composition rather than taken from
                        // nowMillis.
                        if (clock.clockMode) {
                            val travelText = androidx.compose.ui.res.stringResource(
                                R.string.eta_travel_inline_after,
                                EtaTimeFormat.formatAfterMinutes(travelMinutes, System.currentTimeMillis(), clock.is24h)
                            )
                            androidx.compose.material3.Text(
                                text = travelText,
                                color = slateGray,
                                fontSize = 16.sp,
                                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
                            )
                        } else {
                            // Otherwise the minute count is shown inside the localized inline
                            // template.
                            val minStr = androidx.compose.ui.res.stringResource(
                                R.string.eta_travel_inline,
                                travelMinutes.toString()
                            )
                            val numStr = travelMinutes.toString()
                            // The first place the number appears in the formatted string is
                            // enlarged and bolded; if it does not appear, startIndex is -1 and the
                            // text stays unstyled.
                            val startIndex = minStr.indexOf(numStr)
                            val annotatedStr = buildAnnotatedString {
                                append(minStr)
                                if (startIndex >= 0) {
                                    // With minStr "3 min", numStr "3" sits at index 0, so the
                                    // style spans 0 to 1.
                                    addStyle(
                                        androidx.compose.ui.text.SpanStyle(fontSize = 18.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold),
                                        startIndex,
                                        startIndex + numStr.length
                                    )
                                }
                            }
                            androidx.compose.material3.Text(
                                text = annotatedStr,
                                color = slateGray,
                                fontSize = 14.sp,
                                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
                            )
                        }
                    }
                }
            }
            // Per-stop row: stop name on the left, ETAs or a status text on the right.
            val stopKey = "${member.company}_${member.routeNumber}_${member.bound}_${member.stopId}_${member.seq}"
            // The key joins company, route, bound, stop ID and sequence with underscores and must
            // match the keys the caller used to build etaByRouteKey.
            val memberEtas = etaByRouteKey[stopKey]
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.width(14.dp))
                Spacer(Modifier.width(4.dp))
                Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = LangPrefs.localize(member.stopNameTc, member.stopNameSc, member.stopNameEn),
                        modifier = Modifier.weight(1f).basicMarquee(),
                        color = TextPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1
                    )
                    Spacer(Modifier.width(8.dp))
                    // An unavailable key wins over any ETAs in the map for that stop.
                    if (stopKey in unavailableKeys) {
                        Text(
                            text = androidx.compose.ui.res.stringResource(R.string.eta_unavailable),
                            color = lavender, fontSize = 12.sp, fontWeight = FontWeight.SemiBold
                        )
                    } else {
                        // An ETA counts while it is more than 5 s ahead (or still has minutes left).
                        val hasCurrently = memberEtas?.any { e ->
                            if (e.etaEpochMillis > 0L) e.etaEpochMillis - nowMillis > 5000L else e.etaMinutes > 0
                        } ?: false
                        // Entries with an epoch time are judged by time left and the rest by
                        // etaMinutes: an epoch 4,000 ms ahead does not count, while an entry with
                        // epoch 0 and 3 minutes does.
                        if (hasCurrently) {
                            // Landscape shows more ETA columns.
                            val inLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
                            // memberEtas is non-null here, because hasCurrently is false whenever
                            // it is null; EtaList gets the whole list, not only the upcoming
                            // entries.
                            EtaList(memberEtas!!, Modifier, false, maxItems = if (inLandscape) 4 else 2, nowMillis = nowMillis)
                        } else if (memberEtas != null) {
                            Text(text = androidx.compose.ui.res.stringResource(R.string.eta_no_more_buses),
                                color = slateGray, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                        } else {
                            // A missing list means the ETAs for this stop have not arrived yet.
                            Text(text = androidx.compose.ui.res.stringResource(R.string.eta_loading),
                                color = lavender, fontSize = 11.sp)
                        }
                    }
                }
            }
        }
    }
}
