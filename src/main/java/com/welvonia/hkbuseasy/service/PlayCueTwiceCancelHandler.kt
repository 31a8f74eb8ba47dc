/*
 * Marks the cue finished, then stops and releases the player, ignoring any error thrown by either
 * call.
 */
package com.welvonia.hkbuseasy.service

import android.media.MediaPlayer
import kotlin.jvm.internal.Ref

internal class PlayCueTwiceCancelHandler(
    private val finished: Ref.BooleanRef,
    private val service: AlightTrackingService,
    private val player: MediaPlayer,
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        finished.element = true
        try {
            player.stop()
        } catch (t: Throwable) {
            Result.failure<Unit>(t)
        }
        try {
            player.release()
        } catch (t: Throwable) {
            Result.failure<Unit>(t)
        }
        // Clears the service's reference only if it still points at this player.
        if (service.player === player) service.player = null
    }
}
