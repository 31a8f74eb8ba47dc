/*
 * Maps the outcome of a program fetch to an fm0 result built through fm0.s(), reading its input
 * according to the type code given at construction. Code 0 takes an HTTP response and checks, in
 * order, the status code, an empty body, parsing, two flags and the signature. It stops at the
 * first failure with a matching ta3 status. Code 1 takes an UnknownHostException and any other
 * code takes a SocketException. Each failure path reports to the fetcher's g object before
 * building its result.
 */
package unnamed;

import ads_mobile_sdk.b11;
import ads_mobile_sdk.el2;
import ads_mobile_sdk.em0;
import ads_mobile_sdk.fl0;
import ads_mobile_sdk.fm0;
import ads_mobile_sdk.hr;
import ads_mobile_sdk.iu0;
import ads_mobile_sdk.jl2;
import ads_mobile_sdk.k92;
import ads_mobile_sdk.qb1;
import ads_mobile_sdk.qm1;
import ads_mobile_sdk.qn3;
import ads_mobile_sdk.r11;
import ads_mobile_sdk.ta3;
import ads_mobile_sdk.tb1;
import ads_mobile_sdk.th3;
import ads_mobile_sdk.ul0;

import android.text.TextUtils;

import com.google.common.base.Function;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

public final class ProgramResponseMapper implements Function {

    public final int type;
    public final el2 fetcher;

    public ProgramResponseMapper(el2 fetcher, int type) {
        this.type = type;
        this.fetcher = fetcher;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.type;
        ta3 defaultError = ta3.STATUS_FAILURE_INVALID_RESPONSE_HTTP_RUNTIME_EXCEPTION;
        el2 fetcherInstance = this.fetcher;
        switch (i) {
            case 0: {
                b11 oTAResponse = (b11) obj;
                th3 encryptionConfig = fetcherInstance.g;
                // Any status code other than 200 is rejected before the body is read, reporting
                // code 20002 with a message decoded as UTF-8 from qn3.b().
                if (((r11) oTAResponse).a != 200) {
                    fl0 eventType = fl0.EVENT_ID_UNSPECIFIED;
                    String errorMessage = new String(qn3.b(), StandardCharsets.UTF_8);
                    ((qm1) encryptionConfig.a).a(20002, -1L, null, errorMessage);
                    em0 statusBuilder = fm0.s();
                    statusBuilder.b(ta3.STATUS_FAILURE_INVALID_RESPONSE_HTTP_ERROR);
                    return (fm0) statusBuilder.a();
                }
                try {
                    r11 httpResponse = (r11) oTAResponse;
                    String payload = new String(httpResponse.b);
                    // A 200 response with zero body bytes yields an empty string here and ends on
                    // the empty-bytecode status.
                    if (TextUtils.isEmpty(payload)) {
                        encryptionConfig.b(fl0.EVENT_ID_ORCAS_FETCHER_PROGRAM_EMPTY_RESPONSE);
                        em0 statusBuilder = fm0.s();
                        statusBuilder.b(ta3.STATUS_FAILURE_INVALID_RESPONSE_EMPTY_BYTECODE);
                        return (fm0) statusBuilder.a();
                    }
                    // The payload is parsed through re.a(payload, true) with ul0.b() as the second
                    // argument. A parse failure throws and lands in the catch below as a decode
                    // failure.
                    ads_mobile_sdk.x7 verifiedMessage = ads_mobile_sdk.x7.a(ads_mobile_sdk.re.a(payload, true), ul0.b());
                    // Both p().r() and p().s() must be true to continue. If either is false, the
                    // result falls through to the same empty-bytecode status used for an empty
                    // body.
                    if (verifiedMessage.p().r() && verifiedMessage.p().s()) {
                        // The signature check by fetcher.h runs only after the flag check, and a
                        // false result stops before any program is assembled.
                        if (!fetcherInstance.h.a(verifiedMessage)) {
                            encryptionConfig.b(fl0.EVENT_ID_ORCAS_FETCHER_PROGRAM_SIGNATURE_VERIFICATION_FAILURE);
                            ta3 sigError = ta3.STATUS_FAILURE_INVALID_RESPONSE_SIGNATURE_VALIDATION_FAILED;
                            em0 statusBuilder = fm0.s();
                            statusBuilder.b(sigError);
                            return (fm0) statusBuilder.a();
                        }

                        em0 statusBuilder = fm0.s();
                        // The new jl2 receives the value from p().q() and then a copy of the o()
                        // list. The built program and the p().p() value are both set on the status
                        // builder before its status is set.
                        iu0 programBuilder = jl2.t();
                        k92 signature = verifiedMessage.p().q();
                        programBuilder.b$1();
                        ((jl2) programBuilder.b).a(signature);

                        tb1 instructionList = verifiedMessage.o();
                        programBuilder.b$1();
                        jl2 targetProgram = (jl2) programBuilder.b;

                        // Grow the target list when it is not mutable before copying
                        tb1 targetInstructions = jl2.c(targetProgram);
                        if (!((ads_mobile_sdk.j) targetInstructions).a) {
                            // The replacement list is requested with twice the current c count, so
                            // a list whose c is 5 is replaced by one created with 10.
                            jl2.f(targetProgram, ((qb1) targetInstructions).a(((qb1) targetInstructions).c * 2));
                        }
                        ads_mobile_sdk.f.a(instructionList, jl2.c(targetProgram));

                        jl2 compiledProgram = (jl2) programBuilder.a();
                        statusBuilder.b$1();
                        ((fm0) statusBuilder.b).a(compiledProgram);

                        hr compatibilityHash = verifiedMessage.p().p();
                        statusBuilder.b$1();
                        ((fm0) statusBuilder.b).a(compatibilityHash);

                        ta3 successStatus = ta3.STATUS_UPDATE_PROGRAM_BYTECODE;
                        statusBuilder.b(successStatus);
                        return (fm0) statusBuilder.a();
                    }

                    encryptionConfig.b(fl0.EVENT_ID_ORCAS_FETCHER_PROGRAM_EMPTY_RESPONSE);
                    em0 statusBuilder = fm0.s();
                    statusBuilder.b(ta3.STATUS_FAILURE_INVALID_RESPONSE_EMPTY_BYTECODE);
                    return (fm0) statusBuilder.a();
                } catch (Throwable t) {
                    fl0 eventType = fl0.EVENT_ID_UNSPECIFIED;
                    ((qm1) encryptionConfig.a).a(20004, -1L, t, null);
                    em0 statusBuilder = fm0.s();
                    statusBuilder.b(ta3.STATUS_FAILURE_INVALID_RESPONSE_DECODE_FAILURE);
                    return (fm0) statusBuilder.a();
                }
            }
            case 1: {
                UnknownHostException unknownHostException = (UnknownHostException) obj;
                fetcherInstance.g.b(fl0.EVENT_ID_ORCAS_FETCHER_PROGRAM_UNKNOWN_HOST_EXCEPTION);
                em0 errorBuilder = fm0.s();
                // Both exception cases share the runtime-exception status and differ only in the
                // event they report.
                errorBuilder.b(defaultError);
                return (fm0) errorBuilder.a();
            }
            default: {
                SocketException socketException = (SocketException) obj;
                fetcherInstance.g.b(fl0.EVENT_ID_ORCAS_FETCHER_PROGRAM_SOCKET_EXCEPTION);
                em0 errorBuilder = fm0.s();
                errorBuilder.b(defaultError);
                return (fm0) errorBuilder.a();
            }
        }
    }
}
