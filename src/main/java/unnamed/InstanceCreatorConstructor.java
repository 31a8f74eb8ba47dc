/*
 * Adapts a Gson InstanceCreator to the ObjectConstructor interface: d returns whatever the stored
 * creator's a method returns. The type and kind values are kept alongside the creator.
 */
package unnamed;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class InstanceCreatorConstructor implements ObjectConstructor {
    public final int kind;
    public final InstanceCreator creator;
    public final Type type;

    /**
     * kind is the last parameter here but is stored first.
     */
    public InstanceCreatorConstructor(InstanceCreator creator, Type type, int kind) {
        this.kind = kind;
        this.creator = creator;
        this.type = type;
    }

    @Override
    public final Object d() {
        InstanceCreator creator = this.creator;
        switch (this.kind) {
            case 0:
                return creator.a();
            default:
                return creator.a();
        }
    }
}
