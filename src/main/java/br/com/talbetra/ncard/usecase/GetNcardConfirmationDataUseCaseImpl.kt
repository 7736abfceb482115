/*
 * Builds the confirmation page data from the open sea section of remote config. Options and
 * paragraphs are each mapped into plain objects, and missing text falls back to empty strings. A
 * null list from either source gives an empty list rather than an error, so the result is always
 * built.
 */
package br.com.talbetra.ncard.usecase

import br.com.talbetra.ncard.opensea.confirmation.NcardConfirmationData
import br.com.talbetra.ncard.opensea.confirmation.NcardConfirmationExtraInfo
import br.com.talbetra.ncard.opensea.confirmation.NcardConfirmationOption
import br.com.talbetra.remoteconfig.RemoteConfig

internal class GetNcardConfirmationDataUseCaseImpl(
    val remoteConfig: RemoteConfig,
) : GetNcardConfirmationDataUseCase {

    override fun execute(): NcardConfirmationData {
        // A null entry inside the list is kept as an option with empty texts and selectedByDefault
        // false, not dropped; the config's required flag becomes selectedByDefault.
        val confirmationOptions = remoteConfig.nCardOpenSea().confirmationPage.options
            ?.map { option ->
                NcardConfirmationOption(
                    title = option?.title.orEmpty(),
                    description = option?.description.orEmpty(),
                    selectedByDefault = option?.required ?: false,
                    fieldName = option?.fieldName.orEmpty(),
                    infoText = option?.infoText ?: "",
                )
            } ?: emptyList()

        // Paragraphs are read from remote config separately and mapped with the same null
        // handling, each giving text, info text and document link.
        val extraInfo = remoteConfig.nCardOpenSea().confirmationPage.paragraphs
            ?.map {
                NcardConfirmationExtraInfo(
                    text = it?.text ?: "",
                    infoText = it?.infoText ?: "",
                    documentLink = it?.documentLink ?: "",
                )
            } ?: emptyList()

        return NcardConfirmationData(
            opts = confirmationOptions,
            extra = extraInfo,
        )
    }
}
