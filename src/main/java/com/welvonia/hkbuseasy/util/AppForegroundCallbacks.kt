/*
 * Counts started activities into AppForegroundTracker.startedActivities: each start adds one and
 * each stop subtracts one. The other lifecycle events are ignored.
 */
package com.welvonia.hkbuseasy.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class AppForegroundCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityStarted(activity: Activity) {
        AppForegroundTracker.startedActivities++
    }

    override fun onActivityStopped(activity: Activity) {
        // Clamped at zero, so a stop with no counted start, such as an activity started before
        // registration, cannot drive the count negative.
        AppForegroundTracker.startedActivities = maxOf(0, AppForegroundTracker.startedActivities - 1)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
