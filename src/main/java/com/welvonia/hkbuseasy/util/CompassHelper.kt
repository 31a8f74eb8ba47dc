/*
 * Turns sensor readings into a cold Flow of compass headings in degrees within [0, 360), with
 * declination added. Each collection allocates its own buffers and state and registers one sensor
 * path: the rotation vector sensor, or else the accelerometer with the magnetometer. After the
 * first heading, each output moves part of the way toward the new reading through
 * interpolateAngle. Both listeners are unregistered when collection ends.
 */
package com.welvonia.hkbuseasy.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

object CompassHelper {
    /** 磁偏角（度），會加到方位角上 */
    @Volatile
    var declination: Float = 0f

    /**
     * 方位角流。
     * 優先使用旋轉向量感應器，冇嘅話改用加速度計加磁場感應器；
     * 第一個讀數直接輸出，之後以 0.35 係數平滑。
     */
    fun getHeadingFlow(context: Context): Flow<Float> = channelFlow {
        val sm = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

        // gr and geo keep the latest accelerometer and magnetometer values, because the two
        // sensors report in separate events. hasGr and hasGeo block any matrix until both have
        // arrived.
        val gr = FloatArray(3)
        val geo = FloatArray(3)
        var hasGr = false
        var hasGeo = false
        val r = FloatArray(9)
        val rvR = FloatArray(9)
        val orientation = FloatArray(3)

        // Smoothing state is shared by both listeners, though only one listener is registered per
        // collection.
        var lastHeading = 0f
        var isInitialized = false
        // Each output covers 35% of the shortest turn toward the new reading. From 350 to 10, the
        // output is 357.
        val alpha = 0.35f

        val rvListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                if (event.sensor.type != Sensor.TYPE_ROTATION_VECTOR) return
                SensorManager.getRotationMatrixFromVector(rvR, event.values)
                SensorManager.getOrientation(rvR, orientation)
                var azimuth = Math.toDegrees(orientation[0].toDouble()).toFloat()
                // getOrientation gives azimuth in radians within [-π, π], which is -180..180 in
                // degrees. Adding 360 before the modulo keeps the result non-negative, so -90 with
                // zero declination becomes 270.
                azimuth = (azimuth + declination + 360f) % 360f

                azimuth = if (!isInitialized) {
                    lastHeading = azimuth
                    isInitialized = true
                    azimuth
                } else {
                    val interpolated = interpolateAngle(lastHeading, azimuth, alpha)
                    lastHeading = interpolated
                    interpolated
                }
                // trySend does not suspend the sensor callback. If the channel cannot take the
                // value, that heading is dropped.
                trySend(azimuth)
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }

        val rawListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                when (event.sensor.type) {
                    Sensor.TYPE_ACCELEROMETER -> {
                        // Only the first three values are copied into this flow's own buffer.
                        System.arraycopy(event.values, 0, gr, 0, 3)
                        hasGr = true
                    }
                    Sensor.TYPE_MAGNETIC_FIELD -> {
                        System.arraycopy(event.values, 0, geo, 0, 3)
                        hasGeo = true
                    }
                    else -> return
                }
                // getRotationMatrix returns false for readings it cannot use, and such events emit
                // nothing.
                if (hasGr && hasGeo && SensorManager.getRotationMatrix(r, null, gr, geo)) {
                    SensorManager.getOrientation(r, orientation)
                    var azimuth = Math.toDegrees(orientation[0].toDouble()).toFloat()
                    azimuth = (azimuth + declination + 360f) % 360f

                    azimuth = if (!isInitialized) {
                        lastHeading = azimuth
                        isInitialized = true
                        azimuth
                    } else {
                        val interpolated = interpolateAngle(lastHeading, azimuth, alpha)
                        lastHeading = interpolated
                        interpolated
                    }
                    trySend(azimuth)
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }

        val rvSensor = sm.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        // The rotation vector sensor is preferred. The two raw sensors are used only when it is
        // absent.
        if (rvSensor != null) {
            sm.registerListener(rvListener, rvSensor, SensorManager.SENSOR_DELAY_GAME)
        } else {
            val grSensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            val geoSensor = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
            if (grSensor == null || geoSensor == null) {
                // With neither path available, the flow completes without emitting, and awaitClose
                // is never reached.
                close(); return@channelFlow
            }
            sm.registerListener(rawListener, grSensor, SensorManager.SENSOR_DELAY_GAME)
            sm.registerListener(rawListener, geoSensor, SensorManager.SENSOR_DELAY_GAME)
        }

        // Both listeners are unregistered here whichever one was registered, so the sensors stop
        // when the collector cancels.
        awaitClose {
            sm.unregisterListener(rvListener)
            sm.unregisterListener(rawListener)
        }
    }
}

/**
 * Moves fraction of the shortest signed arc from `from` to `to`, wrapping into [0, 360). For
 * from=350 and to=10: diff is -340, which becomes 20, and 350 + 7 wraps to 357.
 */
fun interpolateAngle(from: Float, to: Float, fraction: Float): Float {
    // Kotlin's % keeps the sign of the dividend, so diff lies in (-360, 360) and both corrections
    // are needed to bring it into [-180, 180].
    var diff = (to - from) % 360f
    if (diff > 180f) diff -= 360f
    if (diff < -180f) diff += 360f
    return ((from + diff * fraction) + 360f) % 360f
}
