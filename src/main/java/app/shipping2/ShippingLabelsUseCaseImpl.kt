/*
 * Builds the delivery text for one shipping option. If either date is null, it logs an error and
 * returns an empty string. If there is no code, it asks the repository for a day-count label.
 * Otherwise it reads the label map from remote config, picks an entry by the code and may append a
 * formatted date.
 */
package app.shipping2

import app.util.DateUtils2
import br.com.talbetra.remoteconfig.RemoteConfig
import br.com.talbetra.shipping.domain.ShippingTransformLabelsUseCase
import br.com.talbetra.shipping.repository.ShippingRepository
import timber.log.Timber

class ShippingLabelsUseCaseImpl(private val remoteConfig: RemoteConfig, private val shippingRepository: ShippingRepository) : ShippingTransformLabelsUseCase {

    override fun execute(code: String?, minDate: String?, maxDate: String?, minDays: Int, maxDays: Int, deliveryType: String): String {

        if (minDate != null && maxDate != null) {
            // With a null or empty code, store pickup uses maxDays alone. Other types use the
            // single-day label when minDays equals maxDays (3 and 3) and the range label otherwise
            // (2 and 5).
            if (code == null || code.isEmpty()) {
                 return when (deliveryType) {
                    "PICKUP_STORE" -> shippingRepository.getLabelShippingStorePickUp(maxDays)
                    else -> {
                        if (minDays == maxDays) shippingRepository.getLabelShippingDelivery(maxDays)
                        else shippingRepository.getLabelShippingDelivery(minDays, maxDays)
                    }
                }
            }

            val labels = remoteConfig.shippingConfig().label

            return when (code) {
                "SAMEDATE" -> {
                    appendDeliveryDate(lookupLabel(labels, code), maxDate)
                }
                "TOMORROW" -> {
                    // TOMORROW and TODAY pass an empty date, so appendDeliveryDate returns the
                    // label unchanged.
                    appendDeliveryDate(lookupLabel(labels, code), "")
                }
                "TODAY" -> {
                    appendDeliveryDate(lookupLabel(labels, code), "")
                }
                "MAXDATE" -> {
                    appendDeliveryDate(lookupLabel(labels, code), maxDate)
                }
                "MINDATE" -> {
                    appendDeliveryDate(lookupLabel(labels, code), minDate)
                }
                "WORKING_DAYS" -> {
                    // With maxDays 3, the {day} placeholder in the multiple label becomes 3; a
                    // value of 1 or less picks the single label.
                    if (maxDays > 1) {
                        lookupLabel(labels, "WORKING_DAYS_MULTIPLE").replace("{day}", maxDays.toString())
                    } else {
                        lookupLabel(labels, "WORKING_DAYS_SINGLE")
                    }
                }
                else -> appendDeliveryDate(lookupLabel(labels, "fallback"), maxDate)
            }
        }

        Timber.e(NullPointerException("Delivery max or date is nullable"))
        return ""
    }

    private fun appendDeliveryDate(label: String, date: String) : String {
        // An empty date leaves the label bare. Otherwise the date is converted with the given
        // pattern and added after one space.
        return if (date.isNotEmpty())
            "$label ${DateUtils2.convertDate(date, "dd 'de' MMMM")}"
        else label
    }

    // Labels are keyed in lower case; unknown keys fall back to the "fallback" label
    private fun lookupLabel(labels: HashMap<String, String>, key: String) : String {
        // A code such as SAMEDATE is looked up as samedate.
        val normalizedKey = key.lowercase()
        return labels[normalizedKey] ?: labels["fallback"] ?: ""
    }
}
