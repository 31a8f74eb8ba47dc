/*
 * Keeps the state of BusRepository.fetchKmbRaw across suspensions: the step label, the last
 * result, the BusRoute, timestampMillis and the KmbRouteStopResponse. It also keeps the loop
 * state: a stop map, a list of stops, an iterator over KmbRouteStop, an index, the current stop
 * and a count. Resuming re-enters fetchKmbRaw with null, 0L and this object.
 */
package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseta.api.models.KmbRouteStop
import com.welvonia.hkbuseta.api.models.KmbRouteStopResponse

internal class FetchKmbRawContinuation(val repository: BusRepository, completion: kotlin.coroutines.Continuation<*>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion as? kotlin.coroutines.Continuation<Any?>) {
    var label: Int = 0
    var result: Any? = null
    var route: BusRoute? = null
    var timestampMillis: Long = 0L
    var response: KmbRouteStopResponse? = null
    var stopMap: Map<Any?, Any?>? = null
    var stops: ArrayList<Any?>? = null
    var iterator: Iterator<KmbRouteStop>? = null
    var index: Int = 0
    var stop: KmbRouteStop? = null
    var count: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Label 3 becomes -2147483645 this way.
        this.label = this.label or kotlin.Int.MIN_VALUE
        this.result = result
        return repository.fetchKmbRaw(null, 0L, this as kotlin.coroutines.Continuation<Any?>)
    }
}
