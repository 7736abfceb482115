package br.com.talbetra.model.config;

import java.io.Serializable;

/**
 * The "webstore" object of the store configuration. The app reads none of its values.
 */
public class WebStore implements Serializable {
}
