/*
 * Checks NcardFormFromResponse, which turns an NcardFormResponse into form fields: option lists
 * built from the response's lists, and header and footer texts copied across.
 */
package br.com.talbetra.ncard.form

import org.junit.Assert.assertEquals
import org.junit.Test
import talbetra.com.napps.network.api.model.response.Footer
import talbetra.com.napps.network.api.model.response.FormDataValue
import talbetra.com.napps.network.api.model.response.Header
import talbetra.com.napps.network.api.model.response.NcardFormResponse

class NcardFormFromResponseTest {

    private val response = NcardFormResponse(
        header = Header(description = "header", highlighted = "header highlight"),
        professions = listOf(FormDataValue("1", "Engineer")),
        states = listOf(FormDataValue("SP", "Sao Paulo")),
        footer = Footer(description = "footer", highlighted = "footer highlight", disclaimer = "disclaimer")
    )

    @Test
    fun listsStartWithABlankEntryButProfessionsDoNot() {
        val form = NcardFormFromResponse(response)

        // Professions are copied as they come, with no blank first entry.
        assertEquals(listOf(Profession("1", "Engineer")), form.profession)
        // Birth states and issuing states both get a blank entry ahead of the response's states,
        // so one state in the response gives a list of two.
        assertEquals(listOf(BirthState("", ""), BirthState("SP", "Sao Paulo")), form.birthState)
        assertEquals(listOf(StateIssuer("", ""), StateIssuer("SP", "Sao Paulo")), form.stateIssuer)
        // The response gives no RG issuers, yet the list still holds the blank entry on its own.
        assertEquals(listOf(RgIssuer("", "")), form.rgIssuer)
    }

    @Test
    fun headerAndFooterTextsKeepTheirPlaces() {
        val form = NcardFormFromResponse(response)

        // Each text lands in its own field, with nothing moved between the header and footer
        // fields.
        assertEquals("header", form.header)
        assertEquals("header highlight", form.headerHighlight)
        assertEquals("footer", form.footer)
        assertEquals("footer highlight", form.footerHighlight)
        assertEquals("disclaimer", form.disclaimer)
    }
}
