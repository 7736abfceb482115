/*
 * Display contract for the seller page covering loading, content, error, empty, dialog and share
 * states, plus a follow callback.
 */
package sellerpage

import br.com.talbetra.sellerpage.domain.model.SellerPage

interface SellerPageView {

    fun showLoading()

    fun showDialog(title: String, message: String)

    fun showContent()

    fun showError(error: Throwable)

    fun hideLoading()

    fun showShareMessage(title: String, productName: String, link: String)

    fun showEmptyState()

    fun showSellerPage(sellerPage: SellerPage)

    fun onFollowed()
}
