/*
 * Holds a pickup-store payload as a tree of Kotlin data classes that Gson fills from JSON by their
 * @SerializedName keys. Every parameter has a default, so Kotlin also generates a no-argument
 * constructor; Gson can use it, so keys missing from the JSON keep their defaults, while an
 * explicit JSON null still sets null. Java serialization needs every object in the tree to be
 * Serializable, which is why each nested class implements it. @Keep stops R8/ProGuard from
 * removing or renaming these classes when the app is shrunk.
 */
package br.com.talbetra.feature_pickup_store.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class CollectOnZenmeroInfo(
    @SerializedName("zenmeroStore")
    val zenmeroStore: ZenmeroStore? = ZenmeroStore(),
) : Serializable {
    /**
     * receiver is the only var here, so it can be replaced on an existing instance; data-class
     * equals and hashCode include it, so replacing it changes equality.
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
        val openingHours: OpeningHours? = OpeningHours(),
        @SerializedName("receiver")
        var receiver: Receiver? = Receiver(),
    ) : Serializable {
        /**
         * Every address part, including number and zipCode, is a string that defaults to empty.
         */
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
         * The day and hour bounds are nullable Ints that default to 0; the two date fields and
         * deliveryStrategy are declared non-null Strings that default to empty.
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
            val deliveryDateMin: String = "",
            @SerializedName("deliveryDateMax")
            val deliveryDateMax: String = "",
            @SerializedName("deliveryStrategy")
            val deliveryStrategy: String = ""
        ) : Serializable

        /**
         * Both coordinates default to 0.0 when their keys are missing, so a 0.0/0.0 pair may be a
         * missing location rather than a real one.
         */
        @Keep
        data class GeoLocation(
            @SerializedName("latitude")
            val latitude: Double? = 0.0,
            @SerializedName("longitude")
            val longitude: Double? = 0.0
        ) : Serializable

        /**
         * Each period keeps opening and closing as raw strings, not parsed times; a missing period
         * becomes an instance with empty strings.
         */
        @Keep
        data class OpeningHours(
            @SerializedName("saturday")
            val saturday: Saturday? = Saturday(),
            @SerializedName("sunday")
            val sunday: Sunday? = Sunday(),
            @SerializedName("workingDays")
            val workingDays: WorkingDays? = WorkingDays()
        ) : Serializable {
            /**
             * Saturday, Sunday and WorkingDays have the same shape but are separate types, so one
             * cannot be passed where another is expected.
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

    /**
     * Receiver is declared in the outer class, not in ZenmeroStore, and ZenmeroStore's receiver
     * field reaches it by simple name through the enclosing scope.
     */
    @Keep
    data class Receiver(
        @SerializedName("name")
        val name: String? = "",
        @SerializedName("document")
        val document: String? = "",
    ) : Serializable
}
