package br.com.talbetra.model.config;

import java.io.Serializable;

/**
 * One entry of the "shipping" list of the store configuration. The app reads none of its values.
 */
public class ShippingConfig implements Serializable {
}
