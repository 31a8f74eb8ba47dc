/*
 * Packs many small callbacks into one class. Most of them convert between Tink keys, parameters
 * and their proto serializations for the KmsEnvelopeAeadKey type URL, and one turns keys into
 * primitive wrappers. The kind field, fixed at construction, picks the branch inside three of the
 * methods; the rest ignore it. The static helpers each build a message from their arguments and
 * throw it, so a caller can raise a formatted failure in one call.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.foundation.MarqueeSpacing;
import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.core.splashscreen.SplashScreen;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.KeyManager;
import com.google.crypto.tink.KmsClients;
import com.google.crypto.tink.Mac;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.PublicKeySign;
import com.google.crypto.tink.PublicKeyVerify;
import com.google.crypto.tink.TinkProtoParametersFormat;
import com.google.crypto.tink.aead.AeadParameters;
import com.google.crypto.tink.aead.KmsAeadKeyManager;
import com.google.crypto.tink.aead.KmsEnvelopeAead;
import com.google.crypto.tink.aead.KmsEnvelopeAeadKeyManager;
import com.google.crypto.tink.aead.LegacyKmsAeadKey;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadProtoSerialization;
import com.google.crypto.tink.aead.internal.LegacyFullAead;
import com.google.crypto.tink.integration.android.AndroidKeystoreAesGcm;
import com.google.crypto.tink.internal.KeyManagerRegistry;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.LegacyKeyManagerImpl;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.OutputPrefixUtil;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.internal.LegacyFullMac;
import com.google.crypto.tink.prf.Prf;
import com.google.crypto.tink.prf.internal.LegacyFullPrf;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKey;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.proto.RsaSsaPkcs1KeyFormat;
import com.google.crypto.tink.proto.RsaSsaPkcs1Params;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.signature.RsaSsaPkcs1Parameters;
import com.google.crypto.tink.signature.internal.LegacyFullSign;
import com.google.crypto.tink.signature.internal.LegacyFullVerify;
import com.google.crypto.tink.signature.internal.RsaSsaPkcs1ProtoSerialization;
import com.google.crypto.tink.util.Bytes;
import com.welvonia.hkbuseasy.MainActivity;

import java.security.GeneralSecurityException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.math.MathKt;

public final class TinkKeyAdapter implements PrimitiveConstructor.PrimitiveConstructionFunction, ShouldPauseCallback, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, ActivityResultCallback, SplashScreen.KeepOnScreenCondition, MarqueeSpacing, DoubleFunction {
    /**
     * c switches on kind for 1, 2, 9, 22 and 23, g for 5, and i for 7. Every other value takes
     * each switch's default branch.
     */
    public final int kind;

    public TinkKeyAdapter(int i) {
        this.kind = i;
    }

    /**
     * Declared void so a call site can end a branch with it, yet it always throws.
     */
    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * For example, index 2 with source "x" gives "Source subfield 2 is present but null: x".
     */
    public static void throwNullSubfield(int index, Object source) {
        String message = "Source subfield " + index + " is present but null: " + source;
        throw new IllegalStateException(message);
    }

    /**
     * The index follows the prefix with no separator: prefix "slot " and index 4 give "slot 4".
     */
    public static void throwIllegalStateWithIndex(int index, String prefix) {
        String message = new StringBuilder(prefix).append(index).toString();
        throw new IllegalStateException(message.toString());
    }

    /**
     * The index is appended to the caller's own builder, so that builder is changed before the
     * throw.
     */
    public static void throwIndexOutOfBounds(int index, StringBuilder builder) {
        builder.append(index);
        String message = builder.toString();
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * The value is appended directly after the prefix, using its string form.
     */
    public static void throwIllegalStateWithValue(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message.toString());
    }

    /**
     * As with throwIndexOutOfBounds, the caller's builder is changed as a side effect.
     */
    public static void throwIllegalStateAppended(Object value, StringBuilder builder) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    /**
     * The parts are concatenated with no separators: "a", 1, 2 give "a12".
     */
    public static void throwIllegalArgumentWithPair(String prefix, Object first, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * This uses the same concatenation as the pair form, with three values and an
     * IllegalStateException.
     */
    public static void throwIllegalStateWithTriple(String prefix, Object first, Object second, Object third) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new IllegalStateException(message.toString());
    }

    /**
     * Four values are appended in order after the prefix.
     */
    public static void throwIllegalStateWithQuad(String prefix, Object first, Object second, Object third, Object fourth) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalStateException(message.toString());
    }

    /**
     * TinkBugException must be unchecked, since this method declares nothing. This lets a checked
     * cause surface without a throws clause.
     */
    public static void throwTinkBug(Throwable cause) {
        throw new TinkBugException(cause);
    }

    /**
     * The message layout matches throwIllegalStateWithValue, but this throws
     * IllegalArgumentException instead.
     */
    public static void throwIllegalArgumentWithValue(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * This is the IllegalArgumentException counterpart of throwIllegalStateWithTriple.
     */
    public static void throwIllegalArgumentWithTriple(String prefix, Object first, Object second, Object third) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * The message is the same as throwIllegalStateWithValue's; the builder result is used without
     * a second toString.
     */
    public static void throwIllegalStateForValue(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    /**
     * Ignores kind. It accepts a ProtoKeySerialization only when its a field equals the
     * KmsEnvelopeAeadKey type URL, then parses the c bytes as a KmsEnvelopeAeadKey message. It
     * requires J() of that message to be 0 and builds a LegacyKmsEnvelopeAeadKey from it. The
     * method declares no checked exceptions, so every failure leaves through sneakyThrow
     * unchanged.
     */
    @Override
    public Key e(Serialization serialization) {
        try {
            // Any other Serialization subtype fails this cast, and the outer catch rethrows that
            // failure as is.
            ProtoKeySerialization protoKeySerialization = (ProtoKeySerialization) serialization;
            // Reading this static field initializes LegacyKmsEnvelopeAeadProtoSerialization before
            // the parse.
            ParametersSerializer parametersSerializer = LegacyKmsEnvelopeAeadProtoSerialization.a;
            if (protoKeySerialization.a.equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
                try {
                    KmsEnvelopeAeadKey envelopeKey = KmsEnvelopeAeadKey.M(protoKeySerialization.c, ExtensionRegistryLite.a());
                    if (envelopeKey.J() != 0) {
                        // A nonzero J() is rejected with the whole parsed message in the text.
                        throw new GeneralSecurityException("KmsEnvelopeAeadKeys are only accepted with version 0, got " + envelopeKey);
                    }
                    // Parameters come from the message's I() with the serialization's e field. The
                    // f field, which c reads as idRequirement, is passed alongside.
                    return LegacyKmsEnvelopeAeadKey.e(LegacyKmsEnvelopeAeadProtoSerialization.a(envelopeKey.I(), protoKeySerialization.e), protoKeySerialization.f);
                } catch (InvalidProtocolBufferException e) {
                    // A malformed payload is reported with the parser's exception attached.
                    SecurityFailures.raiseSecurityErrorWithCause("Parsing KmsEnvelopeAeadKey failed: ", e);
                    return null;
                }
            }
            // This is reached only for a different type URL. The null return after it runs only if
            // the helper returns.
            ArgumentFailures.raiseIllegalArgument("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
            return null;
        } catch (Throwable thrown) {
            // GeneralSecurityException and other checked throwables leave this method unwrapped,
            // although its signature declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the primitive for a key, chosen by kind. Kinds 1 and 2 wrap an AEAD from KmsClients
     * in LegacyFullAead. Kinds 9, 22 and 23 look up a manager in KeyManagerRegistry.d by primitive
     * class and the serialization's a field. Any other kind builds a LegacyFullVerify. Checked
     * failures leave through sneakyThrow.
     */
    @Override
    public Object c(Key key) {
        try {
            // Used by kind 23 and the default. A serialization whose e equals LEGACY gets the
            // one-byte array {0} as the third wrapper argument; any other gets an empty array.
            OutputPrefixType legacyType = OutputPrefixType.LEGACY;
            switch (this.kind) {
                case 1: {
                    LegacyKmsAeadKey legacyKmsAeadKey = (LegacyKmsAeadKey) key;
                    PrimitiveConstructor kmsAeadConstructor = KmsAeadKeyManager.a;
                    // The same string from the key both selects the client in KmsClients.a and is
                    // passed to that client's b call.
                    AndroidKeystoreAesGcm remoteAead = KmsClients.a(legacyKmsAeadKey.a.a).b(legacyKmsAeadKey.a.a);
                    Bytes outputPrefix = legacyKmsAeadKey.b;
                    // The key's b Bytes, converted with b(), become the prefix argument of
                    // LegacyFullAead.
                    return new LegacyFullAead(remoteAead, outputPrefix.b());
                }
                case 2: {
                    LegacyKmsEnvelopeAeadKey legacyKmsEnvelopeAeadKey = (LegacyKmsEnvelopeAeadKey) key;
                    LegacyKeyManagerImpl envelopeKeyManager = KmsEnvelopeAeadKeyManager.a;
                    LegacyKmsEnvelopeAeadParameters envelopeParameters = legacyKmsEnvelopeAeadKey.a;
                    String kekUri = envelopeParameters.b;
                    AeadParameters aeadParameters = envelopeParameters.d;
                    // Only kekUri reaches KmsClients. The AEAD parameters are used separately to
                    // build dekTemplate.
                    AndroidKeystoreAesGcm remoteAead = KmsClients.a(kekUri).b(kekUri);
                    byte[] envelopeConstant = KmsEnvelopeAead.c;
                    KeyTemplate dekTemplate;
                    try {
                        // the parse call declares no checked exception; this keeps the catch below legal
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // The AEAD parameters are serialized by TinkProtoParametersFormat.b and
                        // reparsed as a KeyTemplate. A parse failure becomes a
                        // GeneralSecurityException wrapping it.
                        dekTemplate = KeyTemplate.P(TinkProtoParametersFormat.b(aeadParameters), ExtensionRegistryLite.a());
                    } catch (InvalidProtocolBufferException e) {
                        throw new GeneralSecurityException(e);
                    }
                    // The envelope AEAD combines the reparsed template with the AEAD from
                    // KmsClients.
                    KmsEnvelopeAead envelopeAead = new KmsEnvelopeAead(dekTemplate, remoteAead);
                    Bytes outputPrefix = legacyKmsEnvelopeAeadKey.b;
                    return new LegacyFullAead(envelopeAead, outputPrefix.b());
                }
                case 9: {
                    ProtoKeySerialization protoKeySerialization = ((LegacyProtoKey) key).a;
                    // This is read before the switch because ordinals 1, 2 and 4 pass it to
                    // OutputPrefixUtil; ordinal 3 does not use it.
                    Integer idRequirement = protoKeySerialization.f;
                    // The discarded ordinal() call still throws NullPointerException when d is
                    // null, before any registry lookup.
                    protoKeySerialization.d.ordinal();
                    Mac mac = (Mac) KeyManagerRegistry.d.a(Mac.class, protoKeySerialization.a).d(protoKeySerialization.c);
                    OutputPrefixType outputPrefixType = protoKeySerialization.e;
                    byte[] outputPrefix;
                    // Ordinal 1 uses OutputPrefixUtil.b. Ordinals 2 and 4 share OutputPrefixUtil.a
                    // with idRequirement. Ordinal 3 takes the fixed OutputPrefixUtil.a field.
                    // Ordinal 0 or anything above 4 is rejected as an unknown type.
                    switch (outputPrefixType.ordinal()) {
                        case 1:
                            outputPrefix = OutputPrefixUtil.b(idRequirement).b();
                            break;
                        case 2:
                            outputPrefix = OutputPrefixUtil.a(idRequirement).b();
                            break;
                        case 3:
                            outputPrefix = OutputPrefixUtil.a.b();
                            break;
                        case 4:
                            outputPrefix = OutputPrefixUtil.a(idRequirement).b();
                            break;
                        default:
                            SecurityFailures.raiseSecurityError("unknown output prefix type");
                            return null;
                    }
                    // The wrapper receives the enum value as well as the computed prefix bytes.
                    return new LegacyFullMac(mac, outputPrefixType, outputPrefix);
                }
                case 22: {
                    ProtoKeySerialization protoKeySerialization2 = ((LegacyProtoKey) key).a;
                    protoKeySerialization2.d.ordinal();
                    // Unlike the MAC and signature branches, the PRF gets no prefix, and the e
                    // field is never read.
                    KeyManager prfManager = KeyManagerRegistry.d.a(Prf.class, protoKeySerialization2.a);
                    return new LegacyFullPrf((Prf) prfManager.d(protoKeySerialization2.c));
                }
                case 23: {
                    ProtoKeySerialization protoKeySerialization3 = ((LegacyProtoKey) key).a;
                    protoKeySerialization3.d.ordinal();
                    PublicKeySign signer = (PublicKeySign) KeyManagerRegistry.d.a(PublicKeySign.class, protoKeySerialization3.a).d(protoKeySerialization3.c);
                    // The signer and LegacyFullVerify.b both read the same serialization. Only
                    // LEGACY yields the {0} array.
                    return new LegacyFullSign(signer, LegacyFullVerify.b(protoKeySerialization3), protoKeySerialization3.e.equals(legacyType) ? new byte[]{0} : new byte[0]);
                }
                default: {
                    ProtoKeySerialization protoKeySerialization4 = ((LegacyProtoKey) key).a;
                    protoKeySerialization4.d.ordinal();
                    // Every kind without a case above lands here, including 5 and 7, so such keys
                    // must be LegacyProtoKey or the cast throws.
                    PublicKeyVerify verifier = (PublicKeyVerify) KeyManagerRegistry.d.a(PublicKeyVerify.class, protoKeySerialization4.a).d(protoKeySerialization4.c);
                    return new LegacyFullVerify(verifier, LegacyFullVerify.b(protoKeySerialization4), protoKeySerialization4.e.equals(legacyType) ? new byte[]{0} : new byte[0]);
                }
            }
        } catch (Throwable thrown) {
            // As in e, checked throwables pass through undeclared and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Ignores kind. It accepts a template only when K() equals the KmsEnvelopeAeadKey type URL,
     * parses its M() bytes as a KmsEnvelopeAeadKeyFormat and combines that with J() into
     * parameters. Unlike e, it declares GeneralSecurityException, so no sneakyThrow is needed.
     */
    @Override
    public Parameters f(Serialization serialization) throws GeneralSecurityException {
        ProtoParametersSerialization protoParametersSerialization = (ProtoParametersSerialization) serialization;
        ParametersSerializer parametersSerializer = LegacyKmsEnvelopeAeadProtoSerialization.a;
        KeyTemplate keyTemplate = protoParametersSerialization.b;
        if (keyTemplate.K().equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
            KmsEnvelopeAeadKeyFormat keyFormat;
            try {
                keyFormat = KmsEnvelopeAeadKeyFormat.N(keyTemplate.M(), ExtensionRegistryLite.a());
            } catch (InvalidProtocolBufferException e) {
                // Bad format bytes are reported with the parser's exception attached. The null
                // return follows only if that call returns.
                SecurityFailures.raiseSecurityErrorWithCause("Parsing KmsEnvelopeAeadKeyFormat failed: ", e);
                return null;
            }
            return LegacyKmsEnvelopeAeadProtoSerialization.a(keyFormat, keyTemplate.J());
        }
        // The message is the fixed prefix followed by whatever appendTemplateString writes for the
        // template.
        ArgumentFailures.raiseIllegalArgument(ComposeUtils.appendTemplateString(keyTemplate, new StringBuilder("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseParameters: ")));
        return null;
    }

    /**
     * Kind 5 expects LegacyKmsEnvelopeAeadParameters, and every other kind expects
     * RsaSsaPkcs1Parameters. A mismatched kind fails at the cast with ClassCastException.
     */
    @Override
    public ProtoParametersSerialization g(Parameters parameters) throws GeneralSecurityException {
        switch (this.kind) {
            case 5: {
                LegacyKmsEnvelopeAeadParameters legacyKmsEnvelopeAeadParameters = (LegacyKmsEnvelopeAeadParameters) parameters;
                ParametersSerializer parametersSerializer = LegacyKmsEnvelopeAeadProtoSerialization.a;
                // The template gets the envelope type URL, the bytes of the format from
                // LegacyKmsEnvelopeAeadProtoSerialization.b, and a prefix type from c applied to
                // the parameters' a field.
                KeyTemplate.Builder templateBuilder = KeyTemplate.N();
                templateBuilder.w("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
                templateBuilder.x(LegacyKmsEnvelopeAeadProtoSerialization.b(legacyKmsEnvelopeAeadParameters).b());
                templateBuilder.u(LegacyKmsEnvelopeAeadProtoSerialization.c(legacyKmsEnvelopeAeadParameters.a));
                return ProtoParametersSerialization.b((KeyTemplate) templateBuilder.m());
            }
            default: {
                RsaSsaPkcs1Parameters rsaSsaPkcs1Parameters = (RsaSsaPkcs1Parameters) parameters;
                ParametersSerializer parametersSerializer2 = RsaSsaPkcs1ProtoSerialization.a;
                KeyTemplate.Builder templateBuilder2 = KeyTemplate.N();
                templateBuilder2.w("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey");
                // The RSA template nests two messages: a params message built first is stored
                // inside the key format, and that format's bytes become the template value.
                GeneratedMessageLite.Builder formatBuilder = RsaSsaPkcs1KeyFormat.M();
                GeneratedMessageLite.Builder paramsBuilder = RsaSsaPkcs1Params.K();
                // The hash type is mapped from the parameters' d field through the h table.
                HashType hashType = (HashType) RsaSsaPkcs1ProtoSerialization.h.c(rsaSsaPkcs1Parameters.d);
                // Every direct write to a builder's b message below is preceded by a q() call on
                // that same builder.
                paramsBuilder.q();
                ((RsaSsaPkcs1Params) paramsBuilder.b).M(hashType);
                RsaSsaPkcs1Params rsaSsaPkcs1Params = (RsaSsaPkcs1Params) paramsBuilder.m();
                formatBuilder.q();
                ((RsaSsaPkcs1KeyFormat) formatBuilder.b).P(rsaSsaPkcs1Params);
                // This int from the parameters' a field is written into the format through O.
                int modulusSize = rsaSsaPkcs1Parameters.a;
                formatBuilder.q();
                ((RsaSsaPkcs1KeyFormat) formatBuilder.b).O(modulusSize);
                // The parameters' b field is converted to a ByteString before being stored through
                // Q.
                ByteString publicExponent = RsaSsaPkcs1ProtoSerialization.b(rsaSsaPkcs1Parameters.b);
                formatBuilder.q();
                ((RsaSsaPkcs1KeyFormat) formatBuilder.b).Q(publicExponent);
                templateBuilder2.x(((RsaSsaPkcs1KeyFormat) formatBuilder.m()).b());
                // The prefix type uses the g table on the parameters' c field, separate from the h
                // table used for the hash.
                templateBuilder2.u((OutputPrefixType) RsaSsaPkcs1ProtoSerialization.g.c(rsaSsaPkcs1Parameters.c));
                return ProtoParametersSerialization.b((KeyTemplate) templateBuilder2.m());
            }
        }
    }

    /**
     * Kind 7 rebuilds a KmsEnvelopeAeadKey message from the key's parameters. It returns that
     * message with the envelope type URL, REMOTE material type, a derived prefix type and the
     * key's c field. Any other kind requires a LegacyProtoKey and returns its stored
     * serialization.
     */
    @Override
    public ProtoKeySerialization i(Key key) throws GeneralSecurityException {
        switch (this.kind) {
            case 7: {
                LegacyKmsEnvelopeAeadKey legacyKmsEnvelopeAeadKey = (LegacyKmsEnvelopeAeadKey) key;
                ParametersSerializer parametersSerializer = LegacyKmsEnvelopeAeadProtoSerialization.a;
                GeneratedMessageLite.Builder keyBuilder = KmsEnvelopeAeadKey.K();
                // Only the parameters are written into the message; no other part of the key is
                // serialized.
                KmsEnvelopeAeadKeyFormat keyFormat = LegacyKmsEnvelopeAeadProtoSerialization.b(legacyKmsEnvelopeAeadKey.a);
                keyBuilder.q();
                ((KmsEnvelopeAeadKey) keyBuilder.b).O(keyFormat);
                ByteString serializedKey = ((KmsEnvelopeAeadKey) keyBuilder.m()).b();
                // This derives the prefix type through c on the parameters' inner a, the same call
                // g makes for kind 5.
                OutputPrefixType outputPrefixType = LegacyKmsEnvelopeAeadProtoSerialization.c(legacyKmsEnvelopeAeadKey.a.a);
                Integer idRequirement = legacyKmsEnvelopeAeadKey.c;
                return ProtoKeySerialization.b("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", serializedKey, KeyData.KeyMaterialType.REMOTE, outputPrefixType, idRequirement);
            }
            default: {
                ProtoKeySerialization protoKeySerialization = ((LegacyProtoKey) key).a;
                // As in c, a null d throws here before anything is returned.
                protoKeySerialization.d.ordinal();
                // The key's own serialization object is returned rather than a newly built one.
                return protoKeySerialization;
            }
        }
    }

    /**
     * This is an identity mapping: j(0.5) returns 0.5.
     */
    @Override
    public double j(double d) {
        return d;
    }

    /**
     * This always returns false, for whichever implemented interface calls it.
     */
    @Override
    public boolean a() {
        return false;
    }

    /**
     * The result argument is ignored; the only step is a read of MainActivity.state.
     */
    @Override
    public void b(Object obj) {
        int i = MainActivity.state;
    }

    /**
     * The value is scaled by the float nearest one third and rounded to the nearest int. For
     * example, d(10) gives 3.3333 and returns 3, and d(2) gives 0.6667 and returns 1.
     */
    @Override
    public int d(int i) {
        return MathKt.roundToInt(0.33333334f * i);
    }

    /**
     * This takes no input and, like b, only reads MainActivity.state.
     */
    @Override
    public void h() {
        int i = MainActivity.state;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original throwable object is what
        // gets thrown.
        throw (T) thrown;
    }
}
