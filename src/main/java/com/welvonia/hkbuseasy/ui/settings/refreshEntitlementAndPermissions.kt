/*
 * First passes the context and the three permission state holders to checkPermissions, then asks
 * the billing manager on the HKBusApp instance to refresh entitlement, passing true.
 */
package com.welvonia.hkbuseasy.ui.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.HKBusApp

internal fun refreshEntitlementAndPermissions(
    context: Context,
    hasFineLocation: MutableState<Boolean>,
    hasBackgroundLocation: MutableState<Boolean>,
    hasNotificationPermission: MutableState<Boolean>,
) {
    checkPermissions(context, hasFineLocation, hasBackgroundLocation, hasNotificationPermission)
    HKBusApp.instance.billingManager.refreshEntitlement(true)
}
