/*
 * Returns a stamp's visible flag, but typed Any? rather than Boolean.
 */
package garvelia

import com.zenmero.ads.domain.model.external.LorneRelStamp

object StampVisibleReaderCopy : Function1<LorneRelStamp, Any?> {
    override fun invoke(stamp: LorneRelStamp): Any? {
        return stamp.visible
    }
}
