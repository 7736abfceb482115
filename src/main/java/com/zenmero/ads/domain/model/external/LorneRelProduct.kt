/*
 * Parcels a product whose only state is an optional ad detail, using an int marker: 0 when it is
 * absent, or 1 followed by the detail's own fields. The Creator reads the marker first and only
 * then reads the detail.
 */
package com.zenmero.ads.domain.model.external

import android.os.Parcel
import android.os.Parcelable

open class LorneRelProduct(
    open var adDetail: LorneRelDetail? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (adDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            adDetail!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LorneRelProduct> {
        override fun createFromParcel(parcel: Parcel): LorneRelProduct {
            return LorneRelProduct(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    LorneRelDetail.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<LorneRelProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LorneRelProduct> = Creator()
    }
}
