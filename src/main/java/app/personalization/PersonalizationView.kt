package app.personalization

import android.view.View

/**
 * The personalization screen as the edit widget's callback: the widget reports whether the typed
 * values allow buying, and which name/number label to show.
 */
interface PersonalizationView {

    fun updateBuyButton(isNumberValid: Boolean)

    fun updateNameNumberVisibility(view: View, goneView: Boolean)
}
