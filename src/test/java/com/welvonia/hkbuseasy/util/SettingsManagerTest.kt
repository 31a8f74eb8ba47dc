/*
 * Writes each kind of SettingsManager value and reads back the first value of its flow, all inside
 * one runBlocking, so every read follows the write before it.
 */
package com.welvonia.hkbuseasy.util

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plain Application, so the app's own Application class does not run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsManagerTest {
    /** One test: the DataStore delegate holds one store per process. */
    @Test
    fun eachKindOfValueRoundTripsUnderItsOwnKey() = runBlocking {
        val settings = SettingsManager(ApplicationProvider.getApplicationContext())
        assertEquals(true, settings.autoRefreshFlow.first())
        // By default every code in companyCodes is enabled.
        assertEquals(SettingsManager.companyCodes, settings.enabledCompaniesFlow.first())

        settings.setAutoRefresh(false)
        settings.setAlightRadiusM(300)
        settings.setDefaultRadius(0.5f)
        settings.setMapStyle("liberty")
        settings.setCompanyEnabled("GMB", false)
        assertEquals(false, settings.autoRefreshFlow.first())
        assertEquals(300, settings.alightRadiusMFlow.first())
        assertEquals(0.5f, settings.defaultRadiusFlow.first())
        // The radius set as 0.5 reads back as 500 from nearbyRadiusMeters.
        assertEquals(500, settings.nearbyRadiusMeters.first())
        assertEquals("liberty", settings.mapStyleFlow.first())
        // Disabling GMB leaves the other four codes; selectAllCompanies then brings back the full
        // set.
        assertEquals(setOf("KMB", "CTB", "NLB", "MTR"), settings.enabledCompaniesFlow.first())
        settings.selectAllCompanies()
        assertEquals(SettingsManager.companyCodes, settings.enabledCompaniesFlow.first())

        // Values that once shared a reader stay apart.
        settings.setCrashReportConsent(true)
        settings.setRemoveAdsToken("token-1")
        settings.setEtaDisplay("minutes")
        assertEquals(true, settings.crashReportConsentFlow.first())
        // Keys never written here keep their defaults, even though the values around them were
        // written.
        assertEquals(false, settings.defaultFilterPromptShownFlow.first())
        assertEquals("token-1", settings.removeAdsTokenFlow.first())
        assertEquals("", settings.arrivalRingtoneFlow.first())
        assertEquals("minutes", settings.etaDisplayFlow.first())
    }
}
