/*
 * Suspending store for an OnSiteConfigDomain whose read may yield null, plus decreaseSession and
 * an already-animated flag setter.
 */
package talbetra.com.napps.localdatasource.onsite

import br.com.talbetra.model.domain.onsite.OnSiteConfigDomain

interface OnSiteLocalDataSource {
    suspend fun getOnSiteConfig(): OnSiteConfigDomain?
    suspend fun setOnSiteConfig(config: OnSiteConfigDomain)
    suspend fun decreaseSession()
    suspend fun setOnSiteAlreadyAnimated(shouldAnimate: Boolean)
}
