// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Edit block that replaces the value under enabledCompaniesKey with SettingsManager.companyCodes,
 * whatever was stored before.
 */
private class SelectAllCompaniesEdit(
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<MutablePreferences, Continuation<Unit>, Any?> {
    /**
     * Assigned only in create; invokeSuspend casts it to MutablePreferences, so it must be set
     * first.
     */
    var preferences: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        (preferences as MutablePreferences)[SettingsManager.enabledCompaniesKey] = SettingsManager.companyCodes
        // Finishes with Unit at once and never suspends.
        return Unit
    }

    /**
     * Returns a fresh instance bound to the given preferences; this instance's field is not
     * modified.
     */
    override fun create(preferences: Any?, completion: Continuation<*>): Continuation<Unit> =
        SelectAllCompaniesEdit(completion as Continuation<Any?>).apply {
            this.preferences = preferences
        } as Continuation<Unit>

    /**
     * Builds a new block for the given preferences and runs it immediately with a Unit result.
     */
    override fun invoke(value: MutablePreferences, completion: Continuation<Unit>): Any? =
        (create(value, completion) as SelectAllCompaniesEdit).invokeSuspend(Result.success(Unit))
}
