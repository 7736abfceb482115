/*
 * Declares the application callbacks, beyond AppConfigCallbacks, for setting up store config from
 * styles and properties and for returning the saved StoreConfig.
 */
package talbetra.com.napps.config;

import appconfig.AppConfigCallbacks;

import br.com.talbetra.model.config.Styles;
import br.com.talbetra.model.ui.Property;

import java.util.List;

import br.com.talbetra.model.config.StoreConfig;

public interface ConfigContract$CustomApplication extends AppConfigCallbacks {
    void initStoreConfig(Styles styles, List<Property> list);

    StoreConfig saveStoreConfig();
}
