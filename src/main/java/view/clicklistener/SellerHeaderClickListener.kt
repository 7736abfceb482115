package view.clicklistener

import android.view.View
import br.com.talbetra.weltalor.presentation.ui.view.RecommendedCommunicationView
import br.com.talbetra.uicomponents.sellerheader.SellerHeaderView

/**
 * Type 0 routes to the recommended communication's secondary action, 1 to the seller header; other
 * values call action directly.
 */
class SellerHeaderClickListener(val action: () -> Unit, val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // type selects which view's click handler runs
        when (type) {
            0 -> {
                RecommendedCommunicationView.onSecondaryActionClick(action, view)
            }
            1 -> {
                SellerHeaderView.onActionClick(action, view)
            }
            else -> {
                action()
            }
        }
    }
}
