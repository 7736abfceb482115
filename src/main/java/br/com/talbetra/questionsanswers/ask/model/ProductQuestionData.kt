/*
 * Carries a product's name, SKU, image URL, type and link as Serializable strings, each defaulting
 * to empty.
 */
package br.com.talbetra.questionsanswers.ask.model

import java.io.Serializable

data class ProductQuestionData(
    val productName: String = "",
    val productSku: String = "",
    val productImageUrl: String = "",
    val productType: String = "",
    val productUrl: String = ""
): Serializable
