/*
 * Keeps the step label, the last result, the BusRoute and the BusStop across suspensions of
 * BusRepository.fetchNearbyEtas. Resuming stores the result, sets the label's sign bit and
 * re-enters that method with null, null and this object.
 */
package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop

internal class FetchNearbyEtasContinuation(val repository: BusRepository, completion: kotlin.coroutines.Continuation<*>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion as? kotlin.coroutines.Continuation<Any?>) {
    var label: Int = 0
    var result: Any? = null
    var route: BusRoute? = null
    var stop: BusStop? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.label = this.label or kotlin.Int.MIN_VALUE
        this.result = result
        return repository.fetchNearbyEtas(null, null, this as kotlin.coroutines.Continuation<Any?>)
    }
}
