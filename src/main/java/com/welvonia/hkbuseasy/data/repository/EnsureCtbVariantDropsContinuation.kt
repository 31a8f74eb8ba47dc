/*
 * Keeps the step label, the last result, one saved value and an index for
 * BusRepository.ensureCtbVariantDrops, and resumes that method with itself as the continuation.
 */
package com.welvonia.hkbuseasy.data.repository

internal class EnsureCtbVariantDropsContinuation(val repository: BusRepository, completion: kotlin.coroutines.Continuation<*>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion as? kotlin.coroutines.Continuation<Any?>) {
    var label: Int = 0
    var result: Any? = null
    var savedValue: Any? = null
    var index: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Label 2 becomes -2147483646 here.
        this.label = this.label or kotlin.Int.MIN_VALUE
        this.result = result
        return repository.ensureCtbVariantDrops(this as kotlin.coroutines.Continuation<Any?>)
    }
}
