/*
 * Keeps the app's user settings in one Preferences DataStore and exposes each as a Flow, most with
 * a fallback, plus suspend setters that write through DataStore.edit. The companion holds the
 * keys, the fixed set of company codes, an in-memory StateFlow of enabled companies shared by
 * every instance, and volatile caches that let startup code read two settings synchronously.
 * Instance flows are built once, at construction, over the same store data. Many properties and
 * setters are second names that forward to the same key. The auto-refresh and ETA display setters
 * update their cache before writing, so blocking reads see the new value at once.
 */
package com.welvonia.hkbuseasy.util

import android.content.Context
import android.location.Location
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/** The one DataStore file that holds every setting below. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/**
 * Wraps the app context's settings store; any number of instances read and write the same file,
 * since the dataStore delegate is per Context file.
 */
class SettingsManager(private val appContext: Context) {

    // Keys and shared state live here so static helpers can read settings without an instance.
    companion object {
        /**
         * The string passed to each key is the name stored on disk; changing it leaves the old
         * value unread and the setting falls back to its default.
         */
        val defaultRadiusKey = floatPreferencesKey("default_radius")
        val autoRefreshKey = booleanPreferencesKey("auto_refresh")
        val offlineRefreshIntervalKey = stringPreferencesKey("offline_refresh_interval")
        val mapStyleKey = stringPreferencesKey("map_style")
        val enabledCompaniesKey = stringSetPreferencesKey("enabled_companies")
        val homeTabKey = stringPreferencesKey("home_tab")
        /**
         * Latitude and longitude are stored as two separate doubles rather than one combined
         * value.
         */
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
        // Settings screen items that no older key holds.
        val overlayAlphaKey = floatPreferencesKey("overlay_alpha")
        val powerSavingKey = booleanPreferencesKey("power_saving")
        val displayModeKey = stringPreferencesKey("display_mode")
        val debugModeKey = booleanPreferencesKey("debug_mode")
        val experimentalKey = booleanPreferencesKey("experimental")
        val liveDistanceUpdatesKey = booleanPreferencesKey("live_distance_updates")
        val textScaleKey = floatPreferencesKey("text_scale")
        // Known bus-company codes.
        val companyCodes = setOf("KMB", "CTB", "NLB", "MTR", "GMB")
        /** The full company set under the names Java callers read. */
        @JvmField val ALL_COMPANIES: Set<String> = companyCodes
        @JvmField val DEFAULT_ROUTE_FILTER: Set<String> = companyCodes
        /**
         * Starts with every code enabled and lives only in memory, so it begins again from the
         * full set in each process, whatever the store holds.
         */
        val companiesState = MutableStateFlow(companyCodes)
        /**
         * A getter that returns the same mutable object, so writes through either name are seen by
         * companiesStateFlow and filterSummaryFlow.
         */
        val enabledCompaniesState: MutableStateFlow<Set<String>> get() = companiesState
        val companiesStateFlow: StateFlow<Set<String>> = companiesState.asStateFlow()
        /** Null while every company is enabled, else the enabled codes joined for display. */
        val filterSummaryFlow: Flow<String?> =
            companiesState.map { codes -> if (codes == companyCodes) null else codes.sorted().joinToString(", ") }
        /**
         * Null means not yet read; volatile so a value written on one thread is seen by the fast
         * path on another.
         */
        @Volatile internal var autoRefreshCache: Boolean? = null
        @Volatile internal var etaDisplayCache: String? = null

        /** Reads the auto-refresh setting once, blocking, and caches it. */
        fun initialAutoRefresh(context: Context): Boolean {
            // Fast path without locking once a value is cached.
            autoRefreshCache?.let { return it }
            // Checks the cache again under the lock, so threads racing past the first check do
            // only one blocking read between them.
            return synchronized(this) {
                // runBlocking stalls the calling thread until the store's first emission, so this
                // should not run where blocking matters.
                autoRefreshCache ?: runBlocking { AutoRefreshFlow(context.dataStore.data).first() }.also {
                    autoRefreshCache = it
                }
            }
        }

        /**
         * Same double-checked, blocking, cached read as initialAutoRefresh, for the ETA display
         * setting.
         */
        fun initialEtaDisplay(context: Context): String {
            etaDisplayCache?.let { return it }
            return synchronized(this) {
                etaDisplayCache ?: runBlocking { EtaDisplayFlow(context.dataStore.data).first() }.also {
                    etaDisplayCache = it
                }
            }
        }

        /** Initial values for collectAsState: one blocking read, like initialAutoRefresh. */
        fun defaultPowerSaving(context: Context): Boolean =
            runBlocking { context.dataStore.data.first()[powerSavingKey] } ?: false

        /**
         * Reads the store on every call with no cache, falling back to "standard" when the key is
         * absent.
         */
        fun defaultDisplayMode(context: Context): String =
            runBlocking { context.dataStore.data.first()[displayModeKey] } ?: "standard"
    }

    // Each flow is created once here; collecting one reads the current store data and keeps
    // following later edits.
    val defaultRadiusFlow: Flow<Float> = MappedDefaultRadius(appContext.dataStore.data)
    val autoRefreshFlow: Flow<Boolean> = AutoRefreshFlow(appContext.dataStore.data)
    val offlineRefreshIntervalFlow: Flow<String> = OfflineRefreshIntervalFlow(appContext.dataStore.data)
    val mapStyleFlow: Flow<String> = MapStyleFlow(appContext.dataStore.data)
    val enabledCompaniesFlow: Flow<Set<String>> = EnabledCompaniesFlow(appContext.dataStore.data)
    val homeTabFlow: Flow<String> = HomeTabFlow(appContext.dataStore.data)
    // Emits null until a location has been saved; the latitude and longitude flows are read
    // independently of each other.
    val lastLatFlow: Flow<Double?> = appContext.dataStore.data.map { it[lastLatKey] }
    val lastLngFlow: Flow<Double?> = appContext.dataStore.data.map { it[lastLngKey] }
    val lastLocationFlow: Flow<Pair<Double, Double>?> = LastLocationFlow(appContext.dataStore.data)
    val adsRemovedFlow: Flow<Boolean> = MappedAdsRemoved(appContext.dataStore.data)
    val removeAdsTokenFlow: Flow<String> = MappedRemoveAdsToken(appContext.dataStore.data)
    val arrivalRingtoneFlow: Flow<String> = MappedArrivalRingtone(appContext.dataStore.data)
    val alightIconFlow: Flow<String> = AlightIconFlow(appContext.dataStore.data)
    val alightRadiusMFlow: Flow<Int> = AlightRadiusFlow(appContext.dataStore.data)
    val arrivalVibrateFlow: Flow<Boolean> = ArrivalVibrateFlow(appContext.dataStore.data)
    val arrivalSoundFlow: Flow<Boolean> = ArrivalSoundFlow(appContext.dataStore.data)
    val arrivalVoiceFlow: Flow<Boolean> = ArrivalVoiceFlow(appContext.dataStore.data)
    val arrivalVoiceGenderFlow: Flow<String> = ArrivalVoiceGenderFlow(appContext.dataStore.data)
    val crashReportConsentFlow: Flow<Boolean> = CrashReportConsentFlow(appContext.dataStore.data)
    val defaultFilterPromptShownFlow: Flow<Boolean> = DefaultFilterPromptFlow(appContext.dataStore.data)
    val etaDisplayFlow: Flow<String> = EtaDisplayFlow(appContext.dataStore.data)
    // Unset keys fall back to defaults chosen here: 0.3 alpha, power saving off, "standard" mode,
    // debug and experimental off.
    val overlayAlphaFlow: Flow<Float> = appContext.dataStore.data.map { it[overlayAlphaKey] ?: 0.3f }
    val powerSavingFlow: Flow<Boolean> = appContext.dataStore.data.map { it[powerSavingKey] ?: false }
    val displayModeFlow: Flow<String> = appContext.dataStore.data.map { it[displayModeKey] ?: "standard" }
    val debugModeFlow: Flow<Boolean> = appContext.dataStore.data.map { it[debugModeKey] ?: false }
    val experimentalFlow: Flow<Boolean> = appContext.dataStore.data.map { it[experimentalKey] ?: false }
    // Unlike the other boolean switches here, this one defaults to on.
    val liveDistanceUpdates: Flow<Boolean> = appContext.dataStore.data.map { it[liveDistanceUpdatesKey] ?: true }
    val textScale: Flow<Float> = appContext.dataStore.data.map { it[textScaleKey] ?: 1f }

    // Other names callers use for the settings above: each reads the same key.
    val startPageFlow: Flow<String> get() = homeTabFlow
    val alertRingtoneFlow: Flow<String> get() = arrivalRingtoneFlow
    val markerStyleFlow: Flow<String> get() = alightIconFlow
    val outlineStyleFlow: Flow<String> get() = alightIconFlow
    val alertDistanceFlow: Flow<Int> get() = alightRadiusMFlow
    val alightRadius: Flow<Int> get() = alightRadiusMFlow
    val animationDurationFlow: Flow<Int> get() = alightRadiusMFlow
    val vibrationEnabledFlow: Flow<Boolean> get() = arrivalVibrateFlow
    val soundEnabledFlow: Flow<Boolean> get() = arrivalSoundFlow
    val alarmSoundEnabled: Flow<Boolean> get() = arrivalSoundFlow
    val voiceEnabledFlow: Flow<Boolean> get() = arrivalVoiceFlow
    val voiceGenderFlow: Flow<String> get() = arrivalVoiceGenderFlow
    val showSeconds: Flow<Boolean> get() = autoRefreshFlow
    val periodicEtaRefreshEnabled: Flow<Boolean> get() = autoRefreshFlow
    val offlineUpdateInterval: Flow<String> get() = offlineRefreshIntervalFlow
    val stopCacheRefreshMode: Flow<String> get() = offlineRefreshIntervalFlow
    // Converts the stored radius to whole metres by multiplying by 1000 and truncating: 0.75 gives
    // 750, and 0.7505 gives 750 because the half metre is dropped.
    val nearbyRadiusMeters: Flow<Int> get() = defaultRadiusFlow.map { (it * 1000).toInt() }

    // DataStore.edit suspends until the change is written, and the flows above then see the new
    // value.
    suspend fun setDefaultRadius(value: Float) {
        appContext.dataStore.edit(DefaultRadiusEdit(value))
    }

    // The cache is set before the write, so initialAutoRefresh returns the new value even while
    // the edit is still in progress or if it fails.
    suspend fun setAutoRefresh(value: Boolean) {
        autoRefreshCache = value
        appContext.dataStore.edit(AutoRefreshEdit(value))
    }

    // The whole update happens inside the edit lambda, so it is applied as one read-modify-write.
    suspend fun setRefreshInterval(value: String) {
        appContext.dataStore.edit { updateRefreshInterval(value, it) }
    }

    suspend fun setMapStyle(value: String) {
        appContext.dataStore.edit(MapStyleEdit(value))
    }

    // The edit takes enabled first and then the company id, the reverse of this method's parameter
    // order.
    suspend fun setCompanyEnabled(companyId: String, enabled: Boolean) {
        appContext.dataStore.edit(CompanyEnabledEdit(enabled, companyId))
    }

    // Writes the full companyCodes set, replacing whatever subset was stored.
    suspend fun selectAllCompanies() {
        appContext.dataStore.edit { it[enabledCompaniesKey] = companyCodes }
    }

    suspend fun setHomeTab(value: String) {
        appContext.dataStore.edit(HomeTabEdit(value))
    }

    // Only ever sets the flag to true; nothing in this class clears it.
    suspend fun markDefaultFilterPromptShown() {
        appContext.dataStore.edit { it[defaultFilterPromptShownKey] = true }
    }

    // One edit call, so whatever it writes for both coordinates lands in a single transaction.
    suspend fun setLastLocation(lat: Double, lng: Double) {
        appContext.dataStore.edit(LastLocationEdit(lat, lng))
    }


    suspend fun setAdsRemoved(value: Boolean) {
        appContext.dataStore.edit { it[adsRemovedKey] = value }
    }

    // Like the refresh interval, the token update runs inside one edit transaction.
    suspend fun setRemoveAdsToken(token: String) {
        appContext.dataStore.edit { updateRemoveAdsToken(token, it) }
    }

    suspend fun setArrivalRingtone(value: String) {
        appContext.dataStore.edit { it[arrivalRingtoneKey] = value }
    }

    suspend fun setAlightIcon(value: String) {
        appContext.dataStore.edit { it[alightIconKey] = value }
    }

    suspend fun setAlightRadiusM(value: Int) {
        appContext.dataStore.edit { it[alightRadiusMKey] = value }
    }

    suspend fun setArrivalVibrate(value: Boolean) {
        appContext.dataStore.edit { it[arrivalVibrateKey] = value }
    }

    suspend fun setArrivalSound(value: Boolean) {
        appContext.dataStore.edit { it[arrivalSoundKey] = value }
    }

    suspend fun setArrivalVoice(value: Boolean) {
        appContext.dataStore.edit(ArrivalVoiceEdit(value))
    }

    suspend fun setArrivalVoiceGender(value: String) {
        appContext.dataStore.edit(ArrivalVoiceGenderEdit(value))
    }

    // Cache first, then the store, mirroring setAutoRefresh so that initialEtaDisplay stays in
    // step.
    suspend fun setEtaDisplay(value: String) {
        etaDisplayCache = value
        appContext.dataStore.edit(EtaDisplayEdit(value))
    }

    // Delegates the store change to an edit object, like the other setters that take one.
    suspend fun setCrashReportConsent(value: Boolean) {
        appContext.dataStore.edit(CrashReportConsentEdit(value))
    }

    suspend fun setOverlayAlpha(value: Float) {
        appContext.dataStore.edit { it[overlayAlphaKey] = value }
    }

    suspend fun setPowerSaving(value: Boolean) {
        appContext.dataStore.edit { it[powerSavingKey] = value }
    }

    suspend fun setDisplayMode(value: String) {
        appContext.dataStore.edit { it[displayModeKey] = value }
    }

    // Toggles a key that debugModeFlow reads, with a default of off.
    suspend fun setDebugMode(value: Boolean) {
        appContext.dataStore.edit { it[debugModeKey] = value }
    }

    // Other names callers use for the setters above: each writes the same key.
    suspend fun setStartPage(value: String) = setHomeTab(value)
    // Each alias simply forwards the call, so it writes the same key as the setter it names.
    suspend fun setAlertRingtone(value: String) = setArrivalRingtone(value)
    suspend fun setMarkerStyle(value: String) = setAlightIcon(value)
    suspend fun setVibrationEnabled(value: Boolean) = setArrivalVibrate(value)
    suspend fun setSoundEnabled(value: Boolean) = setArrivalSound(value)
    suspend fun setVoiceEnabled(value: Boolean) = setArrivalVoice(value)
    suspend fun setVoiceGender(value: String) = setArrivalVoiceGender(value)
    suspend fun enableAllCompanies() = selectAllCompanies()
    suspend fun saveLastLocation(lat: Double, lng: Double) = setLastLocation(lat, lng)

    /** The saved location as a Location, or null unless both coordinates are stored. */
    suspend fun loadLastLocation(): Location? = lastLocationFlow.first()?.let { (lat, lng) ->
        Location("saved").apply {
            // The Location is given only coordinates; its other fields keep their defaults.
            latitude = lat
            longitude = lng
        }
    }

    /** Deletes the app's cache folder (cached files only; settings and the database stay). */
    fun clearCache(context: Context) {
        // listFiles returns null if the folder is missing or cannot be read, and then nothing
        // happens; any entry that fails to delete is left in place without an error.
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
