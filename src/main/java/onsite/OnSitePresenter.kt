/*
 * Contract for the on-site presenter: binding, tracking, offer status and teardown.
 */
package onsite

interface OnSitePresenter {
    fun bind()
    fun observeWebViewRequests()
    fun checkOfferStatus(clusterIds: List<String>)
    fun showOnSiteConfig()
    fun trackNordaLia()
    fun unBind()
}
