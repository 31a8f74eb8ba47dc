/*
 * Makes thread-level traffic accounting cover exactly one Runnable's run. It sets the tag, and the
 * uid when asked, on the current thread before task runs, and undoes them in finally.
 */
package unnamed;

import android.net.TrafficStats;

import org.chromium.net.ThreadStatsUid;

public final class TrafficStatsRunnable implements Runnable {
    public final int trafficStatsTag;
    public final boolean shouldSetUid;
    public final int uid;
    public final Runnable task;

    public TrafficStatsRunnable(int trafficStatsTag, boolean shouldSetUid, int uid, Runnable task) {
        this.trafficStatsTag = trafficStatsTag;
        this.shouldSetUid = shouldSetUid;
        this.uid = uid;
        this.task = task;
    }

    // Runs the task under the given traffic stats tag (and uid), then restores the previous tag.
    @Override // java.lang.Runnable
    public final void run() {
        Runnable task = this.task;
        // Saving the previous tag lets nested wrappers return to the outer tag. For example, outer
        // tag 5 and inner tag 9 give 5 again after the inner task ends.
        int previousTag = TrafficStats.getThreadStatsTag();
        TrafficStats.setThreadStatsTag(trafficStatsTag);
        boolean shouldSetUid = this.shouldSetUid;
        if (shouldSetUid) {
            ThreadStatsUid.set(uid);
        }
        try {
            task.run();
        } finally {
            if (shouldSetUid) {
                // The uid is cleared rather than returned to an earlier value, and this happens
                // only when this wrapper set it.
                ThreadStatsUid.clear();
            }
            TrafficStats.setThreadStatsTag(previousTag);
        }
    }
}
