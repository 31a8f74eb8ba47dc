// ContinuationImpl and Result.value are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welvonia.hkbuseasy.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumption object for manager.setArrivalVibrate, which it calls again with itself when resumed.
 */
private class SetArrivalVibrateContinuation(
    val manager: SettingsManager,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Saves the raw resumed value, which is a failure wrapper if the Result failed.
        this.result = result.value
        // The sign bit is set on top of the existing bits: label 1 becomes -2147483647.
        this.label = label or Int.MIN_VALUE
        // Re-enters setArrivalVibrate with false and this continuation; its result, including
        // COROUTINE_SUSPENDED, goes back to the resumer.
        return manager.setArrivalVibrate(false, this)
    }
}
