/*
 * Handles fetcher requests in one of two modes chosen by variant. Mode 0 accepts an mk whose
 * ordinal is 1 to 5 and returns 0; any other ordinal is logged as event 15203 with the type name,
 * and bl2 is thrown. The other mode sends the key and checksum from a jl2 request through a yt0
 * client and waits for an nl2 response. It then maps the response status and payload to an fm0
 * carrying a ta3 status. Only a payload that passes validation yields an fm0 with a rebuilt jl2
 * and two bytecode values; every other return holds just a status.
 */
package unnamed;

import ads_mobile_sdk.bj1;
import ads_mobile_sdk.bl2;
import ads_mobile_sdk.bu0;
import ads_mobile_sdk.cl2;
import ads_mobile_sdk.em0;
import ads_mobile_sdk.fl0;
import ads_mobile_sdk.fm0;
import ads_mobile_sdk.hr;
import ads_mobile_sdk.iu0;
import ads_mobile_sdk.jl2;
import ads_mobile_sdk.kl2;
import ads_mobile_sdk.ll1;
import ads_mobile_sdk.nl2;
import ads_mobile_sdk.om1;
import ads_mobile_sdk.pl2;
import ads_mobile_sdk.qg3;
import ads_mobile_sdk.qm1;
import ads_mobile_sdk.rn3;
import ads_mobile_sdk.ta3;
import ads_mobile_sdk.th3;
import ads_mobile_sdk.ul0;
import ads_mobile_sdk.yt0;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.base.Function;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

// Variant 0 checks the requested type; the other variant fetches, validates and wraps a program update
public final class ProgramFetchFunction implements Function {
    /**
     * Supplies the context, type supplier, logger, config and verifier used by the fetch mode;
     * mode 0 uses only its logger.
     */
    public final cl2 fetcher;
    /**
     * 0 selects the type check; any other value selects the fetch.
     */
    public final int variant;

    public ProgramFetchFunction(cl2 fetcher, int variant) {
        this.variant = variant;
        this.fetcher = fetcher;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0: {
                ads_mobile_sdk.mk requestedType = (ads_mobile_sdk.mk) obj;
                Pattern pattern = ads_mobile_sdk.nk.c;
                int ordinal = requestedType.ordinal();
                // Ordinals 1 to 5 pass; ordinal 0 or any ordinal above 5 is logged and rejected,
                // so for example ordinal 6 throws bl2.
                if (ordinal != 1 && ordinal != 2 && ordinal != 3 && ordinal != 4 && ordinal != 5) {
                    th3 logger = fetcher.d;
                    fl0 unspecifiedEvent = fl0.EVENT_ID_UNSPECIFIED;
                    String typeName = requestedType.name();
                    ((qm1) logger.a).a(15203, -1L, null, typeName);
                    throw new bl2();
                }
                return 0;
            }
            default: {
                jl2 request = (jl2) obj;
                ll1 typeSupplier = fetcher.b;
                // Key and checksum of the program the caller holds; they are compared later with
                // the response to detect an unchanged program.
                String currentKey = request.r().r();
                String currentChecksum = request.r().o();
                th3 logger = fetcher.d;
                fl0 invocationEvent = fl0.EVENT_ID_DG_FETCHER_GASS_CLIENT_INVOCATION;
                om1 eventSink;
                // The trace shares the logger's sinks. b() opens it here, and a() closes it once
                // the status is read or, on a throw, in the finally below.
                qg3 invocationTrace = new qg3(invocationEvent, logger.b, eventSink = logger.a);
                nl2 response;
                try {
                    invocationTrace.b();
                    Context context = fetcher.a;
                    ads_mobile_sdk.mk type = (ads_mobile_sdk.mk) typeSupplier.get();
                    ads_mobile_sdk.y6 config = fetcher.g;
                    yt0 client = new yt0(context, type, currentKey, currentChecksum, config);
                    long startTime = client.i;
                    try {
                        // Waits at most 50 seconds; a timeout also leaves response null.
                        response = (nl2) client.f.poll(50000L, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        // An interruption is logged with code 2009 and the start time, then
                        // handled like a timeout.
                        client.a(2009, startTime, e);
                        response = null;
                    }
                    // Code 3004 is logged after every wait, whether it returned a response, timed
                    // out or was interrupted.
                    client.a(3004, startTime, null);
                    if (response == null) {
                        // A missing response becomes nl2(null, 1, 1); its null payload leads to
                        // the empty-bytecode result unless its status field is 2.
                        response = new nl2(null, 1, 1);
                    }
                } catch (Throwable e) {
                    try {
                        // Records the throwable on the trace before rethrowing; the finally still
                        // closes the trace.
                        invocationTrace.a(e);
                        throw e;
                    } finally {
                        invocationTrace.a();
                    }
                }
                int status = response.c;
                invocationTrace.a();
                ta3 result = ta3.STATUS_NO_UPDATE;
                fm0 program;
                // Status 2 returns a no-update result at once, without looking at the payload.
                if (status == 2) {
                    logger.b(fl0.EVENT_ID_DG_FETCHER_PROGRAM_NO_UPDATE);
                    em0 builder = fm0.s();
                    builder.b(result);
                    program = (fm0) builder.a();
                } else {
                    byte[] payload = response.b;
                    // A null or zero-length payload skips parsing and yields the empty-bytecode
                    // status.
                    if (payload != null && payload.length != 0) {
                        bu0 parsed;
                        try {
                            // keeps the checked parse exception catchable below
                            if (false) {
                                throw (bj1) null;
                            }
                            // A bj1 from parsing logs code 15204 and returns the proto-error
                            // status; a NullPointerException returns its own NPE status. Both
                            // return at once.
                            parsed = bu0.a(payload, ul0.b());
                        } catch (bj1 e) {
                            fl0 unspecifiedEvent = fl0.EVENT_ID_UNSPECIFIED;
                            ((qm1) eventSink).a(15204, -1L, e, null);
                            em0 builder = fm0.s();
                            builder.b(ta3.STATUS_FAILURE_INVALID_RESPONSE_PROTO_ERROR);
                            return (fm0) builder.a();
                        } catch (NullPointerException e) {
                            logger.b(fl0.EVENT_ID_DG_FETCHER_NPE_PARSING_GASS_PROGRAM);
                            em0 builder = fm0.s();
                            builder.b(ta3.STATUS_FAILURE_INVALID_RESPONSE_PROTO_ERROR_NPE);
                            return (fm0) builder.a();
                        }
                        // The response is valid only if both fields of parsed.p() are non-empty
                        // and parsed.o() has at least one byte.
                        if (!parsed.p().r().isEmpty() && !parsed.p().o().isEmpty() && parsed.o().c().length != 0) {
                            // The update is accepted when the request equals jl2.q(), or when its
                            // key or checksum differs from the response's. For example, request
                            // key k1 against response key k2 passes even when the checksums match.
                            if (request.equals(jl2.q()) || !TextUtils.equals(request.r().r(), parsed.p().r())
                                    || !TextUtils.equals(request.r().o(), parsed.p().o())) {
                                // Only status 4 writes parsed.q() to the verifier's file and
                                // checks it with rn3.a; statuses 3, 6 and all others skip this
                                // check.
                                if (status == 4) {
                                    pl2 verifier = fetcher.f;
                                    byte[] programBytes = parsed.q().c();
                                    File programFile = verifier.a;
                                    boolean verified;
                                    try {
                                        // A GeneralSecurityException or IOException from
                                        // preparing, writing or checking the file logs code 2026
                                        // and counts as not verified.
                                        Files.a(programFile);
                                        Files.b(programFile, programBytes);
                                        verified = rn3.a(programFile);
                                    } catch (GeneralSecurityException | IOException e) {
                                        th3 verifierLogger = verifier.c;
                                        fl0 unspecifiedEvent = fl0.EVENT_ID_UNSPECIFIED;
                                        ((qm1) verifierLogger.a).a(2026, -1L, e, null);
                                        verified = false;
                                    }
                                    try {
                                        // The file is removed after every check, whether it passed
                                        // or failed.
                                        programFile.delete();
                                    } catch (SecurityException e) {
                                        // a file that cannot be deleted is left behind
                                    }
                                    if (!verified) {
                                        logger.b(fl0.EVENT_ID_DG_FETCHER_PROGRAM_SIGNATURE_VERIFICATION_FAILURE);
                                        em0 builder = fm0.s();
                                        builder.b(ta3.STATUS_FAILURE_INVALID_RESPONSE_SIGNATURE_VALIDATION_FAILED);
                                        return (fm0) builder.a();
                                    }
                                }
                                em0 builder = fm0.s();
                                // Maps the response status to the result status; for example, 3
                                // gives UPDATE_PROGRAM_BYTECODE and 5 gives UNKNOWN.
                                switch (status) {
                                    case 2:
                                        result = ta3.STATUS_NO_UPDATE;
                                        break;
                                    case 3:
                                        result = ta3.STATUS_UPDATE_PROGRAM_BYTECODE;
                                        break;
                                    case 4:
                                        result = ta3.STATUS_UPDATE_VM_AND_PROGRAM_BYTECODE;
                                        break;
                                    case 6:
                                        result = ta3.STATUS_FAILURE_ARCHITECTURE_NOT_SUPPORTED;
                                        break;
                                    default:
                                        result = ta3.STATUS_UNKNOWN;
                                        break;
                                }
                                builder.b(result);
                                // Rebuilds the request to store next from the response's program
                                // info, the current type's a value and the field read by jl2.d.
                                // Each b$1() call comes before a direct write to the builder's b
                                // object.
                                iu0 requestBuilder = jl2.t();
                                kl2 programInfo = parsed.p();
                                requestBuilder.b$1();
                                ((jl2) requestBuilder.b).a(programInfo);
                                ads_mobile_sdk.mk type = (ads_mobile_sdk.mk) typeSupplier.get();
                                requestBuilder.b$1();
                                jl2 pendingRequest = (jl2) requestBuilder.b;
                                jl2.g(pendingRequest, type.a);
                                // Sets bit 1: if jl2.d returns 2 the stored value becomes 3, and a
                                // value that already has bit 1 stays as it is.
                                jl2.h(pendingRequest, jl2.d(pendingRequest) | 1);
                                jl2 updatedRequest = (jl2) requestBuilder.a();
                                builder.b$1();
                                ((fm0) builder.b).a(updatedRequest);
                                // The result carries the rebuilt request, parsed.q() and
                                // parsed.o(); under status 4, parsed.q() holds the same bytes that
                                // were checked above.
                                hr programBytecode = parsed.q();
                                builder.b$1();
                                ((fm0) builder.b).b(programBytecode);
                                hr vmBytecode = parsed.o();
                                builder.b$1();
                                ((fm0) builder.b).a(vmBytecode);
                                return (fm0) builder.a();
                            }
                            // Reached only when the request differs from jl2.q() and both key and
                            // checksum match the response.
                            logger.b(fl0.EVENT_ID_DG_FETCHER_PROGRAM_SAME_CHECKSUM);
                        } else {
                            logger.b(fl0.EVENT_ID_DG_FETCHER_PROGRAM_EMPTY_BYTECODE);
                        }
                        em0 builder = fm0.s();
                        // Both the same-checksum case and the empty-field case end here with the
                        // validation-failed status.
                        builder.b(ta3.STATUS_FAILURE_INVALID_RESPONSE_PROGRAM_VALIDATION_FAILED);
                        program = (fm0) builder.a();
                    } else {
                        logger.b(fl0.EVENT_ID_GET_EMPTY_PROGRAM_FROM_GASS);
                        em0 builder = fm0.s();
                        builder.b(ta3.STATUS_FAILURE_INVALID_RESPONSE_EMPTY_BYTECODE);
                        program = (fm0) builder.a();
                    }
                }
                return program;
            }
        }
    }
}
