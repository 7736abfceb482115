/*
 * Bundles question text and an email with product name, SKU, image, type and URL, each defaulting
 * to empty.
 */
package br.com.talbetra.questionsanswers.ask.model

data class QuestionToAsk(
        val question: String = "",
        val email: String = "",
        val productName: String = "",
        val productSku: String = "",
        val productImageUrl: String = "",
        val productType: String = "",
        val productUrl: String = ""
)
