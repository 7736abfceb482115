/*
 * Maps a StampType to its name string as a function value.
 */
package garvelia

import br.com.talbetra.uicomponents.productlist.StampType

class StampTypeNameKey : (StampType) -> String {
    override fun invoke(stampType: StampType): String {
        return stampType.name
    }
}
