/*
 * Adapts a Consumer so each accepted value is first transformed by the Function and the result
 * passed on. Both switch branches do the same, so mode never changes behaviour.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.Function;

public final class ConsumerMapper implements Consumer {
    public final int mode;
    public final Consumer first;
    public final Function function;

    public ConsumerMapper(Consumer consumer, Function function, int mode) {
        this.mode = mode;
        this.first = consumer;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        switch (this.mode) {
            case 0:
                this.first.accept(this.function.apply(value));
                break;
            default:
                this.first.accept(this.function.apply(value));
                break;
        }
    }
}
