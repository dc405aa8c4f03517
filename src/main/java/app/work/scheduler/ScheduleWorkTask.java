/*
 * Runnable that logs the work id under the tracker's tag and then passes the work spec to the
 * tracker's scheduler when the clock runs it.
 */
package app.work.scheduler;

import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;

public final class ScheduleWorkTask implements Runnable {
    public final WorkSpec workSpec;
    public final DelayedWorkTracker tracker;

    @Override
    public final void run() {
        Logger.get().debug(DelayedWorkTracker.TAG, String.format("Scheduling work %s", this.workSpec.id));
        // Scheduling happens at run time, not at construction, so the spec passed in is the one
        // scheduled.
        this.tracker.mScheduler.schedule(this.workSpec);
    }

    public ScheduleWorkTask(DelayedWorkTracker tracker, WorkSpec workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }
}
