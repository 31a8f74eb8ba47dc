/*
 * Makes a cue play twice on one player: the first completion restarts it, and the second releases
 * it, clears the service's reference and resumes the waiting coroutine.
 */
package com.welvonia.hkbuseasy.service

import android.media.MediaPlayer
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

internal class PlayCueTwiceCompletionListener(
    private val playCount: Ref.IntRef,
    private val service: AlightTrackingService,
    private val player: MediaPlayer,
    private val continuation: CancellableContinuation<Unit>,
) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer?) {
        // The count sits in a shared Ref, so it carries across both completion callbacks: 1
        // restarts playback, 2 finishes.
        ++playCount.element
        if (playCount.element < 2) {
            // Play the cue a second time — result deliberately ignored.
            try {
                player.start()
            } catch (t: Throwable) {
                Result.failure<Unit>(t)
            }
            return
        }
        // Both plays done — release and stop tracking reference.
        try {
            player.release()
        } catch (t: Throwable) {
            Result.failure<Unit>(t)
        }
        if (service.player === player) service.player = null
        // The check avoids resuming a coroutine that was already cancelled or resumed.
        if (continuation.isActive) continuation.resume(Unit)
    }
}
