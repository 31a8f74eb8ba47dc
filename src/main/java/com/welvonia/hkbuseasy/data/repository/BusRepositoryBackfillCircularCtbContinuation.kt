/*
 * Holds the state of a suspended BusRepository.backfillCircularCtb call. Three strings, two lists,
 * a BusRoute, a BusStop and seven Int slots survive each suspension, and result and label carry
 * the awaited value and the resume point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of BusRepository.backfillCircularCtb.
internal class BusRepositoryBackfillCircularCtbContinuation(
  @JvmField
  val `this$0`: BusRepository,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  @JvmField
  var `L$0`: String? = null

  @JvmField
  var `L$1`: String? = null

  @JvmField
  var `L$2`: String? = null

  @JvmField
  var `L$3`: List<*>? = null

  @JvmField
  var `L$4`: List<*>? = null

  @JvmField
  var `L$5`: BusRoute? = null

  @JvmField
  var `L$6`: BusStop? = null

  @JvmField
  var `I$0`: Int = 0

  @JvmField
  var `I$1`: Int = 0

  @JvmField
  var `I$2`: Int = 0

  @JvmField
  var `I$3`: Int = 0

  @JvmField
  var `I$4`: Int = 0

  @JvmField
  var `I$5`: Int = 0

  @JvmField
  var `I$6`: Int = 0

  @JvmField
  var result: Any? = null

  @JvmField
  var label: Int = 0

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    // result keeps the raw Result payload, so a failure travels on as its wrapped exception.
    this.result = `$result`.value
    // The sign bit marks the call as a resumption.
    this.label = this.label or Integer.MIN_VALUE
    val routes = BusRepository.routeCache
    // Re-entering backfillCircularCtb with this continuation resumes it at the step recorded in
    // label.
    return `this$0`.backfillCircularCtb(null, null, 0, null, null, null, null, null, null, null, this)
  }
}
