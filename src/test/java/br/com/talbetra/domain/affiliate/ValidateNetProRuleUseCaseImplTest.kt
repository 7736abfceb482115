/*
 * Checks how ValidateNetProRuleUseCaseImpl rewrites a link. The helper builds the use case over an
 * AffiliateRepository whose only data is the NetPro rules, runs it on Dispatchers.Unconfined, and
 * captures the link its callback receives. The cases expect utm_campaign to be removed only when
 * three things hold: the campaign is a NetPro one (netpro_1 here, unlike blog), its value matches
 * a rule (parceiro_x for the rule parceiro, unlike outro), and rules exist at all.
 */
package br.com.talbetra.domain.affiliate

import br.com.talbetra.model.domain.affiliate.AffiliateDomain
import br.com.talbetra.model.domain.affiliate.NetProDomain
import br.com.talbetra.repository.affiliate.AffiliateRepository
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidateNetProRuleUseCaseImplTest {

    /**
     * Only getNetPro carries data; getAffiliate answers null and both write methods do nothing.
     */
    private class FakeAffiliates(private val netPro: NetProDomain?) : AffiliateRepository {
        override suspend fun deleteAffiliate() = Unit
        override suspend fun getAffiliate(): AffiliateDomain? = null
        override suspend fun getNetPro() = netPro
        override suspend fun saveAffiliate(domain: AffiliateDomain) = Unit
    }

    private fun validate(link: String, netPro: NetProDomain? = NetProDomain(listOf("parceiro"))): String {
        var result = ""
        // Unconfined starts the coroutine on the calling thread, and the repository answers
        // without suspending, so the callback has set result before this returns; otherwise the
        // helper would return its empty initial text.
        ValidateNetProRuleUseCaseImpl(FakeAffiliates(netPro), Dispatchers.Unconfined).execute(link) { result = it }
        return result
    }

    @Test
    fun netProLinkMatchingARuleLosesItsUtmCampaign() {
        // Only the utm_campaign pair is removed; the pairs before and after it keep their order
        // and stay joined by &.
        assertEquals(
            "https://loja.com/tenis?campaign=netpro_1&page=2",
            validate("https://loja.com/tenis?campaign=netpro_1&utm_campaign=parceiro_x&page=2")
        )
    }

    @Test
    fun linkIsKeptWhenNoRuleMatches() {
        val link = "https://loja.com/tenis?campaign=netpro_1&utm_campaign=outro"
        assertEquals(link, validate(link))
    }

    @Test
    fun linkIsKeptWhenTheCampaignIsNotNetPro() {
        val link = "https://loja.com/tenis?campaign=blog&utm_campaign=parceiro_x"
        assertEquals(link, validate(link))
    }

    @Test
    fun linkIsKeptWithoutNetProRules() {
        val link = "https://loja.com/tenis?campaign=netpro_1&utm_campaign=parceiro_x"
        // A null NetProDomain means no rules, so nothing is removed even though campaign and
        // utm_campaign would otherwise qualify.
        assertEquals(link, validate(link, netPro = null))
    }
}
