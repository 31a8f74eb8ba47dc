package com.welvonia.hkbuseasy.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.domain.models.BusEta
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.ui.theme.companyColors
import com.welvonia.hkbuseasy.ui.theme.darkGreen
import com.welvonia.hkbuseasy.ui.theme.seedGreen
import com.welvonia.hkbuseasy.ui.theme.slateGray
import com.welvonia.hkbuseasy.util.EtaTimeFormat
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseta.model.displayRemainingMinutes
import java.util.Calendar

/**
 * One stop of the route detail list: its number and name, up to three ETAs (minutes from
 * updatedAt, or clock times), and the fare, favourite and route-map buttons. A tap picks the stop
 * for the journey time, a long press opens the alight alarm.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RouteStopCard(
    stop: BusStop,
    etas: List<BusEta>,
    isFirst: Boolean,
    isLast: Boolean,
    isNearest: Boolean,
    isHighlighted: Boolean,
    isFavourite: Boolean,
    isExpanded: Boolean,
    onClick: () -> Unit,
    onExpand: () -> Unit,
    onShowMap: () -> Unit,
    onLocate: (BusStop) -> Unit,
    companyCode: String,
    isBlinking: Boolean,
    onLongClick: () -> Unit,
    isCustomRoute: Boolean,
    onFavouriteClick: () -> Unit,
    markerIconRes: Int,
    isAtStop: Boolean,
    cornerRadius: Int,
    modifier: Modifier,
    showClockTime: Boolean,
    updatedAt: Long,
    index: Int,
) {
    val accent = companyColors[companyCode.uppercase()] ?: seedGreen
    val context = LocalContext.current
    Card(
        modifier = modifier.combinedClickable(onClick = onClick, onLongClick = onLongClick),
        shape = RoundedCornerShape(cornerRadius.dp),
        colors = CardDefaults.cardColors(
            containerColor = when {
                isBlinking -> Color(0xFFFFF3C4)
                isNearest -> Color(0xFFE8F5E9)
                else -> Color.White
            }
        ),
        border = if (isHighlighted) BorderStroke(2.dp, accent) else null,
    ) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                "${index + 1}",
                modifier = Modifier.width(28.dp),
                color = if (isFirst || isLast) accent else slateGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Column(Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (isNearest) {
                        Image(painterResource(markerIconRes), null, Modifier.size(18.dp))
                        Spacer(Modifier.width(4.dp))
                    }
                    Text(
                        LangPrefs.localize(stop.nameTc, stop.nameSc, stop.nameEn),
                        color = darkGreen, fontSize = 16.sp, fontWeight = FontWeight.Medium
                    )
                    if (isAtStop) {
                        Spacer(Modifier.width(4.dp))
                        Icon(Icons.Filled.NotificationsActive, stringResource(R.string.label_alighting), Modifier.size(18.dp), tint = accent)
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    if (etas.isEmpty()) {
                        Text(stringResource(R.string.eta_no_data), color = slateGray, fontSize = 13.sp)
                    }
                    val base = if (updatedAt > 0L) updatedAt else System.currentTimeMillis()
                    val is24h = android.text.format.DateFormat.is24HourFormat(context)
                    etas.take(3).forEachIndexed { i, eta ->
                        val text = if (showClockTime && eta.etaEpochMillis > 0L) {
                            EtaTimeFormat.formatClock(Calendar.getInstance().apply { timeInMillis = eta.etaEpochMillis }, is24h)
                        } else {
                            "${eta.displayRemainingMinutes(base)} " + stringResource(R.string.eta_minutes_suffix)
                        }
                        Text(
                            text,
                            color = if (i == 0) accent else slateGray,
                            fontSize = if (i == 0) 15.sp else 13.sp,
                            fontWeight = if (i == 0) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                }
            }
            if (!isCustomRoute) {
                IconButton(onClick = onExpand, modifier = Modifier.size(36.dp)) {
                    Icon(Icons.Filled.AttachMoney, stringResource(R.string.fare), tint = if (isExpanded) accent else slateGray)
                }
            }
            IconButton(onClick = onFavouriteClick, modifier = Modifier.size(36.dp)) {
                Icon(
                    if (isFavourite) Icons.Filled.Star else Icons.Filled.StarBorder,
                    stringResource(if (isFavourite) R.string.content_desc_remove_favorite else R.string.content_desc_add_favorite),
                    tint = if (isFavourite) Color(0xFFFFA000) else slateGray
                )
            }
            IconButton(onClick = onShowMap, modifier = Modifier.size(36.dp)) {
                Icon(Icons.Filled.Map, stringResource(R.string.tab_map), tint = slateGray)
            }
        }
    }
}
