package com.welvonia.hkbuseasy.util

class LocationSmoother {
    var smoothedX: Double = 0.0
    var smoothedY: Double = 0.0
    var varianceX: Double = 0.0
    var varianceY: Double = 0.0
    var lastTimeMillis: Long = 0L
    /**
     * Every field starts at zero or false; SmoothingCollector updates them.
     */
    var initialized: Boolean = false
}
