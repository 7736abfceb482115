/*
 * Suspending contract for fetching on-site configuration as a domain object, which may be null.
 */
package br.com.talbetra.remotedatasource.onsite

import br.com.talbetra.model.domain.onsite.OnSiteConfigDomain

interface OnSiteRemoteDataSource {
    suspend fun getOnSiteConfig(): OnSiteConfigDomain?
}
