package app.auth.base;

/**
 * Injector of an activity that has nothing to inject.
 */
public interface AuthEntryPoint {
    void prepare();
}
