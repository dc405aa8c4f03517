/*
 * Builds a new uf1 on every a() call from six providers' values and a freshly created li1.
 */
package app.component;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements eb2 {
    public final mb2 configProvider;
    public final mb2 contextProvider;
    public final mb2 executorProvider;
    public final mb2 sessionProvider;
    public final mb2 storageProvider;
    public final mb2 clientProvider;

    public ServiceFactory(mb2 contextProvider, mb2 executorProvider, mb2 configProvider, mb2 sessionProvider,
                          mb2 storageProvider, mb2 clientProvider) {
        // The parameters come in a different order from the field declarations, with
        // configProvider third; each one is assigned by name.
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object a() {
        Context context = (Context) contextProvider.a();
        Executor executor = (Executor) executorProvider.a();
        yc0 config = (yc0) configProvider.a();
        // sessionProvider and clientProvider are not read through mb2.a(): they are cast to ah1
        // and ld0 and read through a() and b(), so the objects passed in must have those types or
        // a ClassCastException follows.
        zg1 session = ((ah1) sessionProvider).a();
        tf1 holder = (tf1) storageProvider.a();
        li1 consent = new li1();
        g70 api = ((ld0) clientProvider).b();
        uf1 store = new uf1(context, executor, config, session, holder, consent, api);
        return store;
    }
}
