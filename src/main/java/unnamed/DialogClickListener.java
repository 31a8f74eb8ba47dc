/*
 * Dialog button handler that branches on the variant fixed at construction and casts target and
 * argument to the types that variant needs. Variant 0 calls cg0.a with a String, 1 starts a dq1
 * carrying a denial message through BuildersKt.c on the fq1's d field, and any other value calls
 * cs1.a with a cancel message and false.
 */
package unnamed;

import ads_mobile_sdk.cg0;
import ads_mobile_sdk.cs1;
import ads_mobile_sdk.cy0;
import ads_mobile_sdk.dq1;
import ads_mobile_sdk.fq1;

import android.content.DialogInterface;

import kotlin.text.Regex;

import kotlinx.coroutines.BuildersKt;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final Object target;
    public final Object argument;

    public DialogClickListener(Object target, int variant, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int variant = this.variant;
        Object argument = this.argument;
        Object target = this.target;
        // A target or argument of the wrong type for the variant throws ClassCastException at the
        // cast.
        switch (variant) {
            case 0:
                cg0.a((cg0) target, (String) argument);
                return;
            case 1:
                BuildersKt.c(((fq1) target).d, null, new dq1((fq1) target, (cy0) argument, "Operation denied by user.", null), 3);
                return;
            default:
                Regex regex = cs1.i;
                ((cs1) target).a("User canceled the download.", (cy0) argument, false);
                return;
        }
    }
}
