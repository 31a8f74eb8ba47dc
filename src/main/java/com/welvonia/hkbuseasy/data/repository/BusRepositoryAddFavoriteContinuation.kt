/*
 * Holds the state of one suspended BusRepository.addFavorite call so that it can continue after
 * each awaited step. The typed slots keep the FavoriteItem, fourteen strings, a Long, an Int and
 * two Doubles across a suspension. result receives the awaited value and label records where to
 * continue. invokeSuspend hands all of this back to addFavorite.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.domain.models.FavoriteItem
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of BusRepository.addFavorite.
internal class BusRepositoryAddFavoriteContinuation(
  @JvmField
  val `this$0`: BusRepository,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  @JvmField
  var `L$0`: FavoriteItem? = null

  @JvmField
  var `L$1`: Any? = null

  @JvmField
  var `L$2`: String? = null

  @JvmField
  var `L$3`: String? = null

  @JvmField
  var `L$4`: String? = null

  @JvmField
  var `L$5`: String? = null

  @JvmField
  var `L$6`: String? = null

  @JvmField
  var `L$7`: String? = null

  @JvmField
  var `L$8`: String? = null

  @JvmField
  var `L$9`: String? = null

  @JvmField
  var `L$10`: String? = null

  @JvmField
  var `L$11`: String? = null

  @JvmField
  var `L$12`: String? = null

  @JvmField
  var `L$13`: String? = null

  @JvmField
  var `L$14`: String? = null

  @JvmField
  var `J$0`: Long = 0L

  @JvmField
  var `I$0`: Int = 0

  @JvmField
  var `D$0`: Double = 0.0

  @JvmField
  var `D$1`: Double = 0.0

  @JvmField
  var result: Any? = null

  @JvmField
  var label: Int = 0

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    // value is the raw payload of the Result, so a failure reaches addFavorite as its wrapped
    // exception and is not thrown here.
    this.result = `$result`.value
    // The sign bit marks the call as a resumption.
    this.label = this.label or Integer.MIN_VALUE
    return `this$0`.addFavorite(null, this)
  }
}
