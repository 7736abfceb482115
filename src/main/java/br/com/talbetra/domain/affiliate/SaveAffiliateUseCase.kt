/*
 * Declares a non-suspending save of an affiliate record that returns nothing.
 */
package br.com.talbetra.domain.affiliate

import br.com.talbetra.model.domain.affiliate.AffiliateDomain

interface SaveAffiliateUseCase {
    fun execute(affiliateDomain: AffiliateDomain)
}
