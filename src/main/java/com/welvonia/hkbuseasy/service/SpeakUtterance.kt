package com.welvonia.hkbuseasy.service

import android.speech.tts.TextToSpeech
import android.util.Log
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Speaks a single [text] utterance via [tts] and suspends until the stored
 * completion callback resumes it, or right away if speaking fails.
 * Cancellation clears the stored callback.
 */
internal suspend fun AlightTrackingService.speakUtteranceBody(tts: TextToSpeech, text: String) {
    suspendCancellableCoroutine<Unit> { cont ->
        cont.invokeOnCancellation(SpeakCancelHandler(this))
        // Stored before speak(), so a stop that comes right away can still resume this wait.
        cancelCallback = SpeakStopCallback(cont)
        try {
            // QUEUE_FLUSH drops any pending utterance. The nanoTime suffix gives each call a
            // distinct utterance ID.
            val result = tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "alight_voice_${System.nanoTime()}")
            Log.d("AlightTracking", "speakUtterance: TTS speak text=\"$text\"")
            if (result == TextToSpeech.ERROR && cont.isActive) cont.resume(Unit)
        } catch (e: Throwable) {
            Log.w("AlightTracking", "TTS speak failed", e)
            // Resume here, because a failed speak may never trigger the callback.
            if (cont.isActive) cont.resume(Unit)
        }
    }
}
