/*
 * Runs ValidateAffiliateUseCaseImpl against an in-memory repository. Because of
 * Dispatchers.Unconfined, the callback sets the result before validate returns. With the 7 passed
 * in, an affiliate saved 6 days ago is kept. One saved 8 days ago is deleted and an empty one is
 * returned. No stored affiliate also gives an empty one.
 */
package br.com.talbetra.domain.affiliate

import br.com.talbetra.model.domain.affiliate.AffiliateDomain
import br.com.talbetra.model.domain.affiliate.NetProDomain
import br.com.talbetra.repository.affiliate.AffiliateRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class ValidateAffiliateUseCaseImplTest {

    /**
     * Holds one affiliate, and deleteAffiliate sets it to null, so a test can see whether the use
     * case removed it.
     */
    private class FakeAffiliates(var affiliate: AffiliateDomain?) : AffiliateRepository {
        override suspend fun deleteAffiliate() { affiliate = null }
        override suspend fun getAffiliate() = affiliate
        override suspend fun getNetPro(): NetProDomain? = null
        override suspend fun saveAffiliate(domain: AffiliateDomain) { affiliate = domain }
    }

    private fun validate(repository: AffiliateRepository): AffiliateDomain? {
        var result: AffiliateDomain? = null
        ValidateAffiliateUseCaseImpl(repository, Dispatchers.Unconfined)(7) { result = it }
        return result
    }

    /**
     * savedTime is epoch milliseconds, the given number of days before now.
     */
    private fun savedDaysAgo(days: Long) =
        AffiliateDomain(codeAffiliate = "A1", savedTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days))

    @Test
    fun affiliateWithinTheWindowIsKept() {
        val repository = FakeAffiliates(savedDaysAgo(6))

        assertEquals("A1", validate(repository)?.codeAffiliate)
        assertFalse(repository.affiliate == null)
    }

    @Test
    fun expiredAffiliateIsDeletedAndAnEmptyOneGiven() {
        val repository = FakeAffiliates(savedDaysAgo(8))

        assertEquals("", validate(repository)?.codeAffiliate)
        assertNull(repository.affiliate)
    }

    @Test
    fun noAffiliateGivesAnEmptyOne() {
        assertEquals("", validate(FakeAffiliates(null))?.codeAffiliate)
    }
}
