/*
 * Holds six composable lambdas as top-level singletons, each built once as a ComposableLambdaImpl
 * from a fixed integer key and a content object, so every caller shares the same instance.
 */
package com.welvonia.hkbuseasy

import androidx.compose.runtime.internal.ComposableLambdaImpl

import unnamed.ComposableContentLambda
import unnamed.ComposableSlots
import unnamed.PlatformSelectionBehaviorsFactory

@JvmField
val mainLambda1 = ComposableLambdaImpl(350087661, ComposableSlots(24), false)

@JvmField
val mainLambda2 = ComposableLambdaImpl(419735535, ComposableSlots(25), false)

@JvmField
val mainLambda3 = ComposableLambdaImpl(1333817204, ComposableContentLambda(12), false)

@JvmField
val mainLambda4 = ComposableLambdaImpl(1368641141, ComposableContentLambda(13), false)

@JvmField
val mainLambda5 = ComposableLambdaImpl(-1878335478, ComposableSlots(26), false)

@JvmField
val mainLambda6 = ComposableLambdaImpl(1830169750, PlatformSelectionBehaviorsFactory(0), false)
