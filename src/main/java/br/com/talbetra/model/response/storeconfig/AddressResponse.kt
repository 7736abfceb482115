/*
 * Holds one address record (recipient, street parts, locality, document, business hours, shipping
 * types and flags, plus any errors) as Gson reads it from JSON, and lets it cross Android
 * component boundaries as a Parcelable. writeToParcel and the Parcel constructor form a strict
 * pair: the constructor must read values in exactly the order and encoding writeToParcel writes
 * them. Adding, removing or reordering a property therefore means changing both together. CREATOR
 * hands the incoming Parcel to that constructor when Android rebuilds the object.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable
import br.com.talbetra.model.response.error.ErrorResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable, so a key missing from the JSON leaves null rather than failing; note
 * the JSON key ERRORS is upper-case while the property is errors.
 */
data class AddressResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("recipientName") val recipientName: String?,
    @SerializedName("zipCode") val zipCode: String?,
    @SerializedName("streetType") val streetType: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("streetName") val streetName: String?,
    @SerializedName("streetNumber") val streetNumber: String?,
    @SerializedName("internalNumber") val internalNumber: String?,
    @SerializedName("betweenStreet") val betweenStreet: String?,
    @SerializedName("additionalInfo") val additionalInfo: String?,
    @SerializedName("neighborhood") val neighborhood: String?,
    @SerializedName("colony") val colony: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("reference") val reference: String?,
    @SerializedName("document") val document: String?,
    @SerializedName("businessHours") val businessHours: List<String>?,
    @SerializedName("mainAddress") val mainAddress: Boolean?,
    @SerializedName("shippingTypes") val shippingTypes: List<String>?,
    @SerializedName("changeAddress") val changeAddress: Boolean?,
    @SerializedName("ERRORS") val errors: List<ErrorResponse>?
) : Parcelable {
    /**
     * Reads the 17 strings in declaration order, then businessHours, mainAddress, shippingTypes,
     * changeAddress and errors; any mismatch with writeToParcel shifts every later read onto the
     * wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        // presence flag, then the value as 0/1
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        // presence flag, then size, then each item
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<ErrorResponse>(size)
            for (index in 0 until size) {
                // Each item is rebuilt through the creator that parcelableCreator finds on
                // ErrorResponse, so its layout must match what error.writeToParcel emits.
                list.add(parcelableCreator<ErrorResponse>().createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(name)
            writeString(recipientName)
            writeString(zipCode)
            writeString(streetType)
            writeString(country)
            writeString(streetName)
            writeString(streetNumber)
            writeString(internalNumber)
            writeString(betweenStreet)
            writeString(additionalInfo)
            writeString(neighborhood)
            writeString(colony)
            writeString(city)
            writeString(state)
            writeString(reference)
            writeString(document)
            // Pairs with createStringArrayList in the constructor; Parcel records a null list
            // itself, so no separate presence flag is written for the two string lists.
            writeStringList(businessHours)
            // Example: false writes 1 then 0, true writes 1 then 1, null writes only 0, so the
            // reader consumes one or two ints to match.
            if (mainAddress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (mainAddress) 1 else 0)
            }
            writeStringList(shippingTypes)
            if (changeAddress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (changeAddress) 1 else 0)
            }
            // Example: two errors write 1, then 2, then both items in order; null writes just 0
            // and nothing else.
            if (errors == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(errors.size)
                for (error in errors) {
                    error.writeToParcel(this, flags)
                }
            }
        }
    }

    /**
     * 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the class's static CREATOR field when unparceling
     * single objects or arrays.
     */
    companion object CREATOR : Parcelable.Creator<AddressResponse> {
        override fun createFromParcel(parcel: Parcel): AddressResponse {
            return AddressResponse(parcel)
        }

        override fun newArray(size: Int): Array<AddressResponse?> {
            return arrayOfNulls(size)
        }
    }
}
