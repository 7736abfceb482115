/*
 * Holds delivery-time data from the store response, filled by Gson, and parcels every field in
 * declaration order. Nullable Int fields are written as a presence flag followed by the value when
 * present. String fields go straight through writeString, because Parcel strings already encode
 * null. The optional PeriodResponse is written as a flag followed by its own inline data and read
 * back through its CREATOR. The constructor argument list must match this sequence one to one: a
 * single missing or extra read shifts every field after it.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TimeToDeliveryResponse(
    @SerializedName("minHH") val minHH: Int?,
    @SerializedName("maxHH") val maxHH: Int?,
    @SerializedName("minDay") val minDay: Int?,
    @SerializedName("maxDay") val maxDay: Int?,
    @SerializedName("dateScheduled") val dateScheduled: String?,
    @SerializedName("superDeliveryLabel") val superDeliveryLabel: String?,
    @SerializedName("superDeliveryTimeHH") val superDeliveryTimeHH: Int?,
    @SerializedName("superDeliveryDate") val superDeliveryDate: String?,
    @SerializedName("period") val period: PeriodResponse?
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        if (source.readInt() != 0) PeriodResponse.CREATOR.createFromParcel(source) else null
    )

    override fun describeContents() = 0

    /**
     * For minHH = 2 and maxHH = null, the parcel starts 1, 2, 0, then the minDay flag, so a null
     * takes one int and a present value takes two.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(if (minHH != null) 1 else 0)
            minHH?.let { writeInt(it) }
            writeInt(if (maxHH != null) 1 else 0)
            maxHH?.let { writeInt(it) }
            writeInt(if (minDay != null) 1 else 0)
            minDay?.let { writeInt(it) }
            writeInt(if (maxDay != null) 1 else 0)
            maxDay?.let { writeInt(it) }
            // No presence flag is needed here: writeString stores null itself, and readString in
            // the constructor returns it.
            writeString(dateScheduled)
            writeString(superDeliveryLabel)
            writeInt(if (superDeliveryTimeHH != null) 1 else 0)
            superDeliveryTimeHH?.let { writeInt(it) }
            writeString(superDeliveryDate)
            writeInt(if (period != null) 1 else 0)
            // The period is last on both sides, so its inline data ends the record.
            period?.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<TimeToDeliveryResponse> {
        override fun createFromParcel(source: Parcel): TimeToDeliveryResponse = TimeToDeliveryResponse(source)
        override fun newArray(size: Int): Array<TimeToDeliveryResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeToDeliveryResponse> = TimeToDeliveryResponse.Creator()
    }
}
