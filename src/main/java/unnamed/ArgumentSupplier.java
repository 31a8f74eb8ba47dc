/*
 * Supplies a value chosen by opcode from a shared list: opcodes 0 and 1 return the element at
 * index 2 as an Integer, and any other opcode returns j() of the KType at index 0.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class ArgumentSupplier implements Function0 {
    public final int opcode;
    public final List values;

    public ArgumentSupplier(List values, int opcode) {
        this.opcode = opcode;
        this.values = values;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return (Integer) this.values.get(2);
            case 1:
                return (Integer) this.values.get(2);
            case 2:
                return ((KType) this.values.get(0)).j();
            default:
                return ((KType) this.values.get(0)).j();
        }
    }
}
