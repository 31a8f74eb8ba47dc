/*
 * Implements Tink's JwtPublicKeySign by holding a PublicKeySign in a single field.
 */
package unnamed;

import com.google.crypto.tink.PublicKeySign;
import com.google.crypto.tink.jwt.JwtPublicKeySign;

public final class JwtSignerWrapper implements JwtPublicKeySign {
    public final PublicKeySign signer;

    public JwtSignerWrapper(PublicKeySign signer) {
        this.signer = signer;
    }
}
