/*
 * Holds the state of a suspended BusRepository.computeJointEtas call. Two BusRoute references, a
 * string, seven lists, three maps, an Iterator with its current BusStop, a Boolean and two Ints
 * survive each suspension. This lets the Iterator keep its position at the same stop. result
 * receives the awaited value and label marks the step to resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of BusRepository.computeJointEtas.
internal class BusRepositoryComputeJointEtasContinuation(
  @JvmField
  val `this$0`: BusRepository,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  @JvmField
  var `L$0`: BusRoute? = null

  @JvmField
  var `L$1`: BusRoute? = null

  @JvmField
  var `L$2`: List<*>? = null

  @JvmField
  var `L$3`: String? = null

  @JvmField
  var `L$4`: List<*>? = null

  @JvmField
  var `L$5`: List<*>? = null

  @JvmField
  var `L$6`: List<*>? = null

  @JvmField
  var `L$7`: List<*>? = null

  @JvmField
  var `L$8`: List<*>? = null

  @JvmField
  var `L$9`: Map<*, *>? = null

  @JvmField
  var `L$10`: Map<*, *>? = null

  @JvmField
  var `L$11`: Map<*, *>? = null

  @JvmField
  var `L$12`: Iterator<*>? = null

  @JvmField
  var `L$13`: BusStop? = null

  @JvmField
  var `L$14`: List<*>? = null

  @JvmField
  var `Z$0`: Boolean = false

  @JvmField
  var `I$0`: Int = 0

  @JvmField
  var `I$1`: Int = 0

  @JvmField
  var result: Any? = null

  @JvmField
  var label: Int = 0

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    this.result = `$result`.value
    // The sign bit marks the call as a resumption.
    this.label = this.label or Integer.MIN_VALUE
    // Control returns to computeJointEtas with this continuation, which resumes it at label.
    return `this$0`.computeJointEtas(null, null, null, this)
  }
}
