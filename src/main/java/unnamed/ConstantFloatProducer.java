/*
 * Float supplier that returns 0.0f for kind 0 and throws for every other kind. The
 * SingleRowTopAppBarOverrideScope constructor always yields kind 0, and the int constructor takes
 * the kind as given.
 */
package unnamed;

import androidx.compose.material3.SingleRowTopAppBarOverrideScope;
import androidx.compose.material3.internal.FloatProducer;

public final class ConstantFloatProducer implements FloatProducer {
    public final int kind;

    public ConstantFloatProducer(SingleRowTopAppBarOverrideScope scope) {
        this.kind = 0;
    }

    @Override
    public final float invoke() {
        switch (this.kind) {
            case 0:
                return 0.0f;
            case 1:
                throw null;
            case 2:
                throw null;
            default:
                throw null;
        }
    }

    public ConstantFloatProducer(int kind) {
        this.kind = kind;
    }
}
