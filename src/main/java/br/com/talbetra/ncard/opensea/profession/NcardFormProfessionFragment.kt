package br.com.talbetra.ncard.opensea.profession

/**
 * Bundle key for this fragment's form options; the code that puts and reads them must use the same
 * key.
 */
private const val FORM_DATA_OPTIONS_PARAMS = "form_data_options_params"
