package com.welvonia.hkbuseasy.util

fun interpolateAngle(from: Float, to: Float, fraction: Float): Float {
    // Kotlin % keeps the sign of the dividend; the folds below pick the shorter arc. From 350 to
    // 10 at 0.5: diff -340 becomes 20, result 0.
    var diff = (to - from) % 360f
    if (diff > 180f) diff -= 360f
    if (diff < -180f) diff += 360f
    // Adding 360 before % keeps the result in [0, 360) for from in [0, 360).
    return ((from + diff * fraction) + 360f) % 360f
}
