/*
 * Holds a Tink PublicKeyVerify primitive in one final field of a class typed as
 * JwtPublicKeyVerify.
 */
package unnamed;

import com.google.crypto.tink.PublicKeyVerify;
import com.google.crypto.tink.jwt.JwtPublicKeyVerify;

public final class JwtPublicKeyVerifierAdapter implements JwtPublicKeyVerify {
    public final PublicKeyVerify delegate;

    public JwtPublicKeyVerifierAdapter(final PublicKeyVerify delegate) {
        this.delegate = delegate;
    }
}
