/*
 * Packs a long list of bottom-sheet settings into a two-argument Kotlin function that takes a
 * Composer and an Integer. The constructor captures each value once: the animatable, scope,
 * dismiss and state callbacks, modifier, sheet state, elevations, flag, shape, colors, drag handle
 * and content slots. Each invocation forwards them in that same order, along with the Composer and
 * the value returned by RecomposeScopeImplKt.a, to ModalBottomSheetKt.b.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final /* synthetic */ class ModalBottomSheetContent implements Function2 {
    public final /* synthetic */ Animatable animatable;
    public final /* synthetic */ CoroutineScope scope;
    public final /* synthetic */ Function0 onDismiss;
    public final /* synthetic */ Function1 onStateChange;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ SheetState sheetState;
    public final /* synthetic */ float elevation;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ Shape shape;
    /**
     * The container and content colors are primitive longs, so they pass through to the call
     * without conversion.
     */
    public final /* synthetic */ long containerColor;
    public final /* synthetic */ long contentColor;
    public final /* synthetic */ float tonalElevation;
    public final /* synthetic */ Function2 dragHandle;
    public final /* synthetic */ Function2 sheetContent;
    public final /* synthetic */ ComposableLambdaImpl content;

    public /* synthetic */ ModalBottomSheetContent(Animatable animatable, CoroutineScope coroutineScope, Function0 function0, Function1 function1, Modifier modifier, SheetState sheetState, float f, boolean z, Shape shape, long j, long j2, float f2, Function2 function2, Function2 function22, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.animatable = animatable;
        this.scope = coroutineScope;
        this.onDismiss = function0;
        this.onStateChange = function1;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.elevation = f;
        this.enabled = z;
        this.shape = shape;
        this.containerColor = j;
        this.contentColor = j2;
        this.tonalElevation = f2;
        this.dragHandle = function2;
        this.sheetContent = function22;
        this.content = composableLambdaImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; any other type throws ClassCastException here.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The constant 71 is fixed, so every invocation passes the same value here, whatever
        // Integer was supplied.
        int changedFlags = RecomposeScopeImplKt.a(71);
        // Fields go in their declaration order, then the Composer and the value from the line
        // above, all in a single call.
        ModalBottomSheetKt.b(this.animatable, this.scope, this.onDismiss, this.onStateChange, this.modifier, this.sheetState, this.elevation, this.enabled, this.shape, this.containerColor, this.contentColor, this.tonalElevation, this.dragHandle, this.sheetContent, this.content, composer, changedFlags);
        // Returns Unit, which satisfies the Function2 return type.
        return Unit.a;
    }
}
