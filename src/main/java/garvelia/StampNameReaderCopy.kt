/*
 * Function object returning a stamp's name as a (LorneRelStamp) -> String.
 */
package garvelia

import com.zenmero.ads.domain.model.external.LorneRelStamp

object StampNameReaderCopy : Function1<LorneRelStamp, String> {
    override fun invoke(stamp: LorneRelStamp): String {
        return stamp.name
    }
}
