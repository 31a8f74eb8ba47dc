/*
 * Keeps the step label, the last result, the BusRoute, timestampMillis and a list of stops across
 * suspensions of BusRepository.fetchMtrRaw. Resuming re-enters that method with null, 0L and this
 * object.
 */
package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.domain.models.BusRoute

internal class FetchMtrRawContinuation(val repository: BusRepository, completion: kotlin.coroutines.Continuation<*>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion as? kotlin.coroutines.Continuation<Any?>) {
    var label: Int = 0
    var result: Any? = null
    var route: BusRoute? = null
    var timestampMillis: Long = 0L
    var stops: List<Any?>? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.label = this.label or kotlin.Int.MIN_VALUE
        this.result = result
        return repository.fetchMtrRaw(null, 0L, this as kotlin.coroutines.Continuation<Any?>)
    }
}
