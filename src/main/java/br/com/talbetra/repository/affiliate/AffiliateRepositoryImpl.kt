/*
 * Keeps affiliate data in local storage only: reads, saves and deletes go straight to the local
 * source. NetPro is the exception; it is first fetched remotely and saved locally, then read back
 * from local storage.
 */
package br.com.talbetra.repository.affiliate

import br.com.talbetra.model.domain.affiliate.AffiliateDomain
import br.com.talbetra.model.domain.affiliate.NetProDomain
import br.com.talbetra.remotedatasource.affiliate.AffiliateRemoteDataSource
import timber.log.Timber
import talbetra.com.napps.localdatasource.affiliate.AffiliateLocalDataSource

class AffiliateRepositoryImpl(
    private val affiliateRemoteDataSource: AffiliateRemoteDataSource,
    private val affiliateLocalDataSource: AffiliateLocalDataSource
) : AffiliateRepository {

    override suspend fun deleteAffiliate() {
        affiliateLocalDataSource.deleteAffiliate()
    }

    override suspend fun getAffiliate(): AffiliateDomain? {
        return affiliateLocalDataSource.getAffiliate()
    }

    override suspend fun getNetPro(): NetProDomain? {
        // A remote or save failure is logged and swallowed, so the method still returns the
        // previously stored NetPro value, or null if none was ever saved.
        try {
            affiliateRemoteDataSource.getNetPro()
                .let { saveNetPro(it) }
        } catch (exception: Exception) {
            Timber.e(exception.cause)
        }
        // Returning the local copy rather than the remote result means callers always see what
        // storage holds.
        return affiliateLocalDataSource.getNetPro()
    }

    override suspend fun saveAffiliate(domain: AffiliateDomain) {
        affiliateLocalDataSource.saveAffiliate(domain)
    }

    private suspend fun saveNetPro(domain: NetProDomain) {
        affiliateLocalDataSource.saveNetPro(domain)
    }
}
