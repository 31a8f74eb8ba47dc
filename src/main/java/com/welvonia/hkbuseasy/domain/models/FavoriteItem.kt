package com.welvonia.hkbuseasy.domain.models

import com.welvonia.hkbuseta.model.BusCompany

/** A favourite stop on a route */
data class FavoriteItem(
    val id: Long = 0,
    val company: BusCompany,
    val routeNumber: String,
    val bound: String,
    val serviceType: String,
    val stopId: String,
    val stopNameTc: String,
    val stopNameEn: String,
    val stopNameSc: String,
    val destTc: String,
    val destEn: String,
    val destSc: String,
    val originTc: String,
    val originEn: String,
    val originSc: String,
    val seq: Int,
    val createdAt: Long = System.currentTimeMillis()
)
