/*
 * Turns store models into display text: a multi-line address, an opening-hours block and a
 * delivery date with distance. The functions are stateless and independent; the two taking a
 * Context resolve string resources through it.
 */
package br.com.talbetra.uicomponents.choosestore.format

import android.content.Context
import br.com.talbetra.uicomponents.R
import br.com.talbetra.uicomponents.choosestore.model.OpeningHours
import br.com.talbetra.uicomponents.choosestore.model.Store
import br.com.talbetra.uicomponents.choosestore.model.StoreAddress

object StoreDataFormatter {

    @JvmStatic
    fun formatStoreAddress(storeAddress: StoreAddress, context: Context) =
        StringBuilder(storeAddress.street).
            append(", ").
            append(storeAddress.number).
            append("\n").
            append(storeAddress.district).
            append(", ").
            append(storeAddress.city).
            append("/").
            append(storeAddress.state).
            append("\n").
            append(context.getString(R.string.label_store_cep)).
            append(storeAddress.zipCode).toString()

    @JvmStatic
    fun formatStoreOpeningHours(openingHours: List<OpeningHours>, context: Context) =
        StringBuilder(context.getString(R.string.label_opening_hours)).apply {
            append("\n")
            // Days with an empty open or close time get no line at all.
            openingHours.forEachIndexed { index, hours ->
                hours.takeIf { it.open.isNotEmpty() && it.close.isNotEmpty() }
                ?.also {
                    append(context.getString(hours.dayDescription))
                    append(" ")
                    append(context.getString(R.string.label_from_to_hours, hours.open, hours.close))
                    // The separator depends on list position, not on whether later days are
                    // printed.
                    if (index < openingHours.size - 1) append("\n")
                }
            }
        }.toString()

    /**
     * Like formatStoreAddress but with " - " before the city and no zip code line.
     */
    fun formatChooseStoreAddress(store: Store) =
        StringBuilder(store.address.street).
        append(", ").
        append(store.address.number).
        append("\n").
        append(store.address.district).
        append(" - ").
        append(store.address.city).
        append("/").
        append(store.address.state).toString()

    /**
     * Distance is appended only when positive: "X" with 2.5f gives "X - 2.5km"; zero or negative
     * returns the date unchanged.
     */
    fun formatDeliveryDateWithDistance(date: String, distance: Float): String =
        date.takeIf { distance > 0f }?.let { "$date - ${distance}km" } ?: date
}
