/*
 * Builds the full-form request by normalising a few section fields and passing them positionally
 * to the request constructor. Helpers reformat the birth date, split the cellphone and look up
 * confirmation flags by key. The injected use case converts the monthly income. The helpers log
 * parse failures and return fallbacks instead of throwing, so a malformed date or phone never
 * stops assembly.
 */
package br.com.talbetra.ncard.repository

import br.com.talbetra.ncard.form.NcardSelectedAddressData
import br.com.talbetra.ncard.form.NcardSelectedOptionsData
import br.com.talbetra.ncard.form.NcardSelectedPersonalData
import br.com.talbetra.ncard.form.NcardSelectedProfessionData
import br.com.talbetra.ncard.toSorN
import br.com.talbetra.ncard.usecase.ConvertMonthlyIncomeUseCase
import br.com.talbetra.uicomponents.text.MaskUtil

import java.text.SimpleDateFormat

import timber.log.Timber

import talbetra.com.napps.network.api.model.request.ncard.NcardSendFullFormRequest

class FullFormRequestAssemblerImpl(
    private val convertMonthlyIncomeUseCase: ConvertMonthlyIncomeUseCase
) : FullFormRequestAssembler {
    /**
     * Converts a year-month-day date to day/month/year, e.g. "1990-05-17" becomes "17/05/1990". If
     * parsing throws, it logs the error and returns the input unchanged, so the request still gets
     * the raw value.
     */
    private fun convertBirthDate(birthDate: String): String {
        return try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd").parse(birthDate)
            val newFormat = SimpleDateFormat("dd/MM/yyyy")
            newFormat.format(dateFormat)
        } catch (e: Exception) {
            Timber.e("Could not parse birthDate $birthDate")
            birthDate
        }
    }

    private fun optionNamed(data: NcardSelectedOptionsData, key: String): String {
        // Options are key/value pairs; with duplicate keys the first match wins. A missing key
        // falls back to what toSorN gives for false, so these flags are never null.
        val option = data.options.firstOrNull { (k, _) -> k == key }
        return option?.second ?: false.toSorN()
    }

    /**
     * Keeps digits only and takes the first two as the area code, e.g. "(11) 98765-4321" gives
     * ("11", "987654321"). With fewer than two digits substring throws, and the caller gets two
     * empty strings.
     */
    private fun splitPhoneAndDDD(phone: String): Pair<String, String> {
        return try {
            val plainPhone = phone.filter { it.isDigit() }
            val ddd = plainPhone.substring(0, 2)
            val number = plainPhone.substring(2)
            Pair(ddd, number)
        } catch (e: Exception) {
            Timber.e("Could not parse cellphone ddd for number $phone")
            Pair("", "")
        }
    }

    @Suppress("LongMethod")
    override fun assemble(
        personalData: NcardSelectedPersonalData,
        addressData: NcardSelectedAddressData,
        professionData: NcardSelectedProfessionData,
        confirmationData: NcardSelectedOptionsData
    ): NcardSendFullFormRequest {
        // The phone is split once up front because the area code and number are each used twice
        // below.
        val (ddd, cellphone) = splitPhoneAndDDD(personalData.cellphone)
        // Arguments are positional, so their order must match the request constructor's parameters
        // exactly; swapping two same-typed strings would still compile.
        return NcardSendFullFormRequest(
            "S",
            personalData.birthCity,
            personalData.rgIssuer.rgId,
            personalData.stateIssuer.issuerStateId,
            personalData.maritalStatus.maritalId,
            personalData.motherName,
            personalData.nationality.nationalityId,
            optionNamed(confirmationData, "overLimit"),
            convertMonthlyIncomeUseCase.execute(professionData.monthlyIncome),
            professionData.occupation.jobTypeId,
            professionData.profession.jobOccupationId,
            personalData.rg,
            optionNamed(confirmationData, "smsWithInformationFlag"),
            personalData.birthState.birthStateId,
            personalData.cpf,
            addressData.addressNumber,
            addressData.city,
            addressData.complement,
            addressData.state.stateId,
            addressData.district,
            addressData.street,
            MaskUtil.unmask(addressData.postalCode),
            personalData.gender,
            convertBirthDate(personalData.birthDate),
            optionNamed(confirmationData, "psa"),
            "G",
            cellphone,
            ddd,
            cellphone,
            ddd,
            personalData.name,
            personalData.email
        )
    }
}
