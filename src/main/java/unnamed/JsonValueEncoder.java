/*
 * Writes one value into a ValueEncoderContext, with kind choosing whether the value is treated as
 * a String (kind 0) or as a Boolean (any other kind).
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class JsonValueEncoder implements ValueEncoder {
    public final int kind;

    public JsonValueEncoder(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(final Object value, final Object parameter) throws IOException {
        switch (this.kind) {
            default: {
                // The cast must match the kind: a non-Boolean given to a non-zero kind, or a
                // non-String given to kind 0, throws ClassCastException before anything reaches
                // the context.
                final Boolean flag = (Boolean) value;
                final ValueEncoderContext valueEncoderContext = (ValueEncoderContext) parameter;
                final FallbackEncoder fallbackEncoder = JsonDataEncoderBuilder.e;
                valueEncoderContext.c(flag);
                break;
            }
            case 0: {
                final String text = (String) value;
                final ValueEncoderContext valueEncoderContext2 = (ValueEncoderContext) parameter;
                final FallbackEncoder fallbackEncoder = JsonDataEncoderBuilder.e;
                valueEncoderContext2.b(text);
                break;
            }
        }
    }
}
