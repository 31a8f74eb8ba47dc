/*
 * Keeps the step label, the last result, a FavoriteGroupDao and an iterator across suspensions of
 * BusRepository.ensureFavoriteGroups. Resuming sets the label's sign bit and re-enters that method
 * with this object.
 */
package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.data.local.dao.FavoriteGroupDao

internal class EnsureFavoriteGroupsContinuation(val repository: BusRepository, completion: kotlin.coroutines.Continuation<*>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion as? kotlin.coroutines.Continuation<Any?>) {
    var label: Int = 0
    var result: Any? = null
    var dao: FavoriteGroupDao? = null
    var iterator: Iterator<Any?>? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.label = this.label or kotlin.Int.MIN_VALUE
        this.result = result
        return repository.ensureFavoriteGroups(this as kotlin.coroutines.Continuation<Any?>)
    }
}
