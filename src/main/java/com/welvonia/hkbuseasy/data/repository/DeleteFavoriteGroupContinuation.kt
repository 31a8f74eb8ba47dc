/*
 * Keeps the state of BusRepository.deleteFavoriteGroup across suspensions: the step label, the
 * last result, and the saved name, FavoriteGroupDao, iterator and index. Resuming it re-enters
 * that method with this object.
 */
package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.data.local.dao.FavoriteGroupDao

internal class DeleteFavoriteGroupContinuation(val repository: BusRepository, completion: kotlin.coroutines.Continuation<*>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion as? kotlin.coroutines.Continuation<Any?>) {
    var label: Int = 0
    var result: Any? = null
    var name: String? = null
    var dao: FavoriteGroupDao? = null
    var iterator: Iterator<Any?>? = null
    var index: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Sets the sign bit and keeps the low bits, so label 1 becomes -2147483647.
        this.label = this.label or kotlin.Int.MIN_VALUE
        this.result = result
        return repository.deleteFavoriteGroup(null, this as kotlin.coroutines.Continuation<Any?>)
    }
}
