/*
 * Holds three composable lambdas as static fields, each built once when the object is first used
 * and then shared by every caller.
 */
package com.welvonia.hkbuseasy.ui.settings

import androidx.compose.runtime.internal.ComposableLambdaImpl
import unnamed.ComposableContentLambda
import unnamed.ComposableSlots

object `ComposableSingletons$FeedbackDialogKt` {
    @JvmField
    val lambda1 = ComposableLambdaImpl(-780723115, ComposableSlots(14), false)

    @JvmField
    val lambda2 = ComposableLambdaImpl(-1270972501, ComposableContentLambda(3), false)

    @JvmField
    val lambda3 = ComposableLambdaImpl(239049324, ComposableContentLambda(4), false)
}
