/*
 * Tracks one selected position. The first pick calls setQuantity, later picks call updateSize with
 * the old and new positions, and every pick calls disableBuy.
 */
package app.dordetro.presentation

import app.dordetro.ProductItemView

class PositionSelector(val view: ProductItemView) {

    val noSelection = -1
    var selectedPosition = noSelection

    fun selectPosition(position: Int) {
        when {
            selectedPosition == noSelection -> view.setQuantity(position)
            else -> view.updateSize(newPosition = position, previousPosition = selectedPosition)
        }
        // This must stay after the branch, because updateSize needs the previous value.
        selectedPosition = position
        view.disableBuy()
    }
}
