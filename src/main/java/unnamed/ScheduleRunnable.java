/*
 * Runs a two-step scheduling pass. First, each scheduler in the list receives the generational
 * id's a value through its e method. Then the configuration, the database and the same list are
 * handed to Schedulers.b.
 */
package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.Iterator;
import java.util.List;

public final class ScheduleRunnable implements Runnable {
    public final List schedulers;
    public final WorkGenerationalId id;
    public final Configuration configuration;
    public final WorkDatabase workDatabase;

    public ScheduleRunnable(List list, WorkGenerationalId workGenerationalId, Configuration configuration, WorkDatabase workDatabase) {
        this.schedulers = list;
        this.id = workGenerationalId;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    /**
     * All four constructor values are read once into locals. An empty list skips the loop but
     * Schedulers.b still runs, while a null list fails at iterator().
     */
    @Override
    public final void run() {
        List list = this.schedulers;
        WorkGenerationalId workGenerationalId = this.id;
        Configuration configuration = this.configuration;
        WorkDatabase workDatabase = this.workDatabase;
        String str = Schedulers.a;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((Scheduler) it.next()).e(workGenerationalId.a);
        }
        // Runs only after every scheduler's e call has returned, so an exception from any of them
        // stops it.
        Schedulers.b(configuration, workDatabase, list);
    }
}
