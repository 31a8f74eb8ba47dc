/*
 * Turns minutes-until-arrival into a wall-clock string. It also offers composables that read the
 * user's ETA display setting, so screens can choose between clock time and minute counts.
 */
package com.welvonia.hkbuseasy.util

import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import java.util.Calendar

/** 將「距到站分鐘」依使用者設定（轉畫面鐘面）顯示為實際時間或分鐘 */
object EtaTimeFormat {
    data class EtaClockFormat(
        val clockMode: Boolean,
        val is24h: Boolean,
    )

    fun formatAfterMinutes(minutes: Int, baseTimeMs: Long, is24h: Boolean): String {
        val cal = Calendar.getInstance().apply { timeInMillis = baseTimeMs }
        /**
         * Negative minutes are clamped, so an overdue bus shows the base time rather than an
         * earlier one.
         */
        val mins = if (minutes < 0) 0 else minutes
        /**
         * Calendar.add rolls over the day: a base of 23:50 plus 15 gives 00:05, or 12:05 in
         * 12-hour form.
         */
        cal.add(Calendar.MINUTE, mins)
        return formatClock(cal, is24h)
    }

    fun formatClock(cal: Calendar, is24h: Boolean): String {
        return if (is24h) {
            "%02d:%02d".format(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE))
        } else {
            val h = cal.get(Calendar.HOUR_OF_DAY)
            // Hours 0 and 12 map to 12 and hour 13 maps to 1; no AM or PM marker is added.
            val h12 = if (h % 12 == 0) 12 else h % 12
            "%d:%02d".format(h12, cal.get(Calendar.MINUTE))
        }
    }

    @Composable
    fun rememberClockModeEnabled(): Boolean {
        val context = LocalContext.current
        val settings = remember { SettingsManager(context) }
        // Seeding with initialEtaDisplay lets the first frame use the stored choice before the
        // flow emits; only "clock" turns clock mode on.
        return settings.etaDisplayFlow
            .collectAsState(initial = SettingsManager.initialEtaDisplay(context))
            .value == "clock"
    }

    @Composable
    fun rememberEtaClockFormat(): EtaClockFormat {
        val context = LocalContext.current
        val settings = remember { SettingsManager(context) }
        val clockMode = settings.etaDisplayFlow
            .collectAsState(initial = SettingsManager.initialEtaDisplay(context))
            .value == "clock"
        return EtaClockFormat(
            clockMode = clockMode,
            is24h = DateFormat.is24HourFormat(context),
        )
    }
}
