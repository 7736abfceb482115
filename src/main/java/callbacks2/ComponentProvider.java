/*
 * One Provider class serving two bindings, chosen by whichever constructor sets kind. Kind 0
 * builds AppSchedulers from three scheduler providers. Kind 1 builds CollectionSettings from a
 * ClientModule's app plus preference-store and analytics-facade providers. Each get call creates a
 * new object and calls the wrapped providers again.
 */
package callbacks2;

import facade.AnalyticsFacade;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import modules.ClientModule;

public final class ComponentProvider implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    /**
     * Holds a scheduler Provider for kind 0 and a ClientModule for kind 1, so get casts it
     * according to kind.
     */
    public final Object source;
    public final int kind;

    public ComponentProvider(Provider ioThreadProvider, Provider computeThreadProvider,
                             Provider mainThreadProvider) {
        this.kind = 0;
        this.firstProvider = ioThreadProvider;
        this.secondProvider = computeThreadProvider;
        this.source = mainThreadProvider;
    }

    public ComponentProvider(ClientModule clientModule, Provider preferenceStoreProvider, Provider analyticsFacadeProvider) {
        this.kind = 1;
        this.source = clientModule;
        this.firstProvider = preferenceStoreProvider;
        this.secondProvider = analyticsFacadeProvider;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new AppSchedulers((Scheduler)this.firstProvider.get(), (Scheduler)this.secondProvider.get(), (Scheduler)((Provider)this.source).get());
            default:
                return new CollectionSettings(((ClientModule)this.source).app, (PreferenceStore)this.firstProvider.get(), (AnalyticsFacade)this.secondProvider.get());
        }
    }
}
