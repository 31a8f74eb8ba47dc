/*
 * Chains the next asynchronous step of a program update from a prior result, with the type code
 * choosing the input. Code 0 expects a Boolean and any other code expects an fm0 value. A false
 * Boolean reports a no-op event and returns the no-op result wrapped by Futures.f, while a true
 * one returns handler.c(0). An fm0 is stored through the handler's c field with arguments that
 * depend on its status.
 */
package unnamed;

import ads_mobile_sdk.fl0;
import ads_mobile_sdk.fm0;
import ads_mobile_sdk.ta3;
import ads_mobile_sdk.va3;
import ads_mobile_sdk.vl3;
import ads_mobile_sdk.wl3;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class UpdateResultMapper implements AsyncFunction {

    public final int type;
    public final wl3 updater;

    public UpdateResultMapper(wl3 updater, int i) {
        this.type = i;
        this.updater = updater;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        int i = this.type;
        wl3 handler = this.updater;
        switch (i) {
            case 0:
                if (!((Boolean) obj).booleanValue()) {
                    handler.d.b(fl0.EVENT_ID_PRIMARY_UPDATE_PROGRAM_NOOP_LOCAL_PROGRAM_STILL_VALID);
                    return Futures.f(vl3.RESULT_NOOP_LOCAL_PROGRAM_STILL_VALID);
                } else {
                    return handler.c(0);
                }
            default:
                fm0 response = (fm0) obj;
                va3 storeHandler = handler.c;
                ta3 status = response.q();
                ta3 updateBytecode = ta3.STATUS_UPDATE_PROGRAM_BYTECODE;
                if (status == updateBytecode) {
                    // Only the two bytecode statuses are stored. The program-only status passes
                    // p() and o().c(), and the VM-and-program status adds r().c() between them.
                    return storeHandler.a(response.p(), response.o().c());
                } else if (response.q() == ta3.STATUS_UPDATE_VM_AND_PROGRAM_BYTECODE) {
                    return storeHandler.a(response.p(), response.r().c(), response.o().c());
                } else {
                    ErrorReporter.report("Unreachable");
                    return null;
                }
        }
    }
}
