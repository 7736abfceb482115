/*
 * String values that name the analytics categories and the labels for the postal code insert and
 * change flows.
 */
package br.com.talbetra.postalcode.analytics

const val MODULE_CATEGORY = "Cabecalho"
const val BOTTOM_INSERT_CATEGORY = "InserirCep"
const val BOTTOM_CHANGE_CATEGORY = "AlterarCep"

const val PREFIX_LABEL_CHANGE = "cep_alterar_"
const val LABEL_CHANGE_SUCCESS = "alterar"
/**
 * Holds the same text as LABEL_INSERT_ERROR below.
 */
const val LABEL_CHANGE_ERROR = "campo_informe_seu_cep"

const val PREFIX_LABEL_INSERT = "cep_inserir_"
const val LABEL_INSERT_SUCCESS = "cep_aplicado_ok"
const val LABEL_INSERT_ERROR = "campo_informe_seu_cep"
