package com.welvonia.hkbuseasy.data.repository

import com.google.gson.annotations.SerializedName
import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseta.api.CtbApiService
import com.welvonia.hkbuseta.api.GmbApiService
import com.welvonia.hkbuseta.api.KmbApiService
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.NlbApiService
import java.time.Duration
import java.time.Instant
import unnamed.ComposeUtils

class BusRepository(
    val database: AppDatabase,
    val kmbApi: KmbApiService,
    val ctbApi: CtbApiService,
    val mtrApi: MtrApiService,
    val nlbApi: NlbApiService,
    val gmbApi: GmbApiService,
    val settings: SettingsManager
) {
    /**
     * ComposeUtils is built on first access only, then reused.
     */
    val lazyHelper: Lazy<ComposeUtils?> = lazy { ComposeUtils() }

    data class CircularTravel(val head: Int, val tail: Int)

    lateinit var companyCache: Map<*, *>
    lateinit var routeCache: Map<*, *>
    lateinit var stopCache: Map<*, *>
    /**
     * The LinkedHashMap keeps entries in insertion order.
     */
    val stopCache2: Map<*, *> = LinkedHashMap<Any?, Any?>()
    lateinit var cachedRoutes2: ArrayList<*>

    data class NearbyStopMeta(
        val lat: Double,
        val lng: Double,
        val tc: String,
        val en: String,
        val sc: String
    )

    data class MtrDirInfo(val origTc: String, val destTc: String)
    data class CustomStop(
        val seq: Int,
        val dir: String,
        val origSeq: Int,
        val stopId: String,
        val lat: Double,
        val lng: Double,
        val name: String,
        val nameEn: String
    )

    data class CompanyNearbyMatch(
        val routeNumber: String,
        val bound: String,
        val seq: Int,
        val stopId: String,
        val dist: Double
    )

    data class NearbyRouteChip(
        val company: String,
        val routeNumber: String,
        val bound: String,
        val seq: Int,
        val destTc: String,
        val routeId: String
    )

    data class NearbyRouteJson(
        @SerializedName("c") val c: String,
        @SerializedName("rn") val rn: String,
        @SerializedName("b") val b: String,
        @SerializedName("col") val col: String,
        @SerializedName("cn") val cn: String,
        @SerializedName("seq") val seq: Int,
        @SerializedName("d") val d: String,
        @SerializedName("rid") val rid: String,
        @SerializedName("e") val e: Int = -1
    )

    data class NearbyStopJson(
        @SerializedName("id") val id: String,
        @SerializedName("lat") val lat: Double,
        @SerializedName("lng") val lng: Double,
        @SerializedName("tc") val tc: String,
        @SerializedName("en") val en: String,
        @SerializedName("sc") val sc: String,
        @SerializedName("routes") val routes: List<NearbyRouteJson>
    )

    data class KmbNearbyMatch(val routeNumber: String, val bound: String, val seq: Int, val stopId: String, val dist: Double)

    companion object {
        /** 解析 ISO 时间为毫秒；失败或已过则按分钟数推算，分钟数为负则返回 0 */
        fun etaMillisFromMinutes(minutes: Int, iso: String?): Long {
            if (!iso.isNullOrEmpty()) {
                try {
                    val millis = Instant.parse(iso).toEpochMilli()
                    // A parsed time is used only while it is still in the future. A past or
                    // unparseable time falls through to the minutes estimate.
                    if (millis > System.currentTimeMillis()) return millis
                } catch (e: Exception) {}
            }
            // The Long literal keeps the product from overflowing Int. For example, 5 minutes
            // gives now + 300000 ms. A return of 0 means there is no estimate.
            return if (minutes >= 0) System.currentTimeMillis() + minutes * 60_000L else 0L
        }

        fun minutesUntil(iso: String?): Int {
            if (iso.isNullOrEmpty()) return -1
            try {
                val diff = Duration.between(Instant.now(), Instant.parse(iso)).toMinutes()
                // A time already passed clamps to 0, so -1 means only a missing or unparseable
                // time. toMinutes truncates, so 90 seconds ahead gives 1.
                return if (diff < 0) 0 else diff.toInt()
            } catch (e: Exception) {
                return -1
            }
        }

        fun haversineDistanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLng = Math.toRadians(lng2 - lng1)
            val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                    Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                    Math.sin(dLng / 2) * Math.sin(dLng / 2)
            val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
            // 6371 km is the mean Earth radius. One degree of latitude comes to about 111.2 km.
            return 6371.0 * c
        }

        /** 键 "company|rn|dir|seq" 是否在集合 V 中 */
        fun containsRouteKey(company: String, rn: String, dir: String, seq: Int): Boolean {
            // The fields are joined with "|" in this fixed order, and the key must match that
            // format exactly. For example, seq 3 ends the key with "|3".
            return V.contains(
                StringBuilder()
                    .append(company).append("|")
                    .append(rn).append("|")
                    .append(dir).append("|")
                    .append(seq)
                    .toString()
            )
        }
    }
}
