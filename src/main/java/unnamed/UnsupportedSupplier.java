/*
 * Guava Supplier whose get always throws IllegalStateException, never returning a value.
 */
package unnamed;

import com.google.common.base.Supplier;

public final class UnsupportedSupplier implements Supplier<Object> {
    @Override public Object get() {
        throw new IllegalStateException();
    }
}
