/*
 * Holds the state of a suspended BusRepository.addFavoriteGroup call. Two strings, the
 * FavoriteGroupDao in use and one untyped slot survive each suspension, while result and label
 * carry the awaited value and the resume point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.data.local.dao.FavoriteGroupDao
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of BusRepository.addFavoriteGroup.
internal class BusRepositoryAddFavoriteGroupContinuation(
  @JvmField
  val `this$0`: BusRepository,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  @JvmField
  var `L$0`: String? = null

  @JvmField
  var `L$1`: FavoriteGroupDao? = null

  @JvmField
  var `L$2`: Any? = null

  @JvmField
  var `L$3`: String? = null

  @JvmField
  var result: Any? = null

  @JvmField
  var label: Int = 0

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    this.result = `$result`.value
    // The sign bit marks the call as a resumption.
    this.label = this.label or Integer.MIN_VALUE
    // Passing this object as the continuation lets addFavoriteGroup pick up at label instead of
    // starting over.
    return `this$0`.addFavoriteGroup(null, this)
  }
}
