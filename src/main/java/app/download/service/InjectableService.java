package app.download.service;

import android.app.Service;

import com.calvetec.browser.download.service.DownloadService;

import component.ComponentProvider;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class InjectableService extends Service implements ComponentProvider {
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
        // Injects once, before super.onCreate. The cast fails unless this is a DownloadService.
        if (!injected) {
            injected = true;
            ((ServiceInjector) generatedComponent()).inject((DownloadService) this);
        }
        super.onCreate();
    }
}
