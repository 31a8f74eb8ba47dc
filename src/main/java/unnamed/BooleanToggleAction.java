/*
 * Zero-argument callback that calls onToggle with the negation of the stored value and returns
 * Unit, so a stored true sends false. The value is fixed at construction, so repeated calls send
 * the same result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanToggleAction implements Function0 {
    public final int variant;
    public final Function1 onToggle;
    public final boolean value;

    public BooleanToggleAction(Function1 onToggle, boolean value, int variant) {
        this.variant = variant;
        this.onToggle = onToggle;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onToggle.invoke(Boolean.valueOf(!this.value));
                return Unit.INSTANCE;
            default:
                this.onToggle.invoke(Boolean.valueOf(!this.value));
                return Unit.INSTANCE;
        }
    }
}
