/*
 * Lazily creates a Hilt service component and uses it to inject the download service once, in
 * onCreate, before Service setup runs.
 */
package app.download.service;

import android.app.Service;

import com.calvetec.browser.download.service.DownloadService;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class InjectableService extends Service implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock make sure concurrent first
        // callers create only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag limits injection to one time, and the cast requires the concrete subclass to be
        // DownloadService.
        if (!injected) {
            injected = true;
            ((ServiceInjector) generatedComponent()).inject((DownloadService) this);
        }
        super.onCreate();
    }
}
