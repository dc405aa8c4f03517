package app.work.scheduler;

import java.util.HashMap;

import worklog.WorkLogger;
import worktiming.Clock;

/**
 * Holds a scheduler, a clock and a map of runnables; the map starts empty.
 */
public final class DelayedWorkTracker {
    public static final String TAG;
    public final WorkScheduler mScheduler;
    public final Clock mClock;
    public final HashMap mRunnables;

    static {
        TAG = WorkLogger.tag("DelayedWorkTracker");
    }

    public DelayedWorkTracker(WorkScheduler scheduler, Clock clock) {
        this.mScheduler = scheduler;
        this.mClock = clock;
        this.mRunnables = new HashMap<>();
    }
}
