/*
 * Adapts an IntFunction and a Consumer into an IntConsumer: each int is mapped and the result is
 * handed to the consumer. Every kind takes the same path, so kind does not change behavior.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

public final class IntConsumerAdapter implements IntConsumer {
    public final int kind;
    public final Consumer consumer;
    public final IntFunction mapper;

    public IntConsumerAdapter(Consumer consumer, IntFunction mapper, int kind) {
        this.kind = kind;
        this.consumer = consumer;
        this.mapper = mapper;
    }

    @Override
    public final void accept(int i) {
        int kind = this.kind;
        IntFunction intFunction = this.mapper;
        Consumer consumer = this.consumer;
        switch (kind) {
            case 0:
                // Example: with mapper i -> "#" + i, accept(3) passes "#3". A null result from the
                // mapper is passed on unchanged.
                consumer.accept(intFunction.apply(i));
                break;
            default:
                consumer.accept(intFunction.apply(i));
                break;
        }
    }
}
