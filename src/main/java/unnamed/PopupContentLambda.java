/*
 * Draws a popup's content for the PopupLayout and content state it captures, in one of two modes
 * chosen by index. Mode 0 makes a mode 1 instance, wraps it with ComposableLambdaKt.c and passes
 * it to CompositionLocalKt.a together with AndroidPopup_androidKt.b.b(Boolean.TRUE). Mode 1 builds
 * a chain of semantics, on-remeasured and alpha modifiers, emits one LayoutNode with the
 * remembered measure policy, and invokes the content lambda read from contentState inside that
 * node. In both modes, when composer.J returns false the body is skipped with composer.A.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.AndroidPopup_androidKt$SimpleStack$1$1;
import androidx.compose.ui.window.PopupLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PopupContentLambda implements Function2 {
    /**
     * Any value other than 0 runs the node-emitting branch.
     */
    public final int index;
    public final PopupLayout layout;
    /**
     * Must hold a Function2 taking a Composer and an int, because mode 1 casts its value to that
     * type and calls it.
     */
    public final MutableState contentState;

    public PopupContentLambda(PopupLayout popupLayout, MutableState mutableState, int i) {
        this.index = i;
        this.layout = popupLayout;
        this.contentState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.index) {
            case 0:
                DynamicProvidableCompositionLocal popupLocal = AndroidPopup_androidKt.a;
                if (composer.J(intValue & 1, (intValue & 3) != 2)) {
                    // Passes the same layout and state on, so both modes work on one popup.
                    PopupContentLambda popupContentLambda = new PopupContentLambda(this.layout, this.contentState, 1);
                    CompositionLocalKt.a(AndroidPopup_androidKt.b.b(Boolean.TRUE), ComposableLambdaKt.c(1022273628, popupContentLambda, composer), composer, 56);
                } else {
                    composer.A();
                }
                return Unit.a;
            default:
                DynamicProvidableCompositionLocal popupLocal2 = AndroidPopup_androidKt.a;
                if (composer.J(intValue & 1, (intValue & 3) != 2)) {
                    Object semanticsBlock = composer.g();
                    Object empty = Composer.Companion.a;
                    // A new ViewHolderConfig(19) is created only when the read yields
                    // Composer.Companion.a, and it is then stored with composer.L.
                    if (semanticsBlock == empty) {
                        semanticsBlock = new ViewHolderConfig(19);
                        composer.L(semanticsBlock);
                    }
                    Modifier semanticsModifier = SemanticsModifierKt.b(Modifier.Companion.a, false, (Function1) semanticsBlock);
                    boolean layoutChanged = composer.l(this.layout);
                    Object remeasuredCallback = composer.g();
                    // The callback is rebuilt when composer.l reports a different layout as well
                    // as when the slot is empty, so it never keeps using an older PopupLayout.
                    if (layoutChanged || remeasuredCallback == empty) {
                        remeasuredCallback = new PopupLayoutCallback(this.layout, 0);
                        composer.L(remeasuredCallback);
                    }
                    // getCanCalculatePosition() chooses the value passed to AlphaKt.a: 1.0 when
                    // true and 0.0 when false.
                    Modifier alphaModifier = AlphaKt.a(OnRemeasuredModifierKt.a(semanticsModifier, (Function1) remeasuredCallback), this.layout.getCanCalculatePosition() ? 1.0f : 0.0f);
                    // The content is read from the state on every pass, so a newly stored lambda
                    // is what this pass invokes.
                    Function2 function2 = (Function2) this.contentState.getValue();
                    Object rememberedPolicy = composer.g();
                    if (rememberedPolicy == empty) {
                        rememberedPolicy = AndroidPopup_androidKt$SimpleStack$1$1.a;
                        composer.L(rememberedPolicy);
                    }
                    MeasurePolicy measurePolicy = (MeasurePolicy) rememberedPolicy;
                    // Long.hashCode folds the 64-bit key into an int by XORing its high and low
                    // halves.
                    int compositeKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap localMap = composer.F();
                    Modifier materializedModifier = ComposedModifierKt.c(composer, alphaModifier);
                    ComposeUiNode.Do.getClass();
                    // If composer.w() is null, ComposablesKt.a() is called and the branch ends
                    // with a throw before any node is emitted.
                    if (composer.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.t();
                    // composer.n() decides between composer.y with LayoutNode.U and composer.H().
                    if (composer.n()) {
                        composer.y(LayoutNode.U);
                    } else {
                        composer.H();
                    }
                    // The measure policy, local map, key hash and modifier are each handed to
                    // Updater.b with a separate ComposeUiNode.Companion setter, and Updater.a runs
                    // between the key hash and the modifier.
                    Updater.b(composer, measurePolicy, ComposeUiNode.Companion.e);
                    Updater.b(composer, localMap, ComposeUiNode.Companion.d);
                    Updater.b(composer, Integer.valueOf(compositeKeyHash), ComposeUiNode.Companion.f);
                    Updater.a(composer);
                    Updater.b(composer, materializedModifier, ComposeUiNode.Companion.c);
                    // The content runs after the node's properties are set and before composer.R()
                    // closes the node.
                    function2.invoke(composer, 0);
                    composer.R();
                } else {
                    composer.A();
                }
                return Unit.a;
        }
    }
}
