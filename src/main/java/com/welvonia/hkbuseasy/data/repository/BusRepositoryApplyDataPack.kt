/*
 * Applies the installed data pack from a CoroutineScope as a two-argument suspend lambda. create
 * makes a fresh copy bound to the scope, and invoke starts that copy at label 0. invokeSuspend
 * builds a TimetableRepository over the BusRepository database and awaits applyInstalledDataPack.
 * Any Throwable from that call, or from its resume, becomes a warning tagged BusRepo, and Unit is
 * returned either way.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.data.repository.TimetableRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import unnamed.ComposeUtils

/**
 * Background job that applies the installed data pack through
 * [TimetableRepository]; a failure is logged and swallowed.
 */
internal class BusRepositoryApplyDataPackInBackgroundLambda(
  @JvmField
  val `this$0`: BusRepository,
  completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
  @JvmField
  var label: Int = 0

  @JvmField
  var `L$0`: Any? = null

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val lambda = BusRepositoryApplyDataPackInBackgroundLambda(`this$0`, completion as Continuation<Any?>)
    lambda.`L$0` = value
    return lambda as Continuation<Unit>
  }

  override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
    // Each invoke runs a new instance from label 0, so the same lambda object can be launched more
    // than once.
    return (create(p1, p2) as BusRepositoryApplyDataPackInBackgroundLambda).invokeSuspend(Result.success(Unit))
  }

  /**
   * Label 0 starts the apply. Label 1 is the resume after applyInstalledDataPack
   * suspended, where getOrThrow rethrows the failure it finished with.
   */
  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    val suspended = COROUTINE_SUSPENDED
    var failure: Throwable? = null
    when (label) {
      0 -> {
        // A failed incoming result is rethrown here, outside the try, so it is not logged.
        `$result`.getOrThrow()
        try {
          val timetableRepo = TimetableRepository(`this$0`.database)
          // The scope is cleared before suspending so this object no longer holds it.
          `L$0` = null
          // label is set before the call so that a resume after suspension lands in branch 1.
          label = 1
          if (timetableRepo.applyInstalledDataPack(this) === suspended) {
            return suspended
          }
        } catch (e: Throwable) {
          failure = e
        }
      }
      1 -> {
        try {
          `$result`.getOrThrow()
        } catch (e: Throwable) {
          failure = e
        }
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    if (failure != null) {
      ComposeUtils.logWarning("data pack apply failed: ", failure.message, "BusRepo")
    }
    return Unit
  }
}
