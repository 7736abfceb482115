/*
 * Maps a Stamp to its visible flag as a (Stamp) -> Boolean function.
 */
package garvelia

import br.com.talbetra.productlist.model.Stamp

class StampVisibleText : (Stamp) -> Boolean {
    override fun invoke(stamp: Stamp): Boolean {
        return stamp.visible
    }
}
