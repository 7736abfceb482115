/*
 * Models the store configuration tree that Gson fills from JSON keys such as "app", "cart" and
 * "shipping"; every field is nullable because any key may be absent. To pass through a Parcel,
 * writeToParcel emits the fields in declaration order and the Parcel constructor reads them back
 * in exactly that order, so the two must always change together. Nested objects are delegated to
 * their own writeToParcel and CREATOR, each preceded by an int flag: 0 for null, 1 for present.
 * Lists add their size after the flag. The CREATOR companion is what the Android framework calls
 * to rebuild instances.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ConfigurationResponse(

        @SerializedName("app")
        val app: AppResponse? = null,

        @SerializedName("paymentGateway")
        val paymentGateway: String? = null,

        @SerializedName("cart")
        val cart: CartResponse? = null,

        @SerializedName("shipping")
        val shipping: List<ShippingConfigResponse>? = null,

        @SerializedName("paymentBanks")
        val paymentBanks: List<BankResponse>? = null,

        @SerializedName("freight")
        val freight: FreightResponse? = null,

        @SerializedName("webstore")
        val webStore: WebStoreResponse? = null,

        @SerializedName("features")
        val features: FeaturesResponse? = null,

        @SerializedName("installments")
        val installments: InstallmentResponse? = null,

        @SerializedName("clearsale")
        val clearSale: ClearSaleResponse? = null,

        @SerializedName("productPage")
        val productPage: ProductPageResponse? = null

) : Parcelable {
    /**
     * Each argument consumes the Parcel in sequence, so the argument order here is the wire
     * format. For a nested object, readInt() yields the presence flag. A 0 gives null without
     * reading further, while any other value hands the parcel to the nested CREATOR, which reads
     * what that type's writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().run { if (this == 0) null else AppResponse.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readInt().run { if (this == 0) null else CartResponse.CREATOR.createFromParcel(parcel) },
            parcel.readInt().run {
                if (this == 0) null
                else {
                    // The size is read only when the flag was non-zero. For example, two shipping
                    // entries were written as 1, 2, entry, entry, so the size is 2 and the loop
                    // calls createFromParcel twice. An empty list was written as 1, 0 and comes
                    // back as an empty list, not null.
                    val size = parcel.readInt()
                    val shipping = ArrayList<ShippingConfigResponse>(size)
                    var i = 0
                    while (i != size) {
                        shipping.add(ShippingConfigResponse.CREATOR.createFromParcel(parcel))
                        i++
                    }
                    shipping
                }
            },
            parcel.readInt().run {
                if (this == 0) null
                else {
                    // This uses the same flag, size and element layout as shipping, so a null list
                    // and an empty list stay distinct after the round trip.
                    val size = parcel.readInt()
                    val paymentBanks = ArrayList<BankResponse>(size)
                    var i = 0
                    while (i != size) {
                        paymentBanks.add(BankResponse.CREATOR.createFromParcel(parcel))
                        i++
                    }
                    paymentBanks
                }
            },
            parcel.readInt().run { if (this == 0) null else FreightResponse.CREATOR.createFromParcel(parcel) },
            parcel.readInt().run { if (this == 0) null else WebStoreResponse.CREATOR.createFromParcel(parcel) },
            parcel.readInt().run { if (this == 0) null else FeaturesResponse.CREATOR.createFromParcel(parcel) },
            parcel.readInt().run { if (this == 0) null else InstallmentResponse.CREATOR.createFromParcel(parcel) },
            parcel.readInt().run { if (this == 0) null else ClearSaleResponse.CREATOR.createFromParcel(parcel) },
            parcel.readInt().run { if (this == 0) null else ProductPageResponse.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Writes the fields in the same order the Parcel constructor reads them. Adding a field means
     * placing it at the matching position in both methods; otherwise every later read is shifted
     * and decodes the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (app == null) writeInt(0) else {
                writeInt(1)
                app.writeToParcel(this, flags)
            }
            // No flag is written here because writeString records a null itself and readString
            // returns it, so the constructor reads this value directly.
            writeString(paymentGateway)
            if (cart == null) writeInt(0) else {
                writeInt(1)
                cart.writeToParcel(this, flags)
            }
            if (shipping == null) writeInt(0) else {
                // presence flag, then size, then each element
                writeInt(1)
                writeInt(shipping.size)
                for (item in shipping) item.writeToParcel(this, flags)
            }
            if (paymentBanks == null) writeInt(0) else {
                writeInt(1)
                writeInt(paymentBanks.size)
                for (item in paymentBanks) item.writeToParcel(this, flags)
            }
            if (freight == null) writeInt(0) else {
                writeInt(1)
                freight.writeToParcel(this, flags)
            }
            if (webStore == null) writeInt(0) else {
                writeInt(1)
                webStore.writeToParcel(this, flags)
            }
            if (features == null) writeInt(0) else {
                writeInt(1)
                features.writeToParcel(this, flags)
            }
            if (installments == null) writeInt(0) else {
                writeInt(1)
                installments.writeToParcel(this, flags)
            }
            if (clearSale == null) writeInt(0) else {
                writeInt(1)
                clearSale.writeToParcel(this, flags)
            }
            if (productPage == null) writeInt(0) else {
                writeInt(1)
                productPage.writeToParcel(this, flags)
            }
        }
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework calls this to unparcel. newArray returns an array of nulls for the caller to
     * fill.
     */
    companion object CREATOR : Parcelable.Creator<ConfigurationResponse> {
        override fun createFromParcel(parcel: Parcel): ConfigurationResponse {
            return ConfigurationResponse(parcel)
        }

        override fun newArray(size: Int): Array<ConfigurationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
