package com.welvonia.hkbuseasy.domain.models

// Type aliases for the shared model classes.
typealias BusCompany       = com.welvonia.hkbuseta.model.BusCompany
/**
 * Aliases let domain code use the shared model types without naming their package.
 */
typealias EtaEntry         = com.welvonia.hkbuseta.model.EtaEntry
typealias NearbyRouteResponse = com.welvonia.hkbuseta.model.NearbyRouteResponse
typealias NearbyStopResponse  = com.welvonia.hkbuseta.model.NearbyStopResponse
typealias SearchResponse      = com.welvonia.hkbuseta.model.SearchResponse
