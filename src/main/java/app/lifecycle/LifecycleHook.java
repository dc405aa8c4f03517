package app.lifecycle;

/**
 * Injector of an activity that has nothing to inject.
 */
public interface LifecycleHook {
    void start();
}
