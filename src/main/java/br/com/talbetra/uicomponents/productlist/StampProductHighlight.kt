/*
 * Holds an image URL and a visibility flag and makes them Parcelable by hand. writeToParcel writes
 * the string and then the flag as an int, and the Creator reads them back in that same order.
 */
package br.com.talbetra.uicomponents.productlist

import android.os.Parcel
import android.os.Parcelable

data class StampProductHighlight(
    val imgUrl: String = "",
    val isVisible: Boolean = false
) : Parcelable {

    class Creator : Parcelable.Creator<StampProductHighlight> {
        override fun createFromParcel(parcel: Parcel): StampProductHighlight =
            StampProductHighlight(
                imgUrl = parcel.readString()!!,
                isVisible = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<StampProductHighlight?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StampProductHighlight> = Creator()
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(imgUrl)
            writeInt(if (isVisible) 1 else 0)
        }
    }
}
