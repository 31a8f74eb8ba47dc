/*
 * Checks one value per call for a g43 initializer and returns Boolean.TRUE on success: mode 0
 * checks jl2 metadata, and any other mode takes an xk2 and reports a load event.
 */
package unnamed;

import ads_mobile_sdk.fl0;
import ads_mobile_sdk.g43;
import ads_mobile_sdk.i43;
import ads_mobile_sdk.jl2;
import ads_mobile_sdk.xk2;

import android.os.Build;

import com.google.common.base.Function;

import java.io.File;

public final class ValidationFunction implements Function {
    public final int mode;
    public final g43 initializer;

    public ValidationFunction(g43 initializer, int mode) {
        this.mode = mode;
        this.initializer = initializer;
    }

    @Override
    public final Object apply(Object object) {
        switch(this.mode) {
            case 0: {
                jl2 metadata = (jl2)object;
                g43 initializer = this.initializer;
                if(!initializer.c.b(metadata) || metadata == null) {
                    initializer.d.b(fl0.EVENT_ID_DG_ENGINE_INIT_SKIP_INVALID_METADATA);
                    // The failure event goes through initializer.d before i43(1) is thrown, so it
                    // is recorded even though apply does not return.
                    throw new i43(1);
                }
                return Boolean.TRUE;
            }
            default: {
                xk2 loaded = (xk2)object;
                g43 initializer = this.initializer;
                if(loaded == null) {
                    // A null xk2 throws i43(3) before its file is touched.
                    throw new i43(3);
                }
                File file = loaded.b;
                // setReadOnly runs only on API level 34 and up; on older levels the file is left
                // unchanged.
                if(Build.VERSION.SDK_INT >= 34) {
                    file.setReadOnly();
                }
                initializer.d.a(fl0.EVENT_ID_DG_ENGINE_INIT_VM_LOAD, new EventCallback(initializer, 19, loaded));
                return Boolean.TRUE;
            }
        }
    }
}
