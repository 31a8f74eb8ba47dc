package com.welvonia.hkbuseasy.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters

import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.data.repository.PreloadMode

import java.util.concurrent.CancellationException

/**
 * Background worker that performs the full import/preload workflow.
 *
 * 1. BusRepository.buildFullRouteList()
 * 2. BusRepository.preloadAllRoutes()
 * 3. BusRepository.warmNearbyEtaCache()
 *
 * Reports the refreshed/skipped counts as output data and retries on failure.
 */
class OfflineDataWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // The steps run in order, each building on the data left by the one before, and a retry
        // repeats all of them from the start.
        return try {
                val db = AppDatabase.getInstance(applicationContext)
                val repo = BusRepository(db)
                repo.buildFullRouteList()
                val result = repo.preloadAllRoutes(
                    mode = PreloadMode.FOREGROUND
                )
                repo.warmNearbyEtaCache()

            // Only the counts from preloadAllRoutes are reported.
            val outputData = Data.Builder()
                .putInt("refreshed", result.refreshed)
                .putInt("skipped", result.skipped)
                .build()

            Result.success(outputData)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure, including a partial import, retries with WorkManager's
                // backoff.
                Result.retry()
            }
        }

    companion object {
        /**
         * The scheduler cancels and enqueues under this name, so work under any other name is not
         * replaced by it.
         */
        const val WORK_NAME = "offline_data_refresh"

        /**
         * The one-time "update now" run from the settings screen, started (REPLACE), watched and
         * cancelled under this name.
         */
        const val MANUAL_WORK_NAME = "offline_data_manual"
    }
}
