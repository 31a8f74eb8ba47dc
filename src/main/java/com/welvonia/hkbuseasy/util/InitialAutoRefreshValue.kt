// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welvonia.hkbuseasy.util

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import unnamed.CoroutineErrors

/**
 * Reads the auto-refresh flag once from context.dataStore, yielding true when the key is absent.
 */
private class InitialAutoRefreshValue(
    val context: Context,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Boolean?>, Any?> {
    /**
     * 0 means the read has not started and 1 means it is pending; any other value reaches the
     * failure branch.
     */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            // Set first, so a resumption after suspension lands in branch 1 rather than reading
            // again.
            label = 1
            // first() takes a single snapshot of the preferences flow and stops collecting.
            val readFirst: suspend () -> Preferences = { context.dataStore.data.first() }
            // If reading suspends, this lambda is resumed later with label 1 and the preferences as result
            val preferences = readFirst.startCoroutineUninterceptedOrReturn(this as Continuation<Preferences>)
            // COROUTINE_SUSPENDED is returned as-is so the caller waits for resumption; any other
            // value means the read finished at once.
            if (preferences === COROUTINE_SUSPENDED) preferences
            else (preferences as Preferences)[SettingsManager.autoRefreshKey] ?: true
        }
        // getOrThrow rethrows a failed read; a missing key yields true.
        1 -> (result.getOrThrow() as Preferences)[SettingsManager.autoRefreshKey] ?: true
        else -> CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        InitialAutoRefreshValue(context, completion as Continuation<Any?>) as Continuation<Unit>

    /**
     * Each call builds a fresh instance with label 0 and the same context, then starts it with a
     * Unit result.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Boolean?>): Any? =
        (create(p1, p2) as InitialAutoRefreshValue).invokeSuspend(Result.success(Unit))
}
