/*
 * Holds what delayed work scheduling needs: the scheduler that finally receives the work, a clock
 * for posting delayed runnables, and a map for tracking them. `ScheduleWorkTask` reads the
 * scheduler and the log tag from here.
 */
package app.work.scheduler;

import java.util.HashMap;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.background.greedy.GreedyScheduler;

public final class DelayedWorkTracker {
    public static final String TAG;
    public final GreedyScheduler mScheduler;
    public final RunnableScheduler mClock;
    /**
     * Starts empty and has no key or value type. It is meant for pending runnables.
     */
    public final HashMap mRunnables;

    static {
        TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    }

    public DelayedWorkTracker(GreedyScheduler scheduler, RunnableScheduler clock) {
        this.mScheduler = scheduler;
        this.mClock = clock;
        this.mRunnables = new HashMap<>();
    }
}
