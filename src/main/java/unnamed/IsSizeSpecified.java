/*
 * Zero-argument function that reports, as a boxed Boolean, whether the provider's packed value a()
 * differs from a fixed constant after masking. Every kind takes the same path.
 */
package unnamed;

import androidx.compose.foundation.text.selection.OffsetProvider;

import kotlin.jvm.functions.Function0;

public final class IsSizeSpecified implements Function0 {
    public final int kind;
    public final OffsetProvider provider;

    public IsSizeSpecified(OffsetProvider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        boolean result = false;
        OffsetProvider offsetProvider = this.provider;
        // Masks out both sign bits and compares against the packed unspecified offset
        switch (kind) {
            case 0:
                // The mask clears bits 63 and 31, so 0x8000000180000002 compares as
                // 0x0000000100000002. Values that differ only in those two bits give the same
                // answer.
                return (0x7fffffff7fffffffL & offsetProvider.a()) != 9205357640488583168L ? true : result;
            default:
                return (0x7fffffff7fffffffL & offsetProvider.a()) != 9205357640488583168L ? true : result;
        }
    }
}
