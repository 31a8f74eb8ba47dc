/*
 * Clears the service's stored callback, dropping its reference to the continuation.
 */
package com.welvonia.hkbuseasy.service

internal class SpeakCancelHandler(
    private val service: AlightTrackingService,
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        service.cancelCallback = null
    }
}
