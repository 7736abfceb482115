package garvelia

import com.zenmero.ads.domain.model.external.LorneRelStamp

/**
 * Reads the stamp type; usable as a (LorneRelStamp) -> String function.
 */
object StampTypeReader : Function1<LorneRelStamp, String> {
    override fun invoke(stamp: LorneRelStamp): String {
        return stamp.type
    }
}
