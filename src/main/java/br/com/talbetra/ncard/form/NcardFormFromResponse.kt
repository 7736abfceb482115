package br.com.talbetra.ncard.form

import talbetra.com.napps.network.api.model.response.NcardFormResponse

object NcardFormFromResponse {

    /**
     * Callable as NcardFormFromResponse(response). Header and footer fields are copied unchanged;
     * list entries pass through valueOrEmpty.
     */
    operator fun invoke(response: NcardFormResponse): NcardForm {
        val formDescription = response.header.description
        val formDisclaimer = response.footer.description
        // Footer description goes to formEndDisclaimer and footer disclaimer goes to
        // fullRegistrationDisclaimer; keep this pairing when renaming locals.
        val formEndDisclaimer = response.footer.disclaimer
        val highlightedFormDescription = response.header.highlighted
        val highlightedFormEndDisclaimer = response.footer.highlighted

        // Professions are mapped as received, without addEmptyValue, unlike every other list here.
        val profession: List<Profession> = response.professions.map {
            Profession(
                id = valueOrEmpty(it.id),
                value = valueOrEmpty(it.value)
            )
        }

        val rgIssuer: List<RgIssuer> = addEmptyValue(response.rgIssuer).map {
            RgIssuer(
                id = valueOrEmpty(it.id),
                value = valueOrEmpty(it.value)
            )
        }

        val birthState: List<BirthState> = addEmptyValue(response.states).map {
            BirthState(
                id = valueOrEmpty(it.id),
                value = valueOrEmpty(it.value)
            )
        }

        // Same response.states source as birthState, built as a separate list.
        val stateIssuer: List<StateIssuer> = addEmptyValue(response.states).map {
            StateIssuer(
                id = valueOrEmpty(it.id),
                value = valueOrEmpty(it.value)
            )
        }

        val nationality: List<Nationality> = addEmptyValue(response.nationality).map {
            Nationality(
                id = valueOrEmpty(it.id),
                value = valueOrEmpty(it.value)
            )
        }

        val occupation: List<Occupation> = addEmptyValue(response.occupationNature).map {
            Occupation(
                id = valueOrEmpty(it.id),
                value = valueOrEmpty(it.value)
            )
        }

        val maritalStatus: List<MaritalStatus> = addEmptyValue(response.maritalStatuses).map {
            MaritalStatus(
                id = valueOrEmpty(it.id),
                value = valueOrEmpty(it.value)
            )
        }

        return NcardForm(
            formDescription = formDescription,
            highlightedFormDescription = highlightedFormDescription,
            rgIssuer = rgIssuer,
            stateIssuer = stateIssuer,
            maritalStatus = maritalStatus,
            nationality = nationality,
            birthState = birthState,
            occupation = occupation,
            profession = profession,
            formEndDisclaimer = formDisclaimer,
            highlightedFormEndDisclaimer = highlightedFormEndDisclaimer,
            fullRegistrationDisclaimer = formEndDisclaimer
        )
    }

    /**
     * A null id or value becomes "", so built entries never hold null.
     */
    private fun valueOrEmpty(value: String?): String {
        return value ?: ""
    }

}
