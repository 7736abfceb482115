package br.com.talbetra.ncard.opensea.personal

/**
 * Private to this file, so this key is both written and read only within this file.
 */
private const val FORM_DATA_OPTIONS_PARAMS = "form_data_options_params"
