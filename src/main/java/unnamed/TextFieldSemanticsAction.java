/*
 * Implements three single-argument callbacks over one CoreTextFieldSemanticsModifierNode, picked
 * by switchingField. Two forward a string to the static F2 and return true. The third appends a
 * value from the node's s.d() to a list.
 */
package unnamed;

import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.ui.autofill.FillableData;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextFieldSemanticsAction implements Function1 {

    public final int switchingField;

    public final CoreTextFieldSemanticsModifierNode node;

    public TextFieldSemanticsAction(CoreTextFieldSemanticsModifierNode node, int switchingField) {
        this.switchingField = switchingField;
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchingField) {
            case 0:
                FillableData value = (FillableData) obj;
                this.node.s.t.setValue(Boolean.TRUE);
                this.node.s.s.setValue(Boolean.TRUE);
                // The two states are set before F2 runs; value.a() must be a String or the cast
                // throws.
                CoreTextFieldSemanticsModifierNode.F2(this.node.s, (String) value.a(), this.node.t, this.node.u);
                return Boolean.TRUE;
            case 1:
                List it = (List) obj;
                // d() is called twice; when it is null the list is left unchanged and false is
                // returned.
                if (this.node.s.d() != null) {
                    TextLayoutResultProxy d = this.node.s.d();
                    d.getClass();
                    it.add(d.a);
                    return true;
                }
                return false;
            default:
                AnnotatedString it2 = (AnnotatedString) obj;
                CoreTextFieldSemanticsModifierNode.F2(this.node.s, it2.b, this.node.t, this.node.u);
                return Boolean.TRUE;
        }
    }
}
