/*
 * Maps a StampType to its isVisible flag as a function value.
 */
package garvelia

import br.com.talbetra.uicomponents.productlist.StampType

class StampTypeVisibleKey : (StampType) -> Boolean {
    override fun invoke(stampType: StampType): Boolean {
        return stampType.isVisible
    }
}
