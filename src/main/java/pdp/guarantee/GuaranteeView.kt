/*
 * Passive view that supplies config and URL and carries out show, hide, label and navigation.
 */
package pdp.guarantee

import br.com.talbetra.model.config.StoreConfig

interface GuaranteeView {

    fun setLabel(guaranteeLabel: String)

    /**
     * Null or empty makes the presenter hide the section and skip opening.
     */
    val urlGuarantee: String?

    val storeConfig: StoreConfig

    fun showGuarantee()

    fun hideGuarantee()

    fun openUrl(url: String)

}
