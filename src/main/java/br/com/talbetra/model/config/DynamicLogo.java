package br.com.talbetra.model.config;

import java.io.Serializable;

/**
 * The logo the store configuration sets for the title bar. Null url when absent.
 */
public class DynamicLogo implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
