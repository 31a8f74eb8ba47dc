package com.welvonia.hkbuseasy.worker

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import com.welvonia.hkbuseasy.HKBusApp

import java.util.concurrent.TimeUnit

/**
 * Schedules the background [OfflineDataWorker] with user-selected cadence.
 *
 * Uses WorkManager periodic work with unique name + cancel-and-reschedule to handle
 * cadence changes without duplicate workers.
 */
object OfflineDataScheduler {

    fun schedulePeriodicRefresh(app: HKBusApp, interval: String) {
        // Always cancel existing before rescheduling (even "never")
        val workManager = WorkManager.getInstance(app)
        // Cancelling first means a change of cadence takes effect at once and "never" leaves no
        // scheduled work behind.
        workManager.cancelUniqueWork(OfflineDataWorker.WORK_NAME)

        // Nothing is enqueued for "never", so the cancel above is the only effect.
        if (interval == "never") {
            return
        }

        // Any unrecognised value falls back to weekly, and "monthly" is a fixed 30 days.
        val repeatDays = when (interval) {
            "daily" -> 1L
            "weekly" -> 7L
            "biweekly" -> 14L
            "monthly" -> 30L
            else -> 7L
        }

        // All three constraints must hold together, so a run can start well after the interval has
        // passed.
        val request = PeriodicWorkRequestBuilder<OfflineDataWorker>(
            repeatInterval = repeatDays,
            repeatIntervalTimeUnit = TimeUnit.DAYS
        ).setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .setRequiresDeviceIdle(true)
                .build()
        ).build()

        workManager.enqueueUniquePeriodicWork(
            OfflineDataWorker.WORK_NAME,
            ExistingPeriodicWorkPolicy.KEEP, // Keep existing — we already cancelled if needed
            request
        )
    }
}
