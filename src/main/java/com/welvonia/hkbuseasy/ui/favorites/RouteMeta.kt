/*
 * Holds a route's origin and destination as three string variants each, plus its service type.
 */
package com.welvonia.hkbuseasy.ui.favorites

data class RouteMeta(
        val destTc: String,
        val destEn: String,
        val destSc: String,
        val originTc: String,
        val originEn: String,
        val originSc: String,
        val serviceType: String
    )
