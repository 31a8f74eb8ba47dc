/*
 * Declares a final Tink JwtPublicKeyVerify implementation with no members of its own.
 */
package unnamed;

import com.google.crypto.tink.jwt.JwtPublicKeyVerify;

public final class EmptyJwtVerifier implements JwtPublicKeyVerify {
}
