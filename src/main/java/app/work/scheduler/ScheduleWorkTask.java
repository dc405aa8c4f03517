package app.work.scheduler;

import worklog.WorkLogger;

import workmodel.WorkRecord;

/**
 * Runnable that passes the stored work record to the tracker's scheduler; the work id is logged
 * before scheduling.
 */
public final class ScheduleWorkTask implements Runnable {
    public final WorkRecord workSpec;
    public final DelayedWorkTracker tracker;

    @Override
    public final void run() {
        WorkLogger.get().log(DelayedWorkTracker.TAG, String.format("Scheduling work %s", this.workSpec.id));
        this.tracker.mScheduler.schedule(this.workSpec);
    }

    public ScheduleWorkTask(DelayedWorkTracker tracker, WorkRecord workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }
}
