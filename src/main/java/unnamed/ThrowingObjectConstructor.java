/*
 * Gives Gson an ObjectConstructor that never builds an instance: construct throws a
 * JsonIOException carrying the stored message, so any deserialization that reaches it fails with
 * that message.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public final class ThrowingObjectConstructor implements ObjectConstructor {
    public final String message;
    public final int kind;

    public ThrowingObjectConstructor(String message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final Object construct() {
        String str;
        // Every branch throws the same exception with the same message, so kind does not change
        // the outcome.
        switch (this.kind) {
            case 0:
                str = this.message;
                throw new JsonIOException(str);
            case 1:
                str = this.message;
                throw new JsonIOException(str);
            case 2:
                str = this.message;
                throw new JsonIOException(str);
            case 3:
                str = this.message;
                throw new JsonIOException(str);
            default:
                str = this.message;
                throw new JsonIOException(str);
        }
    }
}
