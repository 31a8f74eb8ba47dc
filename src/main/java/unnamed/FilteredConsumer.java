/*
 * Wraps a downstream Consumer and passes each value on after filtering it or transforming it. The
 * constructor used sets kind: filterOrMap holds a Guava Predicate for kind 0 and a Guava Function
 * for kind 1.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Predicate;

import java.util.function.Consumer;

public final class FilteredConsumer implements Consumer {
    public final Consumer downstream;
    public final Object filterOrMap;
    public final int kind;

    public FilteredConsumer(Predicate predicate, Consumer consumer) {
        this.kind = 0;
        this.filterOrMap = predicate;
        this.downstream = consumer;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Predicate predicate = (Predicate) this.filterOrMap;
                // Values that fail the test are dropped without reaching the downstream consumer.
                if (predicate.test(obj)) {
                    this.downstream.accept(obj);
                    return;
                }
                return;
            default:
                // Any kind other than 0 maps the value first, so downstream receives the result of
                // apply rather than the original value.
                this.downstream.accept(((Function) this.filterOrMap).apply(obj));
                return;
        }
    }

    public FilteredConsumer(Consumer consumer, Function function) {
        this.kind = 1;
        this.downstream = consumer;
        this.filterOrMap = function;
    }
}
