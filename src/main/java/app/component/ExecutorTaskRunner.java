/*
 * Implements kd1 by producing an rv1 that starts from an empty Bundle and is passed through lv1
 * helpers on the given scheduled executor; zza reports the fixed value 49.
 */
package app.component;

import android.os.Bundle;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorTaskRunner implements kd1 {
    public final ScheduledExecutorService executor;

    public ExecutorTaskRunner(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public final rv1 a() {
        final rv1 task = lv1.h(new Bundle());
        final cp value = kp.Q2;
        // The millisecond value is looked up under kp.Q2 on every a() call, and the cast needs the
        // stored value to be a Long.
        final Long duration = (Long) ia.o_2.d.c.a(value);
        final TimeUnit unit = TimeUnit.MILLISECONDS;
        final rv1 delayed = lv1.l(task, duration, unit, executor);
        final ue1 transform = ue1.a;
        final rv1 mapped = lv1.j(delayed, transform, m70.a);
        return mapped;
    }

    @Override
    public final int zza() {
        return 49;
    }
}
