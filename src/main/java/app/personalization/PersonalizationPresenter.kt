/*
 * Holds the edit view and the product's personalization list, and accepts only the types
 * "NOME_CAMISA" and "NUMERO_CAMISA"; null never matches.
 */
package app.personalization

import talbetra.com.napps.model.pdp.ProductPersonalizationDomain

class PersonalizationPresenter(view: PersonalizationEditContract) {
    val view: PersonalizationEditContract = view
    var personalizations: List<ProductPersonalizationDomain>? = null

    fun isPersonalizationType(s: String?): Boolean {
        return s != null && (s == "NOME_CAMISA" || s == "NUMERO_CAMISA")
    }
}
