/*
 * Builds the pickup information payload from a chosen store and its receiver data. Address,
 * deadline and coordinates are copied one field at a time. Opening hours are picked out of the
 * store's day-keyed map using the constants in the companion file. The receiver is kept only when
 * the data is the Ok case.
 */
package br.com.talbetra.feature_pickup_store.model

object CollectOnZenmeroInfoFromChooseStore {

    /**
     * Called as CollectOnZenmeroInfoFromChooseStore(store, receiverData); the deadline's
     * descriptionLabel is not copied into the payload.
     */
    operator fun invoke(store: StoreDomain, receiverData: ReceiverData): CollectOnZenmeroInfo {
        return CollectOnZenmeroInfo(
            zenmeroStore = CollectOnZenmeroInfo.ZenmeroStore(
                address = CollectOnZenmeroInfo.ZenmeroStore.Address(
                    city = store.address.city,
                    district = store.address.district,
                    number = store.address.number,
                    state = store.address.state,
                    street = store.address.street,
                    zipCode = store.address.zipCode
                ),
                deliveryDeadline = CollectOnZenmeroInfo.ZenmeroStore.DeliveryDeadline(
                    deliveryMaxDays = store.deliveryDeadline.deliveryMaxDays,
                    deliveryMaxHH = store.deliveryDeadline.deliveryMaxHH,
                    deliveryMinDays = store.deliveryDeadline.deliveryMinDays,
                    deliveryMinHH = store.deliveryDeadline.deliveryMinHH,
                    deliveryDateMin = store.deliveryDeadline.deliveryDateMin,
                    deliveryDateMax = store.deliveryDeadline.deliveryDateMax,
                    deliveryStrategy = store.deliveryDeadline.deliveryStrategy
                ),
                geoLocation = CollectOnZenmeroInfo.ZenmeroStore.GeoLocation(
                    latitude = store.geoLocation.latitude,
                    longitude = store.geoLocation.longitude
                ),
                id = store.id,
                openingHours = validOpeningHours(store.openingHours),
                receiver = validReceiver(receiverData)
            )
        )
    }

    /**
     * Looks up only the saturday, sunday and workingDays keys and ignores any other key. A missing
     * key does not fail; it leaves both opening and closing null for that group.
     */
    private fun validOpeningHours(openingHours: HashMap<String, WorkTimeDomain>): CollectOnZenmeroInfo.ZenmeroStore.OpeningHours {
        return CollectOnZenmeroInfo.ZenmeroStore.OpeningHours(
            saturday = CollectOnZenmeroInfo.ZenmeroStore.OpeningHours.Saturday(
                opening = openingHours.get(openingHourSaturday)?.opening,
                closing = openingHours.get(openingHourSaturday)?.closing
            ),
            sunday = CollectOnZenmeroInfo.ZenmeroStore.OpeningHours.Sunday(
                opening = openingHours.get(openingHourSunday)?.opening,
                closing = openingHours.get(openingHourSunday)?.closing
            ),
            workingDays = CollectOnZenmeroInfo.ZenmeroStore.OpeningHours.WorkingDays(
                opening = openingHours.get(openingHourWorkingDays)?.opening,
                closing = openingHours.get(openingHourWorkingDays)?.closing
            )
        )
    }

    /**
     * Returns a Receiver built from name and document only for ReceiverData.Ok; any other subtype,
     * or null, gives null, so the payload carries no receiver.
     */
    private fun validReceiver(receiverData: ReceiverData?): CollectOnZenmeroInfo.Receiver? {
        return when (receiverData) {
            is ReceiverData.Ok -> {
                CollectOnZenmeroInfo.Receiver(
                    name = receiverData.receiverName,
                    document = receiverData.receiverDocument
                )
            }
            else -> {
                null
            }
        }
    }
}
