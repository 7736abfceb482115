/*
 * Provider whose get result depends on kind. Kind 0 builds an ImpressionRepository from a store
 * provider and a clock provider. Kind 1 builds a TaskExecutor around a provided Executor. Any
 * other kind builds an ImpressionStore for the provided application under a fixed file name. The
 * two-argument constructor always sets kind 0, while the three-argument one lets the caller
 * choose.
 */
package callbacks2;

import android.app.Application;

import java.util.Objects;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import modules.ImpressionStoreModule;
import modules.TaskExecutorModule;

import time.Clock;

public final class FactoryProvider implements Provider {
    public final Provider provider;
    public final Object source;
    public final int kind;

    public FactoryProvider(Provider provider, Provider clockProvider) {
        this.kind = 0;
        this.provider = provider;
        this.source = clockProvider;
    }

    public FactoryProvider(Object factory,
                           Provider appContextProvider,
                           int kind) {
        this.kind = kind;
        this.source = factory;
        this.provider = appContextProvider;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new ImpressionRepository((ImpressionStore)this.provider.get(), (Clock)((Provider)this.source).get());
            case 1: {
                TaskExecutorModule module = (TaskExecutorModule) this.source;
                Executor executor = (Executor) this.provider.get();
                // The module is only checked for null; a null module makes get throw
                // NullPointerException even though its value is not otherwise used.
                Objects.requireNonNull(module);
                return new TaskExecutor(executor);
            }
            default: {
                ImpressionStoreModule module = (ImpressionStoreModule) this.source;
                Application application = (Application) this.provider.get();
                Objects.requireNonNull(module);
                return new ImpressionStore(application, "fiam_impressions_store_file");
            }
        }

    }
}
