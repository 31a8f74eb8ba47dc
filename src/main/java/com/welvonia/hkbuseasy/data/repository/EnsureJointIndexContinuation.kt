/*
 * Keeps the step label, the last result and a Mutex for BusRepository.ensureJointIndex, so the
 * Mutex can still be reached after a suspension. Resuming re-enters that method with this object.
 */
package com.welvonia.hkbuseasy.data.repository

import kotlinx.coroutines.sync.Mutex

internal class EnsureJointIndexContinuation(val repository: BusRepository, completion: kotlin.coroutines.Continuation<*>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion as? kotlin.coroutines.Continuation<Any?>) {
    var label: Int = 0
    var result: Any? = null
    var mutex: Mutex? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.label = this.label or kotlin.Int.MIN_VALUE
        this.result = result
        return repository.ensureJointIndex(this as kotlin.coroutines.Continuation<Any?>)
    }
}
