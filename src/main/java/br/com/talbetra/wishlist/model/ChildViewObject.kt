/*
 * Carries the same item fields as a Parcelable so they can pass between Android components;
 * writeToParcel flattens them and the nested Creator, exposed as CREATOR, rebuilds them in the
 * same order.
 */
package br.com.talbetra.wishlist.model

import android.os.Parcel
import android.os.Parcelable

import br.com.talbetra.model.domain.product.InstallmentDomain

data class ChildViewObject(
    var available: Boolean = false,
    val description: String = "",
    val sku: String = "",
    val sellerId: String = "",
    val originalPrice: Int = 0,
    val salePrice: Int = 0,
    val discountPercentage: String,
    val discountInCents: Int,
    val paymentMethod: String = "",
    val paymentMethodInstallment: Int = 0,
    val installments: InstallmentDomain = InstallmentDomain()
) : Parcelable {

    /**
     * The order of writes is the wire format: createFromParcel reads in exactly this sequence, so
     * adding or reordering a field means editing both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (available) 1 else 0)
        out.writeString(description)
        out.writeString(sku)
        out.writeString(sellerId)
        out.writeInt(originalPrice)
        out.writeInt(salePrice)
        out.writeString(discountPercentage)
        out.writeInt(discountInCents)
        out.writeString(paymentMethod)
        out.writeInt(paymentMethodInstallment)
        // Installments go through Java serialization, and the reader casts the result back to
        // InstallmentDomain.
        out.writeSerializable(installments)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChildViewObject> {
        override fun createFromParcel(parcel: Parcel): ChildViewObject {
            return ChildViewObject(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readSerializable() as InstallmentDomain
            )
        }

        override fun newArray(size: Int): Array<ChildViewObject?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChildViewObject> = Creator()
    }
}
