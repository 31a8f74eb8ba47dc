/*
 * Resumes the suspended speech wait; the isActive check makes repeated or post-cancellation calls
 * do nothing.
 */
package com.welvonia.hkbuseasy.service

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class SpeakStopCallback(
    private val continuation: CancellableContinuation<Unit>,
) : () -> Unit {

    override fun invoke() {
        if (continuation.isActive) continuation.resume(Unit)
    }
}
