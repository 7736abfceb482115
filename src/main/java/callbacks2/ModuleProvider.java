/*
 * Provider with four behaviours selected by kind. Kind 0 builds a new CampaignRepository from a
 * provided ImpressionStore. Kinds 1, 2 and any other value return a field read from a module: the
 * ClientModule's ApiClient, the AnalyticsFacadeModule's facade and the ExecutorModule's executor.
 * The source object must match the kind, or get throws ClassCastException.
 */
package callbacks2;

import api.ApiClient;

import facade.AnalyticsFacade;

import java.util.Objects;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import modules.AnalyticsFacadeModule;
import modules.ClientModule;
import modules.ExecutorModule;

public final class ModuleProvider implements Provider {
    public final Object source;
    public final int kind;

    public ModuleProvider(Object repository, int kind) {
        this.kind = kind;
        this.source = repository;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new CampaignRepository(((ImpressionStore)((Provider)this.source).get()));
            case 1: {
                ApiClient apiClient = ((ClientModule) this.source).apiClient;
                // A null module field fails here with NullPointerException carrying this message,
                // instead of handing null to whatever requested it.
                Objects.requireNonNull(apiClient, "Cannot return null from a non-@Nullable @Provides method");
                return apiClient;
            }
            case 2: {
                AnalyticsFacade facade = ((AnalyticsFacadeModule) this.source).facade;
                Objects.requireNonNull(facade, "Cannot return null from a non-@Nullable @Provides method");
                return facade;
            }
            default: {
                Executor executor = ((ExecutorModule) this.source).executor;
                Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                return executor;
            }
        }

    }
}
