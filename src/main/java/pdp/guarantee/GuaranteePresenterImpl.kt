/*
 * Decides whether the product page shows the guarantee section, reading store config and the
 * guarantee URL from the view and the guarantee entries from the product. Any failed check hides
 * the section and stops. openGuaranteeUrl works on its own, opening the view's URL only when it is
 * neither null nor empty.
 */
package pdp.guarantee

import talbetra.com.napps.core.isModuleDisable
import talbetra.com.napps.core.getGuarantee
import talbetra.com.napps.pdp.domain.ProductDomain

class GuaranteePresenterImpl(private val view: GuaranteeView): GuaranteePresenter {

    override fun loadGuarantee(productDomain: ProductDomain) {
        // 44 is the store config module id of the guarantee section
        if (view.storeConfig.isModuleDisable(44)) {
            view.hideGuarantee()
            return
        }

        val lifeGuarantee = productDomain.getGuarantee()

        if (lifeGuarantee.isNullOrEmpty()) {
            view.hideGuarantee()
            return
        }

        if (view.urlGuarantee.isNullOrEmpty()) {
            view.hideGuarantee()
            return
        }

        view.showGuarantee()

        // The label is the value of the final guarantee entry; the list cannot be empty here
        // because of the check above.
        view.setLabel(lifeGuarantee.last().value)
    }

    override fun openGuaranteeUrl() {
        val url = view.urlGuarantee ?: return

        if (url.isNotEmpty()) {
            view.openUrl(url)
        }

    }
}
