/*
 * Suspend block with a CoroutineScope argument that reads every row through the repository
 * database's emptyRouteDirDao and returns an empty list instead of any failure. create binds a
 * fresh copy to the scope, and invoke runs that copy at once with a successful Unit result.
 */
package com.welvonia.hkbuseasy.data.repository

import kotlin.Result

internal class EnsureEmptyDirCacheRowsLambda(val repository: BusRepository, completion: kotlin.coroutines.Continuation<*>?) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion as? kotlin.coroutines.Continuation<Any?>), kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope?, kotlin.coroutines.Continuation<Any?>?, Any?> {
    var label: Int = 0
    var scope: kotlinx.coroutines.CoroutineScope? = null
    /**
     * Each call makes a new instance, so the scope set here belongs to that run only.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<kotlin.Unit> {
        val i = EnsureEmptyDirCacheRowsLambda(repository, completion as kotlin.coroutines.Continuation<Any?>)
        i.scope = value as kotlinx.coroutines.CoroutineScope
        return i as kotlin.coroutines.Continuation<kotlin.Unit>
    }
    override fun invoke(p1: kotlinx.coroutines.CoroutineScope?, p2: kotlin.coroutines.Continuation<Any?>?): Any? {
        return (create(p1, p2!!) as EnsureEmptyDirCacheRowsLambda).invokeSuspend(Result.success(Unit))
    }
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed incoming result is rethrown before the read.
        result.getOrThrow()
        return  try {
            repository.database.emptyRouteDirDao().getAll()
        } catch (_: Throwable) {
            emptyList<com.welvonia.hkbuseasy.data.local.entities.EmptyRouteDirEntity>()
        }
    }
}
