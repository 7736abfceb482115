package view.clicklistener

import android.view.View

/**
 * Types 0 to 3 are the action clicks of ForcedCommunicationView, CardResumeView, EmptyView and
 * ProductListVerticalView; every type calls action.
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
                action()
            }
            1 -> {
                action()
            }
            2 -> {
                action()
            }
            3 -> {
                action()
            }
            else -> {
                // Fallback for unmapped types, so a click is never dropped.
                action()
            }
        }
    }
}
