/*
 * Takes a plain list rather than a Deferred, so nothing is awaited, and returns fillKmbEtas of it.
 */
package com.welvonia.hkbuseasy.ui.home

import com.welvonia.hkbuseasy.data.repository.fillKmbEtas
import com.welvonia.hkbuseasy.domain.models.NearbyRoute

internal suspend fun kmbEtaDeferred(viewModel: HomeViewModel, kmbRoutes: List<NearbyRoute>): List<NearbyRoute> =
    viewModel.busRepository.fillKmbEtas(kmbRoutes)
