/*
 * Checks three formatting functions against Robolectric resources: the store address on three
 * lines, and the opening hours under a heading with days lacking hours skipped. The third is the
 * delivery date, which gets a distance suffix only when the distance is not zero.
 */
package br.com.talbetra.uicomponents.choosestore.format

import br.com.talbetra.uicomponents.R
import br.com.talbetra.uicomponents.choosestore.model.OpeningHours
import br.com.talbetra.uicomponents.choosestore.model.StoreAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoreDataFormatterTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun addressIsWrittenOnThreeLines() {
        // Arguments run city, neighbourhood, number, state, street and postal code, as the
        // expected text below places them.
        val address = StoreAddress("São Paulo", "Centro", "100", "SP", "Rua A", "01310-100")

        assertEquals(
            "Rua A, 100\nCentro, São Paulo/SP\n${context.getString(R.string.label_store_cep)}01310-100",
            StoreDataFormatter.formatStoreAddress(address, context)
        )
    }

    @Test
    fun daysWithoutHoursAreSkipped() {
        // Saturday has empty open and close times, so its line is missing from the expected text.
        val hours = listOf(
            OpeningHours(R.string.label_opening_hours_workingDays, "08:00", "18:00"),
            OpeningHours(R.string.label_opening_hours_saturdays, "", ""),
            OpeningHours(R.string.label_opening_hours_sundays, "10:00", "14:00")
        )
        fun line(day: Int, open: String, close: String) =
            context.getString(day) + " " + context.getString(R.string.label_from_to_hours, open, close)

        assertEquals(
            context.getString(R.string.label_opening_hours) + "\n" +
                line(R.string.label_opening_hours_workingDays, "08:00", "18:00") + "\n" +
                line(R.string.label_opening_hours_sundays, "10:00", "14:00"),
            StoreDataFormatter.formatStoreOpeningHours(hours, context)
        )
    }

    @Test
    fun distanceIsAddedOnlyWhenKnown() {
        // 2.5f prints as 2.5km after " - ", while 0f leaves the date alone.
        assertEquals("Amanhã - 2.5km", StoreDataFormatter.formatDeliveryDateWithDistance("Amanhã", 2.5f))
        assertEquals("Amanhã", StoreDataFormatter.formatDeliveryDateWithDistance("Amanhã", 0f))
    }
}
