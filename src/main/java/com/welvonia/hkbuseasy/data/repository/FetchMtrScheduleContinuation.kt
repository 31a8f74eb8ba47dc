/*
 * Keeps only the step label and the last result for BusRepository.fetchMtrSchedule. Resuming sets
 * the label's sign bit and re-enters that method with null and this object.
 */
package com.welvonia.hkbuseasy.data.repository

internal class FetchMtrScheduleContinuation(val repository: BusRepository, completion: kotlin.coroutines.Continuation<*>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion as? kotlin.coroutines.Continuation<Any?>) {
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.label = this.label or kotlin.Int.MIN_VALUE
        this.result = result
        return repository.fetchMtrSchedule(null, this as kotlin.coroutines.Continuation<Any?>)
    }
}
