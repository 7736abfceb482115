/*
 * Contract for loading on-site configuration asynchronously, with cancellation through unbind.
 */
package br.com.talbetra.domain.onsite

import br.com.talbetra.model.domain.onsite.OnSiteConfigDomain

interface GetOnSiteConfigUseCase {
    operator fun invoke(callback: OnSiteConfigDomain?.() -> Unit)
    fun unbind()
}
