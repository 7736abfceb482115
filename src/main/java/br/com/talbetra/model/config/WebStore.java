package br.com.talbetra.model.config;

import java.io.Serializable;

/**
 * The "webstore" object of the store configuration: its checkout part (the deposit banks).
 */
public class WebStore implements Serializable {

    private Checkout checkout;

    public Checkout getCheckout() {
        return checkout;
    }
}
