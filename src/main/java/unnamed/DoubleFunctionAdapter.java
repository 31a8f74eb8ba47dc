/*
 * Adapts a Kotlin Function1 to DoubleUnaryOperator: the double is boxed and passed to the
 * function, and the returned Number is unboxed. Both index branches do the same thing.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final int index;
    public final Function1 function;

    public DoubleFunctionAdapter(int i, Function1 function1) {
        this.index = i;
        this.function = function1;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        switch (this.index) {
            case 0:
                // A null result throws NullPointerException and a non-Number result throws
                // ClassCastException.
                return ((Number) this.function.invoke(d)).doubleValue();
            default:
                return ((Number) this.function.invoke(d)).doubleValue();
        }
    }
}
