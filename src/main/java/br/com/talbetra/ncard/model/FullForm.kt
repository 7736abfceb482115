/*
 * Builds an NcardFullForm from the user's data and the form's option lists. Each option list of
 * id/value pairs is mapped into its own type. The states list feeds three of those lists: issuer,
 * birth and address states. User and address fields are read with orEmpty, and everything is
 * handed positionally to the NcardFullForm constructor.
 */
package br.com.talbetra.ncard.model

import br.com.talbetra.ncard.form.AddressState
import br.com.talbetra.ncard.form.BirthState
import br.com.talbetra.ncard.form.MaritalStatus
import br.com.talbetra.ncard.form.Nationality
import br.com.talbetra.ncard.form.NcardFullForm
import br.com.talbetra.ncard.form.Occupation
import br.com.talbetra.ncard.form.Profession
import br.com.talbetra.ncard.form.RgIssuer
import br.com.talbetra.ncard.form.StateIssuer

object FullForm {
    /**
     * Being an operator invoke on an object, this lets callers write FullForm(userData,
     * userFormData) as if calling a constructor.
     */
    operator fun invoke(userData: NcardUserData, userFormData: NcardUserFormData): NcardFullForm {

        val fullFormRgIssuer = userFormData.rgIssuer.map { RgIssuer(it.id, it.value) }
        val fullFormStates = userFormData.states.map { StateIssuer(it.id, it.value) }
        val fullFormMaritals = userFormData.maritalStatuses.map {
            MaritalStatus(it.id, it.value)
        }
        val fullFormNationality = userFormData.nationality.map {
            Nationality(it.id, it.value)
        }

        // The same states list is mapped again here as BirthState and later as AddressState, so
        // each dropdown gets its own typed list.
        val fullFormBirthStates = userFormData.states.map {
            BirthState(it.id, it.value)
        }

        val fullFormOccupations = userFormData.occupationNature.map {
            Occupation(it.id, it.value)
        }
        val fullFormoProfessions = userFormData.professions.map {
            Profession(it.id, it.value)
        }

        // orEmpty replaces a null field with an empty string, so none of these locals is null.
        val gender = userData.gender.orEmpty()
        val fullName = userData.name.orEmpty()
        val email = userData.email.orEmpty()
        val cpf = userData.cpf.orEmpty()
        val phone = userData.phone.orEmpty()

        val fullFormAddressStates = userFormData.states.map { AddressState(it.id, it.value) }
        val cep = userData.address.zipCode.orEmpty()
        val address = userData.address.streetName.orEmpty()
        val addressNumber = userData.address.number.orEmpty()
        val addressComplement = userData.address.complement.orEmpty()
        val addressNeighborhood = userData.address.neighborhood.orEmpty()
        val city = userData.address.city.orEmpty()
        val birthDate = userData.birthDate.orEmpty()

        // Arguments are positional, so their order must match the constructor's parameter order.
        // Swapping two lists or two strings of the same type would still compile but would fill
        // the wrong fields.
        return NcardFullForm(
            fullFormRgIssuer, fullFormStates, fullFormMaritals,
            fullFormNationality, fullFormBirthStates, fullFormOccupations, fullFormoProfessions,
            gender, fullName, email, cpf, phone,
            fullFormAddressStates, cep, address, addressNumber, addressComplement, addressNeighborhood, city,
            birthDate)
    }
}
