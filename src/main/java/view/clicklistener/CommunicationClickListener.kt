package view.clicklistener

import android.view.View
import br.com.talbetra.weltalor.presentation.ui.view.ForcedCommunicationView
import br.com.talbetra.uicomponents.cardresume.CardResumeView
import br.com.talbetra.uicomponents.emptyview.EmptyView
import br.com.talbetra.uicomponents.productlist.ProductListVerticalView

/**
 * Types 0 to 3 hand action and the clicked view to one component's onActionClick; any other value
 * calls action with no component involved.
 */
class CommunicationClickListener(
    val action: () -> Unit,
    val type: Int
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // type selects which view's click handler runs
        when (type) {
            0 -> {
                ForcedCommunicationView.onActionClick(action, view)
            }
            1 -> {
                CardResumeView.onActionClick(action, view)
            }
            2 -> {
                EmptyView.onActionClick(action, view)
            }
            3 -> {
                ProductListVerticalView.onActionClick(action, view)
            }
            else -> {
                // Fallback for unmapped types, so a click is never dropped.
                action()
            }
        }
    }
}
