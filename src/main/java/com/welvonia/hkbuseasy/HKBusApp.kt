/*
 * Application entry point that sets up process-wide services once in onCreate and exposes them
 * through the static instance. The main thread runs setup in order: foreground tracking, ads,
 * language prefs, crash handler, database, network monitor and billing. Two IO coroutines do
 * slower work off the main thread. One reads crash-report consent, flushes cached crashes and
 * loads the ETA disk cache. The other restarts alight tracking when permissions and stored targets
 * allow. Other code reaches database, networkMonitor and billingManager through HKBusApp.instance,
 * so none of them may be read before onCreate assigns them.
 */
package com.welvonia.hkbuseasy

import android.app.Application
import androidx.work.Configuration

import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import com.welvonia.hkbuseasy.billing.BillingManager
import com.welvonia.hkbuseasy.data.api.CrashReporter
import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.service.AlightTrackingService
import com.welvonia.hkbuseasy.util.AppForegroundTracker
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseasy.util.NetworkMonitor
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseta.cache.EtaCache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import unnamed.CrashHandler

class HKBusApp : Application(), Configuration.Provider {
    
    companion object {
        /**
         * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var instance: HKBusApp
            private set
    }
    
    /**
     * If AppDatabase.getInstance throws in onCreate, this stays unassigned and any later read
     * throws.
     */
    lateinit var database: AppDatabase
        private set
    
    lateinit var networkMonitor: NetworkMonitor
        private set
    
    lateinit var billingManager: BillingManager
        private set

    /** WorkManager starts on first use from this (the manifest has no androidx.startup provider). */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()
    
    override fun onCreate() {
        super.onCreate()
        // Assigned first so later steps, including both coroutines, can reach the app through
        // instance.
        instance = this
        
        // Initialize AppForegroundTracker to track foreground/background state
        AppForegroundTracker.register(this)
        
        // Initialize AdMob SDK
        val requestConfiguration = RequestConfiguration.Builder()
            .setTestDeviceIds(emptyList())
            .build()
        MobileAds.initialize(
            this,
            InitializationConfig.Builder("ca-app-pub-0000000000000000~0000000000")
                .setRequestConfiguration(requestConfiguration)
                .build()
        )
        
        // Initialize language preferences
        LangPrefs.init(this)
        
        // Initialize CrashReporter opt-in gate
        val settingsManager = SettingsManager(this)
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            // first() takes only the current consent value, so a later change to the setting does
            // not update CrashReporter.enabled here.
            CrashReporter.enabled = settingsManager.crashReportConsentFlow.first()
            // Flush any cached crashes
            if (CrashReporter.enabled) {
                // Runs only when consent is true; otherwise the cached crashes in cacheDir are not
                // flushed.
                CrashReporter.flushCachedCrashes(cacheDir)
            }
            // Load the ETA disk cache off the main thread
            EtaCache.loadEtaCache(this@HKBusApp)
        }

        // Initialize crash handler
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Installs CrashHandler as the process-wide default and hands it the handler that was in
        // place before.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this, defaultHandler, 0))
        
        // Initialize database
        try {
            // Failure is logged and swallowed so that onCreate still starts the network monitor
            // and billing.
            database = AppDatabase.getInstance(this)
        } catch (e: Exception) {
            android.util.Log.e("HKBusApp", "Database init failed", e)
        }
        
        // Initialize network monitor
        networkMonitor = NetworkMonitor(this)
        
        // Initialize billing manager
        billingManager = BillingManager(this, SettingsManager(this))
        // The billing manager gets its own SettingsManager, separate from the one used for the
        // consent read above.
        billingManager.start()
        
        // Restart alight tracking in the background once both location and
        // notification permissions are granted and there are stored routes.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            // Any exception, including a read of an unassigned database, ends this job silently.
            try {
                val fineLoc = androidx.core.content.ContextCompat.checkSelfPermission(
                    this@HKBusApp,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) == android.content.pm.PackageManager.PERMISSION_GRANTED
                // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so
                // older versions count it as granted.
                val postNotif = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    androidx.core.content.ContextCompat.checkSelfPermission(
                        this@HKBusApp,
                        android.Manifest.permission.POST_NOTIFICATIONS
                    ) == android.content.pm.PackageManager.PERMISSION_GRANTED
                } else true
                // Example: on Android 13, fine location granted but notifications denied gives
                // postNotif false, so the job returns before touching the database.
                if (!fineLoc || !postNotif) return@launch
                val appDatabase = HKBusApp.instance.database
                BusRepository(appDatabase)
                // first() takes one snapshot of the stored alight targets from the DAO flow.
                val routes = appDatabase.alightTargetDao().getAll().first()
                if (routes.isNotEmpty()) {
                    // Tracking starts only if at least one target is stored; an empty list does
                    // not start it.
                    AlightTrackingService.startTracking(this@HKBusApp)
                }
            } catch (_: Exception) { /* best effort; failures are ignored */ }
        }
    }
}
