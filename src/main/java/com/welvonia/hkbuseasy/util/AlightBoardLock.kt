/*
 * Keeps one State per key. Every public method is @Synchronized on the object, so each read or
 * check-then-write on a State runs without interleaving. Zero means unset for both seq and the
 * coordinates.
 */
package com.welvonia.hkbuseasy.util

import java.util.concurrent.ConcurrentHashMap

/**
 * 按 key 保存上車鎖定狀態（上車站經緯度及 focus 序號）。
 *
 * - 經緯度及序號只會喺未設定時寫入一次。
 * - bound 改變時會重置經緯度及序號。
 */
object AlightBoardLock {

    private class State {
        var bound: String? = null
        var lat: Double = 0.0
        var lng: Double = 0.0
        var seq: Int = 0
    }

    private val states = ConcurrentHashMap<String, State>()

    @Synchronized
    fun lockFocusSeq(seq: Int, key: String) {
        val state = states.getOrPut(key) { State() }
        // The first non-zero seq wins. lockFocusSeq(5, k) followed by lockFocusSeq(7, k) leaves 5,
        // and passing 0 leaves it unset.
        if (state.seq == 0) state.seq = seq
    }

    @Synchronized
    fun remove(key: String) {
        states.remove(key)
    }

    @Synchronized
    fun getFocusSeq(key: String): Int = states[key]?.seq ?: 0

    /**
     * 記錄上車站經緯度；bound 改變時先重置狀態，經緯度只喺未設定時寫入。
     */
    @Synchronized
    fun updateLatLng(lat: Double, lng: Double, key: String, bound: String) {
        val state = states.getOrPut(key) { State() }
        // The first call for a key always takes this branch, because bound starts null. A seq
        // locked before the first updateLatLng is therefore cleared.
        if (state.bound != bound) {
            state.bound = bound
            state.lat = 0.0; state.lng = 0.0
            state.seq = 0
        }
        // Coordinates are stored once, only while both stored values are zero and both new values
        // are non-zero. A point with a lat or lng of exactly 0.0 is never stored.
        if (state.lat == 0.0 && state.lng == 0.0 && lat != 0.0 && lng != 0.0) {
            state.lat = lat; state.lng = lng
        }
    }

    @Synchronized
    fun getLatLng(key: String): Pair<Double, Double>? {
        val state = states[key] ?: return null
        // Gives null both for an unknown key and for a key whose coordinates are still unset.
        return if (state.lat != 0.0 || state.lng != 0.0) Pair(state.lat, state.lng) else null
    }
}
