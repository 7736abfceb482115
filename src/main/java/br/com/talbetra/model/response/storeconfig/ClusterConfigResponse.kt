/*
 * Holds the optional clusterDelayInHours value; with no SerializedName, Gson matches the JSON key
 * by the field name.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable

data class ClusterConfigResponse(
    val clusterDelayInHours: Int?
): Parcelable {

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ClusterConfigResponse> {
        override fun createFromParcel(parcel: Parcel) = ClusterConfigResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ClusterConfigResponse?>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ClusterConfigResponse> = Creator()
    }

    /**
     * Mirrors writeToParcel: a flag of 0 yields null, and any other flag means the next int is the
     * value, so 24 is stored as 1, 24.
     */
    private constructor(parcel: Parcel) : this(
        clusterDelayInHours = if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        // a single 0 for null, otherwise 1 followed by the value
        if (clusterDelayInHours == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(clusterDelayInHours)
        }
    }
}
