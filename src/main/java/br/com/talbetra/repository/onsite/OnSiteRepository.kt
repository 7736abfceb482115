/*
 * Contract for on-site config, the animated flag and a session countdown, all as suspend calls.
 */
package br.com.talbetra.repository.onsite

import br.com.talbetra.model.domain.onsite.OnSiteConfigDomain

interface OnSiteRepository {
    suspend fun setOnSiteAlreadyAnimated(hasAnimated: Boolean)
    suspend fun decreaseSession()
    suspend fun getOnSiteConfig(): OnSiteConfigDomain?
}
