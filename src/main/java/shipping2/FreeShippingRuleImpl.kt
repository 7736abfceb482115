/*
 * Decides free-shipping eligibility: false unless both toggles are on; then true when no postal
 * code is set, otherwise the user's stored eligibility flag.
 */
package shipping2

import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.user.UserRepository

class FreeShippingRuleImpl(
    private val userRepository: UserRepository,
    private val toggleRepository: ToggleRepository
) : FreeShippingRule {

    override fun execute(): Boolean {
        if (!toggleRepository.freeShippingFilter() || !toggleRepository.postalCodePromotionToggle())
            return false

        return if (userRepository.currentPostalCode.isEmpty())
            true
        else
            userRepository.eligibleFreeShipping
    }
}
