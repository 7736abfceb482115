/*
 * Builds hyphen- and underscore-delimited analytics labels from a seller's name, grade and stamps;
 * both methods share one format and differ only in prefix.
 */
package br.com.talbetra.sellerpage.presentation.model

data class SellerHeaderAnalytics(
    val seller: String,
    val grades: Float,
    val stamps: List<String>
) {
    /**
     * For example, seller "Loja Boa" with grade 4.5 gives lojista:Loja-Boa_nota:45, and an empty
     * stamps list ends the label with selos: alone.
     */
    override fun toString(): String = "preview-lojista_" +
        "lojista:${seller.replace(" ", "-")}_" +
        "nota:${grades.toString().replace(".", "")}_" +
        "selos:${stamps.joinToString(separator = "-")}"

    fun toTextClick(): String = "mais-detalhes-lojista_" +
        "lojista:${seller.replace(" ", "-")}_" +
        "nota:${grades.toString().replace(".", "")}_" +
        "selos:${stamps.joinToString(separator = "-")}"
}
