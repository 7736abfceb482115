/*
 * Function object returning a stamp's type as a (LorneRelStamp) -> String.
 */
package garvelia

import com.zenmero.ads.domain.model.external.LorneRelStamp

object StampTypeReaderCopy : Function1<LorneRelStamp, String> {
    override fun invoke(stamp: LorneRelStamp): String {
        return stamp.type
    }
}
