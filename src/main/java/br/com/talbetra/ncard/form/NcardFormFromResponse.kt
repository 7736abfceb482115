/*
 * Converts a network NcardFormResponse into the NcardForm model. Header and footer texts are
 * copied across unchanged, and each option list in the response is mapped into its own item type,
 * with null ids and values replaced by empty strings. The object keeps no state and is called like
 * a function through its invoke operator.
 */
package br.com.talbetra.ncard.form

import talbetra.com.napps.network.api.model.response.NcardFormResponse

object NcardFormFromResponse {

    operator fun invoke(response: NcardFormResponse): NcardForm {
        val formDescription = response.header.description
        val formDisclaimer = response.footer.description
        val formEndDisclaimer = response.footer.disclaimer
        val highlightedFormDescription = response.header.highlighted
        val highlightedFormEndDisclaimer = response.footer.highlighted

        // Professions are mapped straight from the response, unlike every list below, which first
        // goes through addEmptyValue.
        val profession: List<Profession> = response.professions.map {
            Profession(
                jobOccupationId = valueOrEmpty(it.id),
                jobOccupationValue = valueOrEmpty(it.value)
            )
        }

        val rgIssuer: List<RgIssuer> = response.rgIssuer.addEmptyValue().map {
            RgIssuer(
                rgId = valueOrEmpty(it.id),
                rgValue = valueOrEmpty(it.value)
            )
        }

        // Birth state and issuing state are both built from the same response.states list, so the
        // two lists hold the same entries in different item types.
        val birthState: List<BirthState> = response.states.addEmptyValue().map {
            BirthState(
                birthStateId = valueOrEmpty(it.id),
                birthStateValue = valueOrEmpty(it.value)
            )
        }

        val stateIssuer: List<StateIssuer> = response.states.addEmptyValue().map {
            StateIssuer(
                issuerStateId = valueOrEmpty(it.id),
                issuerStateValue = valueOrEmpty(it.value)
            )
        }

        val nationality: List<Nationality> = response.nationality.addEmptyValue().map {
            Nationality(
                nationalityId = valueOrEmpty(it.id),
                nationalityValue = valueOrEmpty(it.value)
            )
        }

        val occupation: List<Occupation> = response.occupationNature.addEmptyValue().map {
            Occupation(
                jobTypeId = valueOrEmpty(it.id),
                jobTypeValue = valueOrEmpty(it.value)
            )
        }

        val maritalStatus: List<MaritalStatus> = response.maritalStatuses.addEmptyValue().map {
            MaritalStatus(
                maritalId = valueOrEmpty(it.id),
                maritalValue = valueOrEmpty(it.value)
            )
        }

        // The footer description becomes footer and the footer disclaimer becomes disclaimer; each
        // highlight field comes from the highlighted value of its own section.
        return NcardForm(
            header = formDescription,
            headerHighlight = highlightedFormDescription,
            rgIssuer = rgIssuer,
            stateIssuer = stateIssuer,
            maritalStatus = maritalStatus,
            nationality = nationality,
            birthState = birthState,
            occupation = occupation,
            profession = profession,
            footer = formDisclaimer,
            footerHighlight = highlightedFormEndDisclaimer,
            disclaimer = formEndDisclaimer
        )
    }

    /**
     * Every id and value passes through here: null becomes "", and any non-null string, even a
     * blank one, is kept as it is.
     */
    private fun valueOrEmpty(value: String?): String {
        return value ?: ""
    }

}
