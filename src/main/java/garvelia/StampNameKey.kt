/*
 * Maps a Stamp to its name as a (Stamp) -> String function.
 */
package garvelia

import br.com.talbetra.productlist.model.Stamp

class StampNameKey : (Stamp) -> String {
    override fun invoke(stamp: Stamp): String {
        return stamp.name
    }
}
