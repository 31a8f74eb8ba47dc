package com.welvonia.hkbuseasy.domain.models

import com.welvonia.hkbuseta.model.BusCompany

/** A search result */
data class SearchResult(
    val route: BusRoute,
    val company: BusCompany
)
