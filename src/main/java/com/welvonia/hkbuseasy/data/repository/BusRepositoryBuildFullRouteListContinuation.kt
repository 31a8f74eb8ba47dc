/*
 * Holds the state of a suspended BusRepository.buildFullRouteList call. Four lists survive each
 * suspension, and result and label carry the awaited value and the resume point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welvonia.hkbuseasy.data.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of BusRepository.buildFullRouteList.
internal class BusRepositoryBuildFullRouteListContinuation(
  @JvmField
  val `this$0`: BusRepository,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  @JvmField
  var `L$0`: List<*>? = null

  @JvmField
  var `L$1`: List<*>? = null

  @JvmField
  var `L$2`: List<*>? = null

  @JvmField
  var `L$3`: List<*>? = null

  @JvmField
  var result: Any? = null

  @JvmField
  var label: Int = 0

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    this.result = `$result`.value
    // The sign bit marks the call as a resumption.
    this.label = this.label or Integer.MIN_VALUE
    val routes = BusRepository.routeCache
    // The method takes only the continuation, so what it carried across the suspension is read
    // back from the fields above.
    return `this$0`.buildFullRouteList(this)
  }
}
