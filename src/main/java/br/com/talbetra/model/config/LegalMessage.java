package br.com.talbetra.model.config;

import java.io.Serializable;

/**
 * The legal text shown with installments; the app shows part1.
 */
public class LegalMessage implements Serializable {

    private String part1;

    public String getPart1() {
        return part1;
    }
}
