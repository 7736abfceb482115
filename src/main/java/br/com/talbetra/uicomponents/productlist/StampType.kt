/*
 * Carries a name, a type string and a visibility flag through a Parcel. writeToParcel writes name,
 * then type, then the flag as 1 or 0. The Creator must read them in exactly that order, because
 * the Parcel stores no field names.
 */
package br.com.talbetra.uicomponents.productlist

import android.os.Parcel
import android.os.Parcelable

data class StampType(
    val name: String = "",
    val type: String = "",
    val isVisible: Boolean = false
) : Parcelable {

    class Creator : Parcelable.Creator<StampType> {
        override fun createFromParcel(parcel: Parcel): StampType =
            StampType(
                name = parcel.readString()!!,
                type = parcel.readString()!!,
                isVisible = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<StampType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StampType> = Creator()
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(name)
            writeString(type)
            writeInt(if (isVisible) 1 else 0)
        }
    }
}
