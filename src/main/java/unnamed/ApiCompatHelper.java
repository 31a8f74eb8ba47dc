/*
 * Static wrappers around single platform calls. Four set the pending-intent background activity
 * start mode on an ActivityOptions from a raw integer. Two return new builders for a Topics
 * request and an HttpEngine, and four have empty bodies. No state is kept, so the methods can be
 * called in any order.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.app.ActivityOptions;
import android.content.Context;
import android.net.http.HttpEngine;

public abstract class ApiCompatHelper {
    public static void allowBackgroundStart(ActivityOptions activityOptions) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static void noOp() {
    }

    public static void doNothing() {
    }

    public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    /**
     * Returns what the setter returns, so the caller can keep chaining.
     * allowBackgroundStartChained passes the same integer as allowBackgroundStart, which drops
     * that return value.
     */
    public static ActivityOptions allowBackgroundStartAlways(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(3);
    }

    public static HttpEngine.Builder newHttpEngineBuilder(Context context) {
        return new HttpEngine.Builder(context);
    }

    public static void ignore() {
    }

    public static void allowBackgroundStartIfVisible(ActivityOptions activityOptions) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(4);
    }

    public static ActivityOptions allowBackgroundStartChained(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static void skip() {
    }
}
