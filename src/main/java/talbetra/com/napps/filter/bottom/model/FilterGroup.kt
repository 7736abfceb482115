/*
 * Holds a named, coded group of filters and parcels it by writing both strings, then the filter
 * count, then each filter through Filter's own parcel methods.
 */
package talbetra.com.napps.filter.bottom.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class FilterGroup(
    val groupName: String = "",
    val groupCode: String = "",
    val filters: List<Filter> = emptyList()
) : Parcelable {
    /**
     * The read order must match writeToParcel: name, code, then the filters. A stored count of
     * zero yields an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        // Filters are stored as a count followed by each filter's own parcel data
        parcel.readInt().let { size ->
            ArrayList<Filter>(size).apply { repeat(size) { add(Filter.createFromParcel(parcel)) } }
        }
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(groupName)
        writeString(groupCode)
        // The count must come before the filters so the reader knows how many Filter records to
        // consume.
        writeInt(filters.size)
        for (filter in filters) {
            filter.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FilterGroup> {
        override fun createFromParcel(parcel: Parcel): FilterGroup {
            return FilterGroup(parcel)
        }

        override fun newArray(size: Int): Array<FilterGroup?> {
            return arrayOfNulls(size)
        }
    }
}
