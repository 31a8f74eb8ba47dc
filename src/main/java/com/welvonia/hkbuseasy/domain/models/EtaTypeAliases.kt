package com.welvonia.hkbuseasy.domain.models

// Type aliases for the shared model classes.
typealias BusCompany       = com.welvonia.hkbuseta.model.BusCompany
/**
 * Aliases let domain code use the shared model types without naming their package.
 */
typealias EtaEntry         = com.welvonia.hkbuseta.model.EtaEntry

// Other names callers use for the same models: every ETA list holds EtaEntry rows, route lists
// hold BusRoute, search results are SearchResult, and an alight item is its group key
// "company_routeNumber_bound".
typealias BusEta           = EtaEntry
typealias BusEtaInfo       = EtaEntry
typealias EtaInfo          = EtaEntry
typealias ETARecord        = EtaEntry
typealias RouteEntity      = BusRoute
typealias StopSearchResult = SearchResult
typealias AlightItem       = String
