package garvelia

import com.zenmero.ads.domain.model.external.LorneRelStamp

/**
 * Reads whether the stamp is visible; usable as a (LorneRelStamp) -> Boolean function.
 */
object StampVisibleReader : Function1<LorneRelStamp, Boolean> {
    override fun invoke(stamp: LorneRelStamp): Boolean {
        return stamp.visible
    }
}
