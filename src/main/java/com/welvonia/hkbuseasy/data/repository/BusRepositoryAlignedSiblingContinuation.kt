/*
 * Holds the state of a suspended BusRepository.alignedSibling call. Four BusRoute references, two
 * BusStop references, a Set, an ArrayList, an Iterator, an Int and a Double survive each
 * suspension. The Iterator keeps its position between steps. result takes the awaited value and
 * label the resume point, and invokeSuspend hands control straight back to alignedSibling.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of BusRepository.alignedSibling.
internal class BusRepositoryAlignedSiblingContinuation(
  @JvmField
  val `this$0`: BusRepository,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  @JvmField
  var `L$0`: BusRoute? = null

  @JvmField
  var `L$1`: Set<*>? = null

  @JvmField
  var `L$2`: ArrayList<*>? = null

  @JvmField
  var `L$3`: BusStop? = null

  @JvmField
  var `L$4`: BusStop? = null

  @JvmField
  var `L$5`: BusRoute? = null

  @JvmField
  var `L$6`: BusRoute? = null

  @JvmField
  var `L$7`: Iterator<*>? = null

  @JvmField
  var `L$8`: BusRoute? = null

  @JvmField
  var `I$0`: Int = 0

  @JvmField
  var `D$0`: Double = 0.0

  @JvmField
  var result: Any? = null

  @JvmField
  var label: Int = 0

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    this.result = `$result`.value
    // The sign bit marks the call as a resumption.
    this.label = this.label or Integer.MIN_VALUE
    return `this$0`.alignedSibling(null, this)
  }
}
