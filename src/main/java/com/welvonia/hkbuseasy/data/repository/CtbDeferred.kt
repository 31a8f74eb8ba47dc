package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.domain.models.BusRoute

/**
 * Load CTB route list for parallel merge in getAllRoutes.
 */
internal suspend fun BusRepository.ctbDeferred(): List<BusRoute> = loadCtbRoutes()
