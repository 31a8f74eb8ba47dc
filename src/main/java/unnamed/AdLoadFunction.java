/*
 * Holds a fixed set of load arguments and, when applied as a Guava AsyncFunction, ignores its
 * input and returns the future produced by the o83 instance obtained through the session's
 * b.f.get() chain. The variant given at construction picks which of two o83 methods receives the
 * context, string, view and activity.
 */
package unnamed;

import ads_mobile_sdk.h7;
import ads_mobile_sdk.o83;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class AdLoadFunction implements AsyncFunction {
    public final int variant;
    public final Activity activity;
    public final h7 adSession;
    public final String adUnitId;
    public final View adView;
    public final Context context;

    public AdLoadFunction(h7 session, Context context, String str, View view, Activity activity, int variant) {
        this.variant = variant;
        this.adSession = session;
        this.context = context;
        this.adUnitId = str;
        this.adView = view;
        this.activity = activity;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        h7 session = this.adSession;
        Context context = this.context;
        String str = this.adUnitId;
        View view = this.adView;
        Activity activity = this.activity;
        // Variant 0 routes to method a; every other value, negatives included, routes to method b.
        switch (this.variant) {
            case 0:
                return ((o83) session.b.f.get()).a(context, str, view, activity);
            default:
                return ((o83) session.b.f.get()).b(context, str, view, activity);
        }
    }
}
