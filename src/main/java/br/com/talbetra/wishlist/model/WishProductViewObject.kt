/*
 * Holds the display data of one wishlist product and lets Android pass it between components as a
 * Parcelable. The secondary constructor reads the fields in exactly the order writeToParcel writes
 * them, and CREATOR routes parcel reads to that constructor.
 */
package br.com.talbetra.wishlist.model

import android.os.Parcel
import android.os.Parcelable
import br.com.talbetra.model.domain.product.InstallmentDomain

data class WishProductViewObject(
    val sku: String = "",
    val imageUrl: String = "",
    val name: String = "",
    val discountPercentage: String = "",
    val discountInCents: Int = 0,
    val originalPrice: String = "",
    val price: String = "",
    val startPriceAt: Boolean = false,
    val typeLabel: String = "",
    val children: List<ChildViewObject> = emptyList(),
    val paymentMethod: String = "",
    val paymentMethodInstallment: Int = 0,
    val installments: InstallmentDomain = InstallmentDomain(),
    val category: String = "",
    val subCategory: String = "",
    val brand: String = ""
) : Parcelable {
    /**
     * Reads must match the write order in writeToParcel field by field, so reordering or adding a
     * field on one side without the other corrupts every later value. The String properties are
     * non-null, so writeString never stores null and the !! reads hold.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<ChildViewObject>(size).apply {
                // The count comes from children.size written first. For 2 children the parcel
                // holds 2, then each child's own parcel form in turn, and 0 gives an empty list.
                repeat(size) {
                    add(ChildViewObject.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readSerializable() as InstallmentDomain,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(sku)
            writeString(imageUrl)
            writeString(name)
            writeString(discountPercentage)
            writeInt(discountInCents)
            writeString(originalPrice)
            writeString(price)
            // The Boolean travels as an int: true is written as 1 and false as 0, and the
            // constructor reads any nonzero value back as true.
            writeInt(if (startPriceAt)1 else 0)
            writeString(typeLabel)
            writeInt(children.size)
            children.forEach {
                it.writeToParcel(this,flags)
            }
            writeString(paymentMethod)
            writeInt(paymentMethodInstallment)
            // Uses Java serialization, so the constructor casts the result back to
            // InstallmentDomain.
            writeSerializable(installments)
            writeString(category)
            writeString(subCategory)
            writeString(brand)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WishProductViewObject> {
        override fun createFromParcel(parcel: Parcel) = WishProductViewObject(parcel)

        override fun newArray(size: Int) = arrayOfNulls<WishProductViewObject>(size)
    }
}
