/*
 * Parses a JSON date with Gson and checks that the year sent under the key year reads back as
 * 2024.
 */
package talbetra.com.napps.model.checkout.schedule

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class LocalDateTest {

    @Test
    fun aDateKeepsTheYearSentUnderYear() {
        val date = Gson().fromJson("""{"dayOfMonth":5,"monthValue":3,"year":2024}""", LocalDate::class.java)

        assertEquals(2024, date.year)
    }
}
