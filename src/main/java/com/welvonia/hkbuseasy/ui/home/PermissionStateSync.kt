/*
 * Copies whether the permission is granted into the view model's UI state.
 */
package com.welvonia.hkbuseasy.ui.home

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import kotlinx.coroutines.flow.update

@OptIn(ExperimentalPermissionsApi::class)
internal suspend fun syncPermissionState(
    viewModel: HomeViewModel,
    permissionState: PermissionState,
) {
    // Any status other than Granted counts as false.
    val granted = permissionState.status == PermissionStatus.Granted
    // update retries the copy on concurrent writes, keeping the other fields.
    viewModel.uiState.update { current -> current.copy(hasLocationPermission = granted) }
}
