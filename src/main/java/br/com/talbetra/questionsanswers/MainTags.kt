/*
 * Texts of the question tags that the module view adds and finds.
 */
package br.com.talbetra.questionsanswers

object MainTags {
    const val TAG_SIZE = "tamanho"
    const val TAG_FREE_SHIPPING = "frete grátis"
    const val TAG_ORDERS = "pedidos"
    const val TAG_DELIVERY = "entrega"
}
