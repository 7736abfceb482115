/*
 * Carries one query name and value as strings and lets it travel through an Android Parcel.
 * writeToParcel and ParcelCreator must handle the two fields in the same order, and CREATOR
 * exposes the creator under the static name that Parcelable code looks up.
 */
package talbetra.com.napps.filter.bottom.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FilterQuery(
        val queryName: String = "",
        val queryValue: String = "") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Name is written before value, and createFromParcel reads them in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(queryName)
        out.writeString(queryValue)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FilterQuery> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<FilterQuery> {

        /**
         * Each read must match the write order; if either read returns null, the !! throws.
         */
        override fun createFromParcel(parcel: Parcel): FilterQuery {
            return FilterQuery(
                    queryName = parcel.readString()!!,
                    queryValue = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FilterQuery?> =
                arrayOfNulls(size)
    }
}
