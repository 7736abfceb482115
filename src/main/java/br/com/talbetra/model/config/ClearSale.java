package br.com.talbetra.model.config;

import java.io.Serializable;

/**
 * The "clearsale" object of the store configuration. The app reads none of its values.
 */
public class ClearSale implements Serializable {
}
