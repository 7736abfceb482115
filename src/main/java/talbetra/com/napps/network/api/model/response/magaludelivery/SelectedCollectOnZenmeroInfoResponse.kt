/*
 * Describes the JSON shape of a store-info response as nested immutable Kotlin data classes, which
 * Gson fills by matching each @SerializedName key. The top-level object holds one store. The store
 * groups an address, a delivery deadline, map coordinates, an id and opening hours into separate
 * nested types. The classes only hold data and have no behaviour or shared state.
 */
package talbetra.com.napps.network.api.model.response.magaludelivery

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class SelectedCollectOnZenmeroInfoResponse(

    @SerializedName("zenmeroStore")
    val zenmeroStore: ZenmeroStore? = ZenmeroStore()

) : Serializable {
    /**
     * Java serialization writes the whole object graph, so each nested type here also implements
     * Serializable.
     */
    @Keep
    data class ZenmeroStore(
        @SerializedName("address")
        val address: Address? = Address(),

        @SerializedName("deliveryDeadline")
        val deliveryDeadline: DeliveryDeadline? = DeliveryDeadline(),

        @SerializedName("geoLocation")
        val geoLocation: GeoLocation? = GeoLocation(),

        @SerializedName("id")
        val id: Int? = 0,

        @SerializedName("openingHours")
        val openingHours: OpeningHours? = OpeningHours()

    ) : Serializable {
        @Keep
        data class Address(
            @SerializedName("city")
            val city: String? = "",

            @SerializedName("district")
            val district: String? = "",

            @SerializedName("number")
            val number: String? = "",

            @SerializedName("state")
            val state: String? = "",

            @SerializedName("street")
            val street: String? = "",

            @SerializedName("zipCode")
            val zipCode: String? = ""
        ) : Serializable

        /**
         * The date fields stay as raw strings, and nothing here parses or checks their format.
         */
        @Keep
        data class DeliveryDeadline(
            @SerializedName("deliveryMaxDays")
            val deliveryMaxDays: Int? = 0,

            @SerializedName("deliveryMaxHH")
            val deliveryMaxHH: Int? = 0,

            @SerializedName("deliveryMinDays")
            val deliveryMinDays: Int? = 0,

            @SerializedName("deliveryMinHH")
            val deliveryMinHH: Int? = 0,

            @SerializedName("deliveryDateMin")
            val deliveryDateMin: String? = "",

            @SerializedName("deliveryDateMax")
            val deliveryDateMax: String? = "",

            @SerializedName("deliveryStrategy")
            val deliveryStrategy: String? = ""
        ) : Serializable

        /**
         * If the coordinate keys are missing, the fields default to 0.0 and 0.0. They are null
         * only when the JSON sends null.
         */
        @Keep
        data class GeoLocation(
            @SerializedName("latitude")
            val latitude: Double? = 0.0,

            @SerializedName("longitude")
            val longitude: Double? = 0.0
        ) : Serializable

        @Keep
        data class OpeningHours(
            @SerializedName("workingDays")
            val workingDays: WorkingDays? = WorkingDays(),

            @SerializedName("saturday")
            val saturday: Saturday? = Saturday(),

            @SerializedName("sunday")
            val sunday: Sunday? = Sunday()
        ) : Serializable {
            /**
             * Saturday, Sunday and WorkingDays have the same shape. Gson picks which one to fill
             * from the key in OpeningHours, not from the class name.
             */
            @Keep
            data class Saturday(
                @SerializedName("opening")
                val opening: String? = "",

                @SerializedName("closing")
                val closing: String? = ""
            ) : Serializable

            @Keep
            data class Sunday(
                @SerializedName("opening")
                val opening: String? = "",

                @SerializedName("closing")
                val closing: String? = ""
            ) : Serializable

            @Keep
            data class WorkingDays(
                @SerializedName("opening")
                val opening: String? = "",

                @SerializedName("closing")
                val closing: String? = ""
            ) : Serializable
        }
    }
}
