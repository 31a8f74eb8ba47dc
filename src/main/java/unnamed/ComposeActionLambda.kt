/*
 * Runs one of many small zero-argument actions against a single captured object, with the integer
 * kind fixed at construction choosing which action runs. Each call to invoke casts target to the
 * type its branch expects, then reads a field, calls a method, or runs a short series of side
 * effects. It returns that result, a Boolean, null or Unit. The cast happens only at call time, so
 * a kind paired with a target of the wrong type fails with ClassCastException when invoked, not
 * when built. Any kind below 0 or above 28 falls through to building a BaseInputConnection.
 */
package unnamed

import android.app.RemoteAction
import android.view.inputmethod.BaseInputConnection
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Scrollable2DNode
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifierKt
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.material3.SheetState
import androidx.compose.material3.SliderState
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.node.DrawModifierNodeKt
import androidx.compose.ui.spatial.RectManager
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.PopupLayout
import androidx.core.os.BundleKt
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.SharedSQLiteStatement
import androidx.room.coroutines.PassthroughConnectionPool
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import androidx.window.SafeWindowExtensionsProvider
import android.os.Bundle
import android.os.Trace
import java.lang.reflect.Modifier
import java.util.concurrent.Callable
import kotlin.jvm.functions.Function0
import kotlin.reflect.KType
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ContextAwareKt
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt
import kotlin.jvm.internal.Ref

/**
 * One Function0 class shared by several lambdas that capture a single object.
 * [kind] selects the body that runs, [target] is the captured object.
 */
class ComposeActionLambda(val kind: Int, val target: Any?) : Function0<Any?> {

    /**
     * Secondary constructor that fixes kind to 26 and stores the node as target, so callers need
     * not pass the number themselves.
     */
    constructor(node: TextFieldCoreModifierNode, ref: Ref.IntRef) : this(26, node)

    /**
     * The return type is Any? because branches yield unrelated types, so each caller must cast the
     * result to what its own kind produces.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (target as NestedScrollDispatcher).d
        1 -> (target as NestedScrollNode).C2()
        2 -> {
            val pool = target as PassthroughConnectionPool
            pool.a.a(pool.b)
        }
        3 -> {
            val serializer = target as PolymorphicSerializer<*>
            // The array is empty, so the spread below passes no extra descriptors; the descriptor
            // built from it is then passed with serializer.a to ContextAwareKt.a.
            val descriptors = arrayOf<SerialDescriptor>()
            ContextAwareKt.a(SerialDescriptorsKt.b("kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN, *descriptors, SerialBuilderLambda(13, serializer)), serializer.a)
        }
        4 -> PopupLayout.m(target as PopupLayout)
        5 -> {
                    val manager = target as RectManager
                    // Clears i before the dispatch call runs, so a() starts with that field
                    // already reset.
                    manager.i = null
                    Trace.beginSection("OnPositionedDispatch")
                    // The finally block pairs endSection with beginSection even when a() throws,
                    // which keeps the trace sections nested correctly.
                    try {
                        manager.a()
                    } finally {
                        Trace.endSection()
                    }
                    Unit
                }
        6 -> (target as Callable<*>).call()
        7 -> {
            (target as ActionRunnable).run()
            Unit
        }
        // True only when the value is strictly below -10, e.g. -10.5 gives true while -10.0 and
        // -3.0 give false.
        8 -> ((target as Animatable<*, *>).d() as Number).toFloat() < -10.0f
        9 -> SnapshotStateKt.g(target as String)
        10 -> {
            // Both classes are loaded through the provider's own class loader. A missing class or
            // method throws ClassNotFoundException or NoSuchMethodException rather than yielding
            // false.
            val loader = (target as SafeWindowExtensionsProvider).a
            val providerClass = loader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
            val method = providerClass.getDeclaredMethod("getWindowExtensions")
            val extensionsClass = loader.loadClass("androidx.window.extensions.WindowExtensions")
            // The check needs getWindowExtensions to return exactly the loaded WindowExtensions
            // class, not a subtype, and to be public.
            method.returnType == extensionsClass && Modifier.isPublic(method.modifiers)
        }
        11 -> {
                    val reg = (target as SaveableStateRegistryWrapper).c
                    var saved: Bundle? = null
                    // With no wrapped registry, null is returned and no bundle is created.
                    if (reg != null) {
                        val bundle = BundleKt.a()
                        reg.c(bundle)
                        // an empty bundle counts as nothing saved
                        if (!bundle.isEmpty) {
                            saved = bundle
                        }
                    }
                    saved
                }
        12 -> SavedStateHandleSupport.c(target as ViewModelStoreOwner)
        13 -> {
            val owner = target as SavedStateRegistryOwner
            // Passes a Recreator built from the same owner to owner.a().a, and the branch yields
            // Unit.
            owner.a().a(Recreator(owner))
            Unit
        }
        14 -> (target as Scrollable2DNode).n
        // Returns the captured object unchanged.
        15 -> target
        16 -> {
                    val serialDescriptorImpl = target as SerialDescriptorImpl
                    PluginGeneratedSerialDescriptorKt.a(serialDescriptorImpl, serialDescriptorImpl.i)
                }
        // Takes only the first list element, so an empty list throws IndexOutOfBoundsException
        // before j() runs.
        17 -> ((target as ArrayList<*>).get(0) as KType).j()
        18 -> {
                val shaderBrushSpan = (target as ShaderBrushSpan)
                // The size is read from the snapshot state on each call, so the branch always sees
                // the latest stored value.
                val sizeState = (shaderBrushSpan.c as SnapshotMutableStateImpl<*>).value as Size
                // 9205357640488583168 packs NaN width and height, i.e. an unspecified size
                if (sizeState.a != 9205357640488583168L && !Size.e(sizeState.a)) {
                    // Runs only when the packed size is not that sentinel and Size.e rejects it
                    // too; otherwise the branch yields null.
                    shaderBrushSpan.a.c(sizeState.a)
                } else {
                    null
                }
            }
        19 -> {
                val statement = target as SharedSQLiteStatement
                // The SQL text is read from the statement before db.a() and db.b() run, and is
                // then passed to db.k().v0().Q.
                val sql = statement.b()
                val db = statement.a
                db.a()
                db.b()
                db.k().v0().Q(sql)
            }
        20 -> (target as SheetState).b
        21 -> {
            val sliderState = (target as SliderState)
            // The optional callback b runs only while the Boolean state in n is false, and the
            // safe call skips it when b is null.
            if (!((sliderState.n as SnapshotMutableStateImpl<*>).value as Boolean)) {
                sliderState.b?.invoke()
            }
            Unit
        }
        // Lazily creates the value: u is reused when already set, otherwise one is made through
        // graphicsContext.c() and saved in u for later calls.
        22 -> (target as StyleOuterNode).let { node ->
            node.u ?: DelegatableNodeKt.h(node).graphicsContext.c().also {
                node.u = it
            }
        }
        23 -> (target as TextAnnotatedStringNode).let { node ->
                    node.E = null
                    DelegatableNodeKt.g(node).U()
                    DelegatableNodeKt.g(node).T()
                    DrawModifierNodeKt.a(node)
                    true
                }
        24 -> {
            TextClassificationHelperApi28.a((target as RemoteAction).actionIntent)
            Unit
        }
        // Chooses between TextContextMenuModifierKt.a(node) and the fixed TextContextMenuData.b
        // value, depending on the node's n flag.
        25 -> (target as TextContextMenuToolbarHandlerNode).let { node ->
                    if (node.n) TextContextMenuModifierKt.a(node) else TextContextMenuData.b
                }
        26 -> {
                    (target as TextFieldCoreModifierNode).t!!
                    throw NullPointerException()
                }
        27 -> (target as TextFieldMagnifierNodeImpl28).let { node ->
                    // This returns the offset computed by the call below.
                    Offset(TextFieldMagnifierKt.a(node.q, node.r, node.s,
                            ((node.u as SnapshotMutableStateImpl<*>).value as IntSize).a))
                }
        // Returns target itself, and throws ClassCastException if it is not a TextForegroundStyle.
        28 -> target as TextForegroundStyle
        else -> BaseInputConnection((target as TextInputServiceAndroid).a, false)
    }
}
