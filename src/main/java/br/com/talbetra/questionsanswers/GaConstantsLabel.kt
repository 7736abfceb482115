/*
 * Holds top-level analytics strings for the questions-and-answers module; the module view's
 * ask-button tap sends GA_QA_CATEGORY as category and GA_QA_TAP_BUTTON_LABEL as label.
 */
package br.com.talbetra.questionsanswers

const val GA_QA_CATEGORY = "Produto"

const val GA_QA_TAP_LABEL_SUCCESS = "enviar-pergunta"
const val GA_QA_TAP_LABEL_ERROR = "enviar-pergunta-erro_"
const val GA_QA_TAP_LABEL_ERROR_EMAIL = "email_invalido"
const val GA_QA_TAP_LABEL_ERROR_QUESTION = "pergunta_invalida"
const val GA_QA_TAP_BUTTON_LABEL = "faca-uma-pergunta"
const val GA_QA_TAP_DESCRIPTION_LABEL = "duvidas-sobre-este-produto"

const val GA_QA_TAP_TAG_QUESTION_DELIVERY = "principais-duvidas_ëntrega"
const val GA_QA_TAP_TAG_QUESTION_SIZE = "principais-duvidas_tamanho"
const val GA_QA_TAP_TAG_QUESTION_FREE_SHIPPING = "principais-duvidas_frete-gratis"
const val GA_QA_TAP_TAG_QUESTION_ORDERS = "principais-duvidas_pedidos"
