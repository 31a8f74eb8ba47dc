/*
 * Holds the state of a suspended BusRepository.backfillFavoriteCoordinates call. An Iterator and
 * the FavoriteEntity being handled survive each suspension, so the resumed call keeps its place.
 * result and label carry the awaited value and the resume point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of BusRepository.backfillFavoriteCoordinates.
internal class BusRepositoryBackfillFavoriteCoordinatesContinuation(
  @JvmField
  val `this$0`: BusRepository,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  @JvmField
  var `L$0`: Iterator<*>? = null

  @JvmField
  var `L$1`: FavoriteEntity? = null

  @JvmField
  var result: Any? = null

  @JvmField
  var label: Int = 0

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    this.result = `$result`.value
    // The sign bit marks the call as a resumption.
    this.label = this.label or Integer.MIN_VALUE
    return `this$0`.backfillFavoriteCoordinates(this)
  }
}
