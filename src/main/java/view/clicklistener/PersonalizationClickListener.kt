package view.clicklistener

import android.view.View
import br.com.talbetra.weltalor.presentation.ui.view.RecommendedCommunicationView
import br.com.talbetra.uicomponents.personalizationprice.PersonalizationPriceView

/**
 * Type 0 routes to the recommended communication's primary action, 1 to the personalization price
 * view; other values call action directly.
 */
class PersonalizationClickListener(val action: () -> Unit, val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // type selects which view's click handler runs
        when (type) {
            0 -> {
                RecommendedCommunicationView.onPrimaryActionClick(action, view)
            }
            1 -> {
                PersonalizationPriceView.onActionClick(action, view)
            }
            else -> {
                action()
            }
        }
    }
}
