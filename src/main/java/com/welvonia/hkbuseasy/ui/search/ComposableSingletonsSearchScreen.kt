/*
 * Holds seven composable lambdas as static fields, each built once when the object is first used
 * and then shared by every caller. Six wrap a ComposeContentLambda picked by an index and one
 * wraps a StarRatingRowContent, and all pass false as their last argument.
 */
package com.welvonia.hkbuseasy.ui.search

import androidx.compose.runtime.internal.ComposableLambdaImpl
import unnamed.ComposeContentLambda
import unnamed.StarRatingRowContent

object `ComposableSingletons$SearchScreenKt` {
    @JvmField
    val lambda1 = ComposableLambdaImpl(894477054, ComposeContentLambda(0, 0.toByte()), false)

    @JvmField
    val lambda2 = ComposableLambdaImpl(1831909115, ComposeContentLambda(1, 0.toByte()), false)

    @JvmField
    val lambda3 = ComposableLambdaImpl(-497469252, ComposeContentLambda(2, 0.toByte()), false)

    @JvmField
    val lambda4 = ComposableLambdaImpl(-716931004, ComposeContentLambda(3, 0.toByte()), false)

    @JvmField
    val lambda5 = ComposableLambdaImpl(1937262752, StarRatingRowContent(1), false)

    @JvmField
    val lambda6 = ComposableLambdaImpl(704740462, ComposeContentLambda(4, 0.toByte()), false)

    @JvmField
    val lambda7 = ComposableLambdaImpl(143623973, ComposeContentLambda(5, 0.toByte()), false)
}
