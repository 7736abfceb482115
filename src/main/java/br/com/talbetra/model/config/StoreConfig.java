package br.com.talbetra.model.config;

import java.io.Serializable;

/**
 * The store config document as Gson reads it (raw store_config or the saved prefs JSON): the
 * parsed configuration under the "configuration" key.
 */
public class StoreConfig implements Serializable {

    private Configuration configuration;

    public Configuration getConfiguration() {
        return configuration;
    }
}
