package br.com.talbetra.upsell.carousel.view

import android.view.View
import choosestore.ChooseStorePresenter

/**
 * The store pickup screen's continue button: hands the choice on through the presenter.
 */
class ContinueClickListener(private val presenter: ChooseStorePresenter) : View.OnClickListener {
    override fun onClick(v: View?) {
        presenter.continueClicked()
    }
}
