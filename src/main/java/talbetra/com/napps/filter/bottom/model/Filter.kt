/*
 * Holds one filter option and converts it to and from an Android Parcel. The constructor reads the
 * fields back in the same fixed order that writeToParcel writes them.
 */
package talbetra.com.napps.filter.bottom.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.shoestock.R

@Keep
data class Filter(
    val filterName: String = "",
    val filterQuery: FilterQuery = FilterQuery(),
    val colorInt: Int = R.color.actionColor,
    val status: Boolean = false,
    val colorValue: String = "",
    val filterGroupCode: String = ""
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes, with the nested query consumed inline from
     * the same parcel, so a change on either side must be mirrored on the other; null strings
     * become empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        FilterQuery.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(filterName)
        filterQuery.writeToParcel(out, flags)
        writeInt(colorInt)
        // The Boolean is stored as an Int, so true writes 1 and any nonzero value reads back as
        // true.
        writeInt(if (status) 1 else 0)
        writeString(colorValue)
        writeString(filterGroupCode)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            return Filter(parcel)
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }
}
