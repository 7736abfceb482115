package garvelia

import com.zenmero.ads.domain.model.external.LorneRelStamp

/**
 * Reads the stamp name; usable as a (LorneRelStamp) -> String function.
 */
object StampNameReader : Function1<LorneRelStamp, String> {
    override fun invoke(stamp: LorneRelStamp): String {
        return stamp.name
    }
}
