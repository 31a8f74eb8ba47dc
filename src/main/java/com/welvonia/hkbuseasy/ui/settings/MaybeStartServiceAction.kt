/*
 * Starts alight tracking only if saved alight targets exist, reading the DAO flow's first emission
 * once per invocation.
 */
package com.welvonia.hkbuseasy.ui.settings

import android.content.Context

import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.service.AlightTrackingService
import kotlinx.coroutines.flow.first

internal class MaybeStartServiceAction(
    private val repository: BusRepository,
    private val context: Context
) {
    suspend operator fun invoke() {
        val saved = repository.database.alightTargetDao().getAll().first()
        // An empty list leaves the service untouched.
        if (saved.isNotEmpty()) AlightTrackingService.startTracking(context)
    }
}
