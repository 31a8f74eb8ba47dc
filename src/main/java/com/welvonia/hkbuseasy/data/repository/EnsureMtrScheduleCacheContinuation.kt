/*
 * Holds a step label and the last result but no repository or completion. Resuming stores the
 * result, sets the label's sign bit and throws NullPointerException.
 */
package com.welvonia.hkbuseasy.data.repository

internal class EnsureMtrScheduleCacheContinuation protected constructor() : kotlin.coroutines.jvm.internal.ContinuationImpl(null) {
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.label = this.label or kotlin.Int.MIN_VALUE
        this.result = result
        throw java.lang.NullPointerException()
    }
}
