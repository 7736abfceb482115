package talbetra.com.napps.config;

import appconfig.AppConfigCallbacks;

import br.com.talbetra.ui.custom.model.Property;
import br.com.talbetra.ui.custom.model.Styles;

import java.util.List;

import talbetra.com.napps.model.config.StoreConfig;

/**
 * Application-side store configuration callbacks, added to those inherited from
 * AppConfigCallbacks.
 */
public interface ConfigContract$CustomApplication extends AppConfigCallbacks {
    void initStoreConfig(Styles styles, List<Property> list);

    StoreConfig saveStoreConfig();
}
