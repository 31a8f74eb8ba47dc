/*
 * Keeps the state of BusRepository.fetchGmbRaw across suspensions: the step label, the last
 * result, the BusRoute, timestampMillis, the GmbRouteStopResponse, startMillis and an index.
 * Resuming re-enters fetchGmbRaw with null, 0L and this object.
 */
package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseta.api.models.GmbRouteStopResponse

internal class FetchGmbRawContinuation(val repository: BusRepository, completion: kotlin.coroutines.Continuation<*>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion as? kotlin.coroutines.Continuation<Any?>) {
    var label: Int = 0
    var result: Any? = null
    var route: BusRoute? = null
    var timestampMillis: Long = 0L
    var response: GmbRouteStopResponse? = null
    var startMillis: Long = 0L
    var index: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.label = this.label or kotlin.Int.MIN_VALUE
        this.result = result
        return repository.fetchGmbRaw(null, 0L, this as kotlin.coroutines.Continuation<Any?>)
    }
}
