/*
 * Narrows a product's closeness promotions to the displayable ones and orders them by expiration.
 * filterAndSort drops freight entries, entries without a description and expired entries. It then
 * runs three stable sorts in sequence, so each later sort sets the outer grouping and keeps the
 * earlier order inside each group.
 */
package buybox.promotion

import app.util.DateUtils2.parseDateTimeMillis
import br.com.talbetra.model.domain.product.ClosenessDomain
import java.util.Calendar
import java.util.TimeZone

class ClosenessSorter {
    /**
     * A null type is dropped too, since null == false is false. The final order puts dates before
     * null dates and non-empty dates before empty ones. Non-empty dates rise by parsed time.
     */
    fun filterAndSort(
        promotionCloseness: List<ClosenessDomain>,
    ): List<ClosenessDomain> =
        promotionCloseness
            .filter { it.type?.equals("FREIGHT", true) == false }
            .filter { it.communication?.description?.isNotEmpty() == true }
            .filterNot { it.isExpired() }
            .sortedWith(ExpirationComparator())
            .sortedWith(EmptyDateComparator())
            .sortedWith(NullDateComparator())

    /**
     * A null or empty date never counts as expired. Otherwise a date equal to the current UTC
     * millis already counts as expired, because the check uses <=.
     */
    private fun ClosenessDomain.isExpired(): Boolean {
        val expirationDate = communication?.expirationDate
        return !expirationDate.isNullOrEmpty() &&
            parseDateTimeMillis(
                expirationDate,
            ) <=
                Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
    }

    internal class ExpirationComparator : Comparator<ClosenessDomain> {
        override fun compare(o1: ClosenessDomain, o2: ClosenessDomain) =
            compareValues(parseDateTimeMillis(o1.communication?.expirationDate), parseDateTimeMillis(o2.communication?.expirationDate))
    }

    /**
     * isEmpty() gives null for a null date, false for text and true for "". compareValues puts
     * null first, so this pass orders null, non-empty, empty, and NullDateComparator then moves
     * the nulls last.
     */
    internal class EmptyDateComparator : Comparator<ClosenessDomain> {
        override fun compare(o1: ClosenessDomain, o2: ClosenessDomain) =
            compareValues(o1.communication?.expirationDate?.isEmpty(), o2.communication?.expirationDate?.isEmpty())
    }

    internal class NullDateComparator : Comparator<ClosenessDomain> {
        override fun compare(o1: ClosenessDomain, o2: ClosenessDomain) =
            compareValues(o1.communication?.expirationDate == null, o2.communication?.expirationDate == null)
    }
}
