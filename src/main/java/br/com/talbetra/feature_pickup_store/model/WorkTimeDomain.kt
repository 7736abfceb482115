/*
 * Holds one opening and one closing time string and moves them through Android Parcels;
 * writeToParcel writes opening before closing, and CREATOR reads them back in that same order.
 */
package br.com.talbetra.feature_pickup_store.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class WorkTimeDomain(val opening: String = "", val closing: String = "") : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(opening)
        out.writeString(closing)
    }

    companion object CREATOR : Parcelable.Creator<WorkTimeDomain> {
        /**
         * Reads opening and then closing, matching the write order; a null string in the parcel
         * throws on the !! assertion.
         */
        override fun createFromParcel(parcel: Parcel): WorkTimeDomain =
            WorkTimeDomain(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<WorkTimeDomain?> = arrayOfNulls(size)
    }
}
