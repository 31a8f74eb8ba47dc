/*
 * Returns one service from the captured Owner, picked by the id fixed at construction. Id 0 gives
 * the input mode manager, 1 the text input service, 2 the software keyboard controller and 3 the
 * text toolbar. Any other id gives the pointer icon service, and invoke's argument has no effect
 * on the result.
 */
package unnamed;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.jvm.functions.Function1;

public final class OwnerServiceLocalLambda implements Function1 {
    public final Owner $it;
    public final int $r8$classId;

    public OwnerServiceLocalLambda(Owner owner, int classId) {
        this.$r8$classId = classId;
        this.$it = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        StaticProvidableCompositionLocal staticProvidableCompositionLocal = CompositionLocalsKt.a;
        return switch (this.$r8$classId) {
            case 0 -> this.$it.getInputModeManager();
            case 1 -> this.$it.getTextInputService();
            case 2 -> this.$it.getSoftwareKeyboardController();
            case 3 -> this.$it.getTextToolbar();
            default -> this.$it.getPointerIconService();
        };
    }
}
