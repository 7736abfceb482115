/*
 * Checks FullFormRequestAssemblerImpl, which merges the personal, address, profession and options
 * sections into one request and uses ConvertMonthlyIncomeUseCaseImpl to turn the income into the
 * request's format.
 */
package br.com.talbetra.ncard.repository

import br.com.talbetra.ncard.form.NcardSelectedAddressData
import br.com.talbetra.ncard.form.NcardSelectedOptionsData
import br.com.talbetra.ncard.form.NcardSelectedPersonalData
import br.com.talbetra.ncard.form.NcardSelectedProfessionData
import br.com.talbetra.ncard.usecase.ConvertMonthlyIncomeUseCaseImpl
import org.junit.Assert.assertEquals
import org.junit.Test

/** The full form's sections as the request the nCard back end takes. */
class FullFormRequestAssemblerImplTest {

    private val assembler = FullFormRequestAssemblerImpl(ConvertMonthlyIncomeUseCaseImpl())

    @Test
    fun theSectionsBecomeTheBackEndsFields() {
        val request = assembler.assemble(
            NcardSelectedPersonalData(birthDate = "1990-03-25", cellphone = "(11) 98765-4321"),
            NcardSelectedAddressData(postalCode = "01310-100"),
            NcardSelectedProfessionData(monthlyIncome = "R$ 2.500,00"),
            NcardSelectedOptionsData(listOf("overLimit" to "S", "psa" to "N"))
        )
        // A year-month-day date is rewritten as day/month/year.
        assertEquals("25/03/1990", request.birthDate)
        // The phone's punctuation is dropped; its first two digits become the area code and the
        // remaining nine the number.
        assertEquals("11", request.celDdd)
        assertEquals("987654321", request.celPhone)
        // The postal code loses its hyphen.
        assertEquals("01310100", request.residentialZip)
        // R$ 2.500,00 becomes 2500.00: the currency symbol and the thousands dot go, and the
        // decimal comma becomes a point.
        assertEquals("2500.00", request.profMonthlyIncome)
        // Options arrive as key and value pairs, and overLimit carries its S through unchanged.
        assertEquals("S", request.overLimit)
        // an option the customer was not asked about goes as "N"
        assertEquals("N", request.smsWithInformationFlag)
    }

    @Test
    fun anUnreadableBirthDateAndAShortPhoneAreSentAsTheyCome() {
        val request = assembler.assemble(
            NcardSelectedPersonalData(birthDate = "25/03/1990", cellphone = "1"),
            NcardSelectedAddressData(), NcardSelectedProfessionData(), NcardSelectedOptionsData()
        )
        // A date not in year-month-day form is passed on unchanged.
        assertEquals("25/03/1990", request.birthDate)
        // A phone too short to hold an area code leaves both phone parts empty rather than
        // failing.
        assertEquals("", request.celDdd)
        assertEquals("", request.celPhone)
    }
}
