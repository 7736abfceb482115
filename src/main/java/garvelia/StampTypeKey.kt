/*
 * Maps a Stamp to its type as a (Stamp) -> String function.
 */
package garvelia

import br.com.talbetra.productlist.model.Stamp

class StampTypeKey : (Stamp) -> String {
    override fun invoke(stamp: Stamp): String {
        return stamp.type
    }
}
