/*
 * Builds the ordered list of opening-hour rows shown for a pickup store from three source shapes:
 * a CollectOnZenmeroInfo, a SelectedCollectOnZenmeroInfoResponse and a StoreDomain. Each method
 * starts from an empty list and appends one row per day that is present, tagged with a string
 * resource for its label. A present working-days entry is kept in every method. The methods differ
 * in how they treat weekend rows with missing times: some drop those rows, and one keeps them with
 * empty times.
 */
package br.com.talbetra.feature_pickup_store.model

import br.com.talbetra.feature_pickup_store.R
import br.com.talbetra.uicomponents.choosestore.model.OpeningHours
import talbetra.com.napps.network.api.model.response.magaludelivery.SelectedCollectOnZenmeroInfoResponse

internal object OpeningDaysConverter {
    @JvmStatic
    fun fromCollectZenmeroInfo(collectOnZenmeroInfo: CollectOnZenmeroInfo): List<OpeningHours> {
        val days = ArrayList<OpeningHours>()
        // If the store or its opening hours are null, nothing is added and an empty list is
        // returned.
        collectOnZenmeroInfo.zenmeroStore?.openingHours?.let { openingHours ->

            openingHours.workingDays?.let { workingDays ->
                days.add(
                    OpeningHours(
                        R.string.label_opening_hours_workingDays,
                        workingDays.opening.orEmpty(),
                        workingDays.closing.orEmpty()
                    )
                )
            }

            openingHours.saturday?.let { saturday ->
                val opening = saturday.opening
                val closing = saturday.closing

                // A Saturday with a null or blank opening or closing time is skipped, so no
                // half-filled row appears. For example, opening "08:00" with closing "" gives no
                // Saturday row.
                if (!opening.isNullOrBlank() &&
                    !closing.isNullOrBlank()
                ) {
                    days.add(
                        OpeningHours(
                            R.string.label_opening_hours_saturdays,
                            opening,
                            closing
                        )
                    )
                }
            }

            openingHours.sunday?.let { sunday ->
                val opening = sunday.opening
                val closing = sunday.closing

                // Sunday follows the same rule as Saturday: both times must be non-blank for a row
                // to be added.
                if (!opening.isNullOrBlank() &&
                    !closing.isNullOrBlank()
                ) {
                    days.add(
                        OpeningHours(
                            R.string.label_opening_hours_sundays,
                            opening,
                            closing
                        )
                    )
                }
            }
        }
        // The rows come out in the order they were added (working days, Saturday, Sunday), so the
        // list holds at most three rows.
        return days
    }

    @JvmStatic
    fun fromResponse(collectOnZenmeroInfo: SelectedCollectOnZenmeroInfoResponse?): List<OpeningHours> {
        val days = ArrayList<OpeningHours>()
        // A null response, store or opening-hours object yields an empty list instead of an error.
        collectOnZenmeroInfo?.zenmeroStore?.openingHours?.let { openingHours ->

            openingHours.workingDays?.let { workingDays ->
                days.add(
                    OpeningHours(
                        R.string.label_opening_hours_workingDays,
                        workingDays.opening.orEmpty(),
                        workingDays.closing.orEmpty()
                    )
                )
            }

            // Unlike fromCollectZenmeroInfo, Saturday and Sunday are added even with missing times,
            // which show as empty strings.
            openingHours.saturday?.let { saturday ->
                days.add(
                    OpeningHours(
                        R.string.label_opening_hours_saturdays,
                        saturday.opening.orEmpty(),
                        saturday.closing.orEmpty()
                    )
                )
            }

            // Sunday is added whenever its object exists, with empty strings for any missing time.
            openingHours.sunday?.let { sunday ->
                days.add(
                    OpeningHours(
                        R.string.label_opening_hours_sundays,
                        sunday.opening.orEmpty(),
                        sunday.closing.orEmpty()
                    )
                )
            }
        }
        return days
    }

    /**
     * Days are looked up by the fixed keys "workingDays", "saturday" and "sunday". Any other key
     * in the map is ignored, and a key spelled differently is never found.
     */
    fun fromStoreDomain(storeDomain: StoreDomain): List<OpeningHours> {
        val days = ArrayList<OpeningHours>()
        val openingHours = storeDomain.openingHours

        openingHours["workingDays"]?.let {
            days.add(
                OpeningHours(
                    R.string.label_opening_hours_workingDays,
                    it.opening,
                    it.closing
                )
            )
        }
        openingHours["saturday"]?.let {
            // A blank opening or closing time drops the Saturday row, as in
            // fromCollectZenmeroInfo, whereas the working-days row above is kept even when its
            // times are blank.
            if (!it.opening.isBlank() && !it.closing.isBlank()) {
                days.add(
                    OpeningHours(
                        R.string.label_opening_hours_saturdays,
                        it.opening,
                        it.closing
                    )
                )
            }

        }

        openingHours["sunday"]?.let {
            // Sunday uses the same blank check as Saturday.
            if (!it.opening.isBlank() && !it.closing.isBlank()) {
                days.add(
                    OpeningHours(
                        R.string.label_opening_hours_sundays,
                        it.opening,
                        it.closing
                    )
                )
            }

        }

        return days
    }
}
