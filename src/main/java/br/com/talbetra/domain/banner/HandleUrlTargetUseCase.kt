/*
 * Builder-style contract: set a URL and an external flag, then call execute to get a BannerRouter.
 */
package br.com.talbetra.domain.banner

import br.com.talbetra.model.domain.banner.BannerRouter

interface HandleUrlTargetUseCase {

    fun execute(): BannerRouter

    fun setUrl(url: String): HandleUrlTargetUseCase

    fun setUrlExternal(isUrlExternal: Boolean): HandleUrlTargetUseCase

}
