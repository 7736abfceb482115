package br.com.talbetra.ncard.opensea.address

/**
 * Bundle key for this fragment's arguments. Being private, it is visible only in this file.
 */
private const val FORM_DATA_OPTIONS_PARAMS = "form_data_options_params"
