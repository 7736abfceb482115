/*
 * Maps a StampType to its type string as a function value.
 */
package garvelia

import br.com.talbetra.uicomponents.productlist.StampType

class StampTypeKindKey : (StampType) -> String {
    override fun invoke(stampType: StampType): String {
        return stampType.type
    }
}
