/*
 * Serializable holder that Gson fills from the stored style JSON, made of a flat list of global
 * properties and a Styles object whose list maps theme names to property lists.
 */
package br.com.talbetra.ui.custom.model;

import br.com.talbetra.model.config.Styles;
import br.com.talbetra.model.ui.Property;

import java.io.Serializable;
import java.util.List;

/**
 * Configuration  styleable
 */
public class Styleable implements Serializable {
    /**
     * Global key/value pairs; replaceColorsJson substitutes their keys wherever they appear quoted
     * inside styles.
     */
    private List<Property> properties;
    private Styles styles;

    public List<Property> getProperties() {
        return properties;
    }

    public Styles getStyles() {
        return styles;
    }

    public void setProperties(List<Property> properties) {
        this.properties = properties;
    }

    public void setStyles(Styles styles) {
        this.styles = styles;
    }
}
