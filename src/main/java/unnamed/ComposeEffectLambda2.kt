/*
 * Implements one Function1 whose invoke picks one of five Compose callbacks by kind, keeping its
 * captured values untyped in arg1 to arg5 and casting them back inside the chosen branch. Kind 0
 * fills a legacy text-input request. Kinds 1 and 3 are disposable effects that attach a popup
 * layout or a lifecycle observer and undo it on dispose. Kind 2 tallies prefetched grid sizes and
 * reports them once a shared counter reaches the item count, and the remaining case draws a text
 * cursor. Because the casts are positional, every constructor must put each value in the slot its
 * branch reads, and the two secondary constructors do that reordering.
 */
package unnamed

import android.content.Context

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchResultScopeImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyAdaptingPlatformTextInputModifierNode
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DynamicProvidableCompositionLocal
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.AndroidPopup_androidKt
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties
import androidx.lifecycle.LifecycleOwner

import java.util.ArrayList

import kotlin.jvm.internal.Ref

/**
 * A primary-constructor call with a kind the when does not list, for example 7, still runs the
 * cursor-drawing branch.
 */
class ComposeEffectLambda2(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val arg5: Any?,
    @JvmField val kind: Int,
) : Function1<Any, Any?> {

    /**
     * Fixes kind at 4 and moves textFieldValue into arg1, cursorAnimationState into arg2 and
     * offsetMapping into arg3, which is the order the else branch casts them back in.
     */
    constructor(
        cursorAnimationState: CursorAnimationState,
        offsetMapping: OffsetMapping,
        textFieldValue: TextFieldValue,
        legacyTextFieldState: LegacyTextFieldState,
        brush: Brush,
    ) : this(textFieldValue, cursorAnimationState, offsetMapping, legacyTextFieldState, brush, 4)

    // The Int argument is not used; this constructor always builds the prefetch callback.
    constructor(
        heights: ArrayList<Int>?,
        ref: Ref.IntRef,
        items: List<*>,
        onResult: Function1<*, *>?,
        ignoredKind: Int,
        result: LazyGridMeasureResult,
    ) : this(heights, ref, items, result, onResult, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(signature: Any): Any? {
        // Each branch casts signature to the receiver type it expects, so a caller passing a
        // different scope type fails with ClassCastException at that cast.
        return when (kind) {
            0 -> {
                val textFieldValue = arg1 as TextFieldValue
                val adapter: LegacyPlatformTextInputServiceAdapter = arg2 as AndroidLegacyPlatformTextInputServiceAdapter
                val imeOptions = arg3 as ImeOptions
                val onEditCommand = arg4 as EditCommandHandler
                val onImeActionPerformed = arg5 as Function1<Any?, Unit>
                val request = signature as LegacyTextInputMethodRequest
                // When adapter.a is null, the three request fields read from the node below are
                // set to null rather than left as they were.
                val node: LegacyAdaptingPlatformTextInputModifierNode? = adapter.a
                request.h = textFieldValue
                request.i = imeOptions
                request.c = onEditCommand
                request.d = onImeActionPerformed
                request.e = node?.p
                request.f = node?.q
                request.g = node?.let {
                    CompositionLocalConsumerModifierNodeKt.a(it, CompositionLocalsKt.t) as ViewConfiguration
                }
                Unit
            }

            1 -> {
                val popupLayout = arg1 as PopupLayout
                val popupPositioner = arg2 as Function0<Unit>
                val popupProperties = arg3 as PopupProperties
                val testTag = arg4 as String
                val layoutDirection = arg5 as LayoutDirection
                val scope = signature as DisposableEffectScope
                val popupProvider: DynamicProvidableCompositionLocal<*> = AndroidPopup_androidKt.a
                // The layout is added before o is called and removed in onDispose, so its
                // attachment lasts exactly as long as the effect; without the disposal callback it
                // would stay added after the effect leaves composition.
                popupLayout.q.addView(popupLayout, popupLayout.r)
                popupLayout.o(popupPositioner, popupProperties, testTag, layoutDirection)
                scope.onDispose {
                    popupLayout.q.removeViewImmediate(popupLayout)
                }
            }

            2 -> {
                val heights = arg1 as MutableList<Int>?
                val ref = arg2 as Ref.IntRef
                val items = arg3 as List<*>
                val onResult = arg5 as Function1<Any?, Any?>?
                val result = arg4 as LazyGridMeasureResult
                val scope = signature as LazyLayoutPrefetchState.PrefetchResultScope
                val count = scope.c()
                var total = 0
                // Each b(index) Long holds two 32-bit halves: vertical grids take the low half and
                // other orientations the high half, so 0x0000006400000032 adds 50 when vertical
                // and 100 otherwise.
                for (index in 0 until count) {
                    // Sum the main-axis size of each prefetched placeable.
                    total += (if (result.r == Orientation.Vertical) {
                        scope.b(index) and 0xFFFFFFFFL
                    } else {
                        scope.b(index) shr 32
                    }).toInt()
                }
                // A null heights list skips recording, and the callback below then never fires
                // because it also requires heights to be non-null.
                heights?.add(total)
                // ref is a counter shared across invocations: a call that finds it unequal to
                // items.size only increments it, and the call that finds it equal delivers the
                // whole heights list and leaves the counter as it is.
                if (ref.element == items.size) {
                    if (onResult != null && heights != null) {
                        onResult.invoke(LazyGridPrefetchResultScopeImpl(heights))
                    }
                } else {
                    ref.element++
                }
                Unit
            }

            3 -> {
                val lifecycleOwner = arg1 as LifecycleOwner
                val context = arg2 as Context
                val gender = arg3 as MutableState<String>
                val ampm = arg4 as MutableState<String>
                val alert = arg5 as MutableState<String>
                val scope = signature as DisposableEffectScope
                // removeObserver needs the same instance that was added, so the observer is
                // created once here and captured by the disposal lambda.
                val settingsObserver = SettingsResumeObserver(context, gender, ampm, alert)
                lifecycleOwner.lifecycle.addObserver(settingsObserver)
                scope.onDispose {
                    lifecycleOwner.lifecycle.removeObserver(settingsObserver)
                }
            }

            else -> {
                val cursorAnimationState = arg2 as CursorAnimationState
                val offsetMapping = arg3 as OffsetMapping
                val textFieldValue = arg1 as TextFieldValue
                val legacyTextFieldState = arg4 as LegacyTextFieldState
                val tikTokBrush = arg5 as Brush
                val state = signature as ContentDrawScope
                // Content is drawn first so the cursor line lands on top of it.
                state.drawContent()
                val cursorAlpha = (cursorAnimationState.c as SnapshotMutableFloatStateImpl).c()
                // A cursor alpha of exactly 0 skips all of the cursor work, so nothing is drawn
                // while the animation holds that value.
                if (cursorAlpha != 0.0f) {
                    val selection = textFieldValue.b
                    val start = TextRange.c
                    // The high 32 bits of textFieldValue.b go through offsetMapping.b, and that
                    // offset selects the cursor rectangle; without a layout proxy an all-zero Rect
                    // is used instead.
                    val transformedStart = offsetMapping.b((selection shr 32).toInt())
                    val proxy: TextLayoutResultProxy? = legacyTextFieldState.d()
                    val cursorRect = if (proxy != null) {
                        proxy.a.c(transformedStart)
                    } else {
                        Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The width from o1(2.0f) is floored and raised to at least 1, so 2.75 becomes
                    // 2 and 0.6 becomes 1; half of it pads both edges.
                    var strokeWidth = Math.floor(state.o1(2.0f).toDouble()).toFloat()
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f
                    }
                    val sidePadding = strokeWidth / 2.0f
                    // left is clamped between sidePadding and the float in the high 32 bits of f()
                    // minus sidePadding; with that float at 100 and padding 1, an x of 99.5 gives
                    // 100.5, which is clamped to 99.
                    var left = cursorRect.a + sidePadding
                    val right = Float.fromBits((state.f() shr 32).toInt()) - sidePadding
                    if (left > right) {
                        left = right
                    }
                    if (left < sidePadding) {
                        left = sidePadding
                    }
                    // Odd stroke widths are centered on a half pixel so the line stays sharp.
                    val centerX = if (strokeWidth.toInt() % 2 == 1) {
                        // With stroke 1 and left 10.3 this gives 10.5, while the even branch below
                        // rounds 10.3 to 10.
                        Math.floor(left.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(left.toDouble()).toFloat()
                    }
                    // Both points put centerX in their high 32 bits and take their low 32 bits
                    // from cursorRect's b and d floats, and c2 receives them with the brush,
                    // stroke width and cursor alpha.
                    val top = (centerX.toRawBits().toLong() shl 32) or
                        (cursorRect.b.toRawBits().toLong() and 0xFFFFFFFFL)
                    val bottom = (centerX.toRawBits().toLong() shl 32) or
                        (cursorRect.d.toRawBits().toLong() and 0xFFFFFFFFL)
                    state.c2(tikTokBrush, top, bottom, strokeWidth, cursorAlpha)
                }
                Unit
            }
        }
    }
}
