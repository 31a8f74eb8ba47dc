package com.welvonia.hkbuseasy.ui.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.HKBusApp

internal fun refreshEntitlementAndPermissions(
    context: Context,
    notificationsEnabled: MutableState<Boolean>,
    locationEnabled: MutableState<Boolean>,
    adTrackingGranted: MutableState<Boolean>,
) {
    // Permission states are refreshed first, then the entitlement is refreshed with true.
    refreshPermissionStates(context, notificationsEnabled, locationEnabled, adTrackingGranted)
    HKBusApp.getInstance().billingManager.refreshEntitlement(true)
}
