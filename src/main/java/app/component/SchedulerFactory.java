/*
 * Builds a new SchedulerImpl on each get call, combining a fresh ExecutorHolder, a context, a
 * scheduled executor from a provider, the default clock and an integer value, with each provider
 * read at call time.
 */
package app.component;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerFactory implements Supplier {
    public final Provider contextProvider;
    public final Provider executorProvider;
    public final Provider valueProvider;
    
    public SchedulerFactory(final Provider contextProvider, final Provider executorProvider, final Provider valueProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.valueProvider = valueProvider;
    }
    
    @Override
    public final Object get() {
        final ExecutorHolder executorHolder = new ExecutorHolder();
        // contextProvider and valueProvider are cast to ContextHolder and IntegerSupplier, so they
        // must be those types.
        final Context context = ((ContextHolder) this.contextProvider).getContext();
        final ScheduledExecutorService service = (ScheduledExecutorService) this.executorProvider.get();
        final Clock clock = Defaults.clock;
        Checks.checkNotNull(clock);
        final int intValue = ((IntegerSupplier) this.valueProvider).getValue();
        return new SchedulerImpl(executorHolder, context, service, clock, intValue);
    }
}
