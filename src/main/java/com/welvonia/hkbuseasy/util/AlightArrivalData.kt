/*
 * Carries one arrival event: route, company, bound and service type, the stop's and the user's
 * coordinates, focusSeq and radiusM.
 */
package com.welvonia.hkbuseasy.util

data class AlightArrivalData(
    val routeNumber: String,
    val companyCode: String,
    val bound: String,
    val serviceType: String,
    val stopName: String,
    val stopLat: Double,
    val stopLng: Double,
    val userLat: Double,
    val userLng: Double,
    val focusSeq: Int,
    val radiusM: Int
)
