/*
 * Maps a raw status to the status to use: PRE_APPROVED becomes SURPRISED only when isSurprised is
 * true. Every other status, and PRE_APPROVED without the flag, is returned unchanged.
 */
package br.com.talbetra.ncard.usecase

class NcardStatusUseCaseImpl : NcardStatusUseCase {
    override fun execute(isSurprised: Boolean, rawStatus: String): String = when {
        isSurprised && rawStatus == "PRE_APPROVED" ->
            "SURPRISED"

        isSurprised.not() && rawStatus == "PRE_APPROVED" ->
            "PRE_APPROVED"

        else ->
            rawStatus
    }
}
