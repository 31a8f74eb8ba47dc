/*
 * Guides the user through the permissions that alight tracking needs, handling one step per
 * invocation. Each call checks the three granted states in a fixed order (location, then
 * notifications, then system settings) and acts only on the first one that is still false. A later
 * call moves on to the next step only after that state turns true. Once all three are true, the
 * call hands off to maybeStartService with the given scope and repository.
 */
package com.welvonia.hkbuseasy.ui.settings

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

import com.welvonia.hkbuseasy.data.repository.BusRepository

import kotlinx.coroutines.CoroutineScope

internal class RequestAlightPermissions(
    private val locationLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val notificationLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val context: Context,
    private val locationGranted: MutableState<Boolean>,
    private val notificationGranted: MutableState<Boolean>,
    private val settingsGranted: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val repository: BusRepository
) : () -> Unit {
    override fun invoke() {
        when {
            // Because this branch comes first, location is always requested before notifications,
            // and each call launches at most one prompt.
            !locationGranted.value ->
                locationLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)

            !notificationGranted.value ->
                notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)

            !settingsGranted.value -> {
                // Open the app's permission settings, falling back to the app details screen.
                val uri = Uri.fromParts("package", context.packageName, null)
                val intent = Intent("android.intent.action.APPLICATION_PERMISSIONS_SETTINGS")
                    .apply { data = uri }
                val fallback = Intent(
                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                ).apply { data = uri }
                // Only ActivityNotFoundException switches to the fallback; startActivity raises it
                // when no installed activity resolves the permissions-settings action.
                try { context.startActivity(intent) } catch (e: ActivityNotFoundException) {
                    context.startActivity(fallback)
                }
            }

            else ->
                // All permissions granted — start the tracking service if needed
                maybeStartService(scope, locationGranted, notificationGranted, repository, context)
        }
    }
}
