package appconfig;

import br.com.talbetra.model.config.StoreConfig;

import io.reactivex.functions.Consumer;

import org.koin.java.KoinJavaComponent;

import storeconfig.StoreConfigApplier;
import talbetra.com.napps.config.ConfigService;

/**
 * Receives the store config ConfigService fetched: saves it in the prefs, puts it into effect and
 * has the notification badge drawn again.
 */
public class StoreConfigConsumer implements Consumer<StoreConfig> {
    public final ConfigService service;

    public StoreConfigConsumer(ConfigService service) {
        this.service = service;
    }

    @Override
    public void accept(StoreConfig storeConfig) {
        service.prefsLazy.getValue().storeConfig().put(service.gsonLazy.getValue().toJson(storeConfig));
        KoinJavaComponent.<StoreConfigApplier>get(StoreConfigApplier.class).apply(storeConfig);
        service.updateNotificationBadge();
    }
}
