/*
 * Builds one of two services on each get call, chosen by the type fixed at construction: type 0
 * gives a NetworkService, and any other value gives a StoreService. Both branches read the five
 * providers in order and take config from settingsProvider, so the meaning of each provider
 * depends on type.
 */
package app.component;

import android.content.Context;

public final class ServiceFactory2 implements Supplier {

    public final int type;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider settingsProvider;

    @Override
    public final Object get() {
        // Each get asks every provider again and creates a new service object. A provider that
        // returns a value of the wrong class throws ClassCastException at the cast.
        switch (type) {
            case 0:
                AppConfig appConfig = (AppConfig) firstProvider.get();
                Context context = (Context) secondProvider.get();
                String name = (String) thirdProvider.get();
                NetworkConfig networkConfig = (NetworkConfig) fourthProvider.get();
                Scheduler scheduler = (Scheduler) fifthProvider.get();
                // settingsProvider is cast to SettingsModule and its config is read directly
                // rather than through get. Passing any other Provider type therefore throws
                // ClassCastException.
                Config config = ((SettingsModule) settingsProvider).getConfig();
                return new NetworkService(appConfig, context, name, networkConfig, scheduler, config);
            // Every type other than 0, for example 1 or -1, lands here and reads the providers as
            // key, holder, context, factory and store.
            default:
                String key = (String) firstProvider.get();
                Holder holder = (Holder) secondProvider.get();
                Context appContext = (Context) thirdProvider.get();
                Factory factory = (Factory) fourthProvider.get();
                Store store = (Store) fifthProvider.get();
                Config settingsConfig = ((SettingsModule) settingsProvider).getConfig();
                return new StoreService(key, holder, appContext, factory, store, settingsConfig);
        }
    }

    public ServiceFactory2(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider settingsProvider, int type) {
        this.type = type;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.settingsProvider = settingsProvider;
    }
}
