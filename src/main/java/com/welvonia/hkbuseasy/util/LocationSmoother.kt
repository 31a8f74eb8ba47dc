package com.welvonia.hkbuseasy.util

class LocationSmoother {
    var smoothedX: Double = 0.0; private set
    var smoothedY: Double = 0.0; private set
    var varianceX: Double = 0.0; private set
    var varianceY: Double = 0.0; private set
    var lastTimeMillis: Long = 0L; private set
    /**
     * Every field starts at zero or false and can only be changed inside this class.
     */
    var initialized: Boolean = false; private set
}
