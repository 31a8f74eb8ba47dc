package com.welvonia.hkbuseasy.util

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * All instances share the companion's caches and key objects, so a write through any instance
 * updates the cached values seen by every caller.
 */
class SettingsManager(private val appContext: Context) {

    companion object {
        /**
         * These name strings are the keys stored on disk. Renaming one makes previously saved
         * values unreachable under the new key.
         */
        val defaultRadiusKey = floatPreferencesKey("default_radius")
        val autoRefreshKey = booleanPreferencesKey("auto_refresh")
        val offlineRefreshIntervalKey = stringPreferencesKey("offline_refresh_interval")
        val mapStyleKey = stringPreferencesKey("map_style")
        val enabledCompaniesKey = stringSetPreferencesKey("enabled_companies")
        val homeTabKey = stringPreferencesKey("home_tab")
        val lastLatKey = doublePreferencesKey("last_lat")
        val lastLngKey  = doublePreferencesKey("last_lng")
        val adsRemovedKey = booleanPreferencesKey("ads_removed")
        val removeAdsTokenKey = stringPreferencesKey("remove_ads_token")
        val arrivalRingtoneKey = stringPreferencesKey("arrival_ringtone")
        val alightIconKey = stringPreferencesKey("alight_icon")
        val alightRadiusMKey = intPreferencesKey("alight_radius_m")
        val arrivalVibrateKey = booleanPreferencesKey("arrival_vibrate")
        val arrivalSoundKey = booleanPreferencesKey("arrival_sound")
        val arrivalVoiceKey = booleanPreferencesKey("arrival_voice")
        val arrivalVoiceGenderKey = stringPreferencesKey("arrival_voice_gender")
        val crashReportConsentKey = booleanPreferencesKey("crash_report_consent")
        val defaultFilterPromptShownKey = booleanPreferencesKey("default_filter_prompt_shown")
        val etaDisplayKey = stringPreferencesKey("eta_display")
        // Known bus-company codes.
        val companyCodes = setOf("KMB", "CTB", "NLB", "MTR", "GMB")
        /**
         * Starts with every known company code.
         */
        private val companiesState = MutableStateFlow(companyCodes)
        val companiesStateFlow: StateFlow<Set<String>> = companiesState.asStateFlow()
        @Volatile private var autoRefreshCache: Boolean? = null
        @Volatile private var etaDisplayCache: String? = null

        /** Reads the auto-refresh setting once, blocking, and caches it. */
        fun initialAutoRefresh(context: Context): Boolean {
            autoRefreshCache?.let { return it }
            // Locking on the companion and re-checking the cache inside the lock means two racing
            // callers do only one blocking read.
            return synchronized(this) {
                // runBlocking blocks the calling thread until DataStore delivers its current
                // snapshot, so a first call on the main thread waits on disk I/O. first() takes
                // that one snapshot and stops collecting.
                autoRefreshCache ?: runBlocking { context.dataStore.data.autoRefreshMap().first() }.also {
                    autoRefreshCache = it
                }
            }
        }

        /**
         * Same cached, blocking one-shot read as initialAutoRefresh, for the ETA display setting.
         */
        fun initialEtaDisplay(context: Context): String {
            etaDisplayCache?.let { return it }
            return synchronized(this) {
                etaDisplayCache ?: runBlocking { context.dataStore.data.etaDisplayMap().first() }.also {
                    etaDisplayCache = it
                }
            }
        }
    }

    val defaultRadiusFlow: Flow<Float> = appContext.dataStore.data.defaultRadiusMap()
    val autoRefreshFlow: Flow<Boolean> = appContext.dataStore.data.autoRefreshMap()
    val offlineRefreshIntervalFlow: Flow<String> = appContext.dataStore.data.offlineRefreshIntervalMap()
    val mapStyleFlow: Flow<String> = appContext.dataStore.data.mapStyleMap()
    val enabledCompaniesFlow: Flow<Set<String>> = appContext.dataStore.data.enabledCompaniesMap()
    val homeTabFlow: Flow<String> = appContext.dataStore.data.homeTabMap()
    val lastLatFlow: Flow<Double?> = appContext.dataStore.data.lastLatMap()
    val lastLngFlow: Flow<Double?> = appContext.dataStore.data.lastLngMap()
    val adsRemovedFlow: Flow<Boolean> = appContext.dataStore.data.adsRemovedMap()
    val removeAdsTokenFlow: Flow<String?> = appContext.dataStore.data.removeAdsTokenMap()
    val arrivalRingtoneFlow: Flow<String> = appContext.dataStore.data.arrivalRingtoneMap()
    val alightIconFlow: Flow<String> = appContext.dataStore.data.alightIconMap()
    val alightRadiusMFlow: Flow<Int> = appContext.dataStore.data.alightRadiusMMap()
    val arrivalVibrateFlow: Flow<Boolean> = appContext.dataStore.data.arrivalVibrateMap()
    val arrivalSoundFlow: Flow<Boolean> = appContext.dataStore.data.arrivalSoundMap()
    val arrivalVoiceFlow: Flow<Boolean> = appContext.dataStore.data.arrivalVoiceMap()
    val arrivalVoiceGenderFlow: Flow<String> = appContext.dataStore.data.arrivalVoiceGenderMap()
    val crashReportConsentFlow: Flow<Boolean?> = appContext.dataStore.data.crashReportConsentMap()
    val defaultFilterPromptShownFlow: Flow<Boolean> =
        appContext.dataStore.data.defaultFilterPromptShownMap()

    suspend fun setDefaultRadius(value: Float) {
        appContext.dataStore.edit(setDefaultRadiusEdit(value))
    }

    suspend fun setAutoRefresh(value: Boolean) {
        // The cache is set before the write, so initialAutoRefresh returns the new value at once.
        // If the edit throws, the cache keeps a value that was never persisted.
        autoRefreshCache = value
        appContext.dataStore.edit(setAutoRefreshEdit(value))
    }

    suspend fun setRefreshInterval(value: String) {
        appContext.dataStore.edit(setRefreshIntervalEdit(value))
    }

    suspend fun setMapStyle(value: String) {
        appContext.dataStore.edit(setMapStyleEdit(value))
    }

    suspend fun setCompanyEnabled(companyId: String, enabled: Boolean) {
        appContext.dataStore.edit(setCompanyEnabledEdit(companyId, enabled))
    }

    suspend fun selectAllCompanies() {
        appContext.dataStore.edit(selectAllCompaniesEdit())
    }

    suspend fun setHomeTab(value: String) {
        appContext.dataStore.edit(setHomeTabEdit(value))
    }

    suspend fun markDefaultFilterPromptShown() {
        appContext.dataStore.edit(markDefaultFilterPromptShownEdit())
    }

    /**
     * Both coordinates are written in one edit, so a single DataStore snapshot never holds a new
     * latitude with an old longitude.
     */
    suspend fun setLastLocation(lat: Double, lng: Double) {
        appContext.dataStore.edit(setLastLocationEdit(lat, lng))
    }


    suspend fun setAdsRemoved(value: Boolean) {
        appContext.dataStore.edit(setAdsRemovedEdit(value))
    }

    suspend fun setRemoveAdsToken(token: String) {
        appContext.dataStore.edit(setRemoveAdsTokenEdit(token))
    }

    suspend fun setArrivalRingtone(value: String) {
        appContext.dataStore.edit(setArrivalRingtoneEdit(value))
    }

    suspend fun setAlightIcon(value: String) {
        appContext.dataStore.edit(setAlightIconEdit(value))
    }

    suspend fun setAlightRadiusM(value: Int) {
        appContext.dataStore.edit(setAlightRadiusMEdit(value))
    }

    suspend fun setArrivalVibrate(value: Boolean) {
        appContext.dataStore.edit(setArrivalVibrateEdit(value))
    }

    suspend fun setArrivalSound(value: Boolean) {
        appContext.dataStore.edit(setArrivalSoundEdit(value))
    }

    suspend fun setArrivalVoice(value: Boolean) {
        appContext.dataStore.edit(setArrivalVoiceEdit(value))
    }

    suspend fun setArrivalVoiceGender(value: String) {
        appContext.dataStore.edit(setArrivalVoiceGenderEdit(value))
    }

    suspend fun setEtaDisplay(value: String) {
        // Updated before the write for the same reason as autoRefreshCache, with the same result
        // if the edit fails.
        etaDisplayCache = value
        appContext.dataStore.edit(setEtaDisplayEdit(value))
    }

    suspend fun setCrashReportConsent(value: Boolean) {
        appContext.dataStore.edit(setCrashReportConsentEdit(value))
    }
}
