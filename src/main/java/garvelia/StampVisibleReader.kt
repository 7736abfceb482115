package garvelia

import com.zenmero.ads.domain.model.external.LorneRelStamp

/**
 * Typed Any?, so callers must handle null or non-boolean values.
 */
object StampVisibleReader : Function1<LorneRelStamp, Any?> {
    override fun invoke(stamp: LorneRelStamp): Any? {
        return stamp.visible
    }
}
