/*
 * Holds a configuration response that Gson fills from JSON and that can be passed between Android
 * components as a Parcel. writeToParcel flattens every property into the parcel in declaration
 * order, and Creator.createFromParcel reads the same sequence back to rebuild an equal instance.
 * Nullable numbers, nested objects and lists each carry a leading 0/1 presence flag, while strings
 * rely on the parcel's own null handling. The two methods share no state but must agree step for
 * step, so a field added, removed or reordered in one must be changed the same way in the other.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName gives the JSON key Gson reads; the Kotlin name may differ, as with
 * guarantee, which is filled from "guaranteePolicy". Every property is nullable, so a key missing
 * from the JSON leaves its property null.
 */
data class AppResponse(
    @SerializedName("version")
    var version: Int?,
    @SerializedName("privacyPolicy")
    val privacyPolicy: String?,
    @SerializedName("dynamicLogo")
    val dynamicLogo: DynamicLogoResponse?,
    @SerializedName("appVersion")
    val appVersionResponse: AppVersionResponse?,
    @SerializedName("properties")
    val properties: List<PropertyResponse>?,
    @SerializedName("styles")
    val styles: StylesResponse?,
    @SerializedName("features")
    val features: FeaturesResponse?,
    @SerializedName("toggle")
    val toggle: ToggleResponse?,
    @SerializedName("telvoVio")
    val telvoVio: TelvoVioResponse?,
    @SerializedName("trackingStages")
    val trackingStages: List<TrackingStageResponse>?,
    @SerializedName("notificationExpirationDays")
    val notificationExpirationDays: Int?,
    @SerializedName("nsaf")
    val nsaf: NsafResponse?,
    @SerializedName("maxRecommendationsPdp")
    val maxRecommendationsPdp: Int?,
    @SerializedName("maxNumberOfPromotions")
    val maxNumberOfPromotions: Int?,
    @SerializedName("promotionDescription")
    val promotionDescription: String?,
    @SerializedName("freeFreightPolicy")
    val freeFreightPolicy: String?,
    @SerializedName("guaranteePolicy")
    val guarantee: String?,
    @SerializedName("clusterConfig")
    val clusterConfig: ClusterConfigResponse?,
    @SerializedName("maxNumberOfProductsOnWishList")
    val maxNumberOfProductsOnWishList: Int?,
    @SerializedName("regulationsUrl")
    val regulationsUrl: String?,
    @SerializedName("chaordicApiKey")
    val chaordicApiKey: String?,
    @SerializedName("chaordicSecretKey")
    val chaordicSecretKey: String?,
    @SerializedName("bannerStructureEnabled")
    val bannerStructureEnabled: String?,
    @SerializedName("reviewsWithImagePerPage")
    val reviewsWithImagePerPage: Int?
) : Parcelable {

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Every nullable Int, nested object and list is written as a flag, 0 for null and 1 for
    // present, and the value follows only when the flag is 1. For example, version = 3 writes 1
    // then 3, while a null version writes a single 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // version is a var, so the compiler cannot smart-cast it after the null check and the
            // non-null assertion is needed here, unlike the val fields below.
            parcel.writeInt(version!!)
        }

        // writeString accepts null directly, so string fields need no presence flag and readString
        // returns them as null.
        parcel.writeString(privacyPolicy)

        if (dynamicLogo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields inline; its CREATOR must read back exactly
            // what this call writes, or every later field is read from the wrong position.
            dynamicLogo.writeToParcel(parcel, flags)
        }

        if (appVersionResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            appVersionResponse.writeToParcel(parcel, flags)
        }

        if (properties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count comes before the elements, so a list of two properties writes 1,
            // 2, then two element records. An empty list writes 1, 0 and stays distinct from a
            // null list, which writes only 0.
            parcel.writeInt(properties.size)
            properties.forEach { it.writeToParcel(parcel, flags) }
        }

        if (styles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            styles.writeToParcel(parcel, flags)
        }

        if (features == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            features.writeToParcel(parcel, flags)
        }

        if (toggle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            toggle.writeToParcel(parcel, flags)
        }

        if (telvoVio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            telvoVio.writeToParcel(parcel, flags)
        }

        if (trackingStages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(trackingStages.size)
            trackingStages.forEach { it.writeToParcel(parcel, flags) }
        }

        if (notificationExpirationDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notificationExpirationDays)
        }
        if (nsaf == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nsaf.writeToParcel(parcel, flags)
        }
        if (maxRecommendationsPdp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxRecommendationsPdp)
        }

        if (maxNumberOfPromotions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxNumberOfPromotions)
        }

        // The three strings are written back to back with no flags, in the order the Creator reads
        // them.
        parcel.writeString(promotionDescription)

        parcel.writeString(freeFreightPolicy)

        parcel.writeString(guarantee)

        if (clusterConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            clusterConfig.writeToParcel(parcel, flags)
        }

        if (maxNumberOfProductsOnWishList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxNumberOfProductsOnWishList)
        }
        // These four strings must keep this order, because readString cannot tell one field from
        // another.
        parcel.writeString(regulationsUrl)
        parcel.writeString(chaordicApiKey)
        parcel.writeString(chaordicSecretKey)
        parcel.writeString(bannerStructureEnabled)

        // The last value written, so it is also the last one the Creator reads.
        if (reviewsWithImagePerPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reviewsWithImagePerPage)
        }
    }

    // Rebuilds AppResponse from a parcel produced by writeToParcel.
    class Creator : Parcelable.Creator<AppResponse> {
        /**
         * Values are read in exactly the order writeToParcel wrote them. They are held in locals
         * first because the constructor's argument order must not determine the read order.
         */
        override fun createFromParcel(parcel: Parcel): AppResponse = parcel.run {
            // The first readInt consumes the presence flag, and only when it is nonzero does the
            // second readInt consume the value. With the bytes 1, 3 the result is 3; with 0 no
            // value is read and the result is null.
            val version = if (readInt() == 0) null else readInt()
            val privacyPolicy = readString()
            // The nested CREATOR continues reading from the current parcel position and leaves it
            // just after that object's data.
            val dynamicLogoResponse =
                if (readInt() == 0) null else DynamicLogoResponse.CREATOR.createFromParcel(parcel)

            val appVersionResponse =
                if (readInt() == 0) null else AppVersionResponse.CREATOR.createFromParcel(parcel)

            val properties = if (readInt() == 0) {
                null
            } else {
                // The count is read before the elements, and the ArrayList is sized to it up
                // front. repeat then reads exactly that many element records, so a count of 0
                // yields an empty list rather than null.
                val propertiesSize = readInt()
                ArrayList<PropertyResponse>(propertiesSize).let { arrayList: ArrayList<PropertyResponse> ->
                    repeat(propertiesSize) {
                        arrayList.add(PropertyResponse.CREATOR.createFromParcel(parcel))
                    }
                    arrayList
                }
            }

            val styles = if (readInt() == 0) null else StylesResponse.CREATOR.createFromParcel(parcel)

            val features = if (readInt() == 0) null else FeaturesResponse.CREATOR.createFromParcel(parcel)

            val toggle = if (readInt() == 0) null else ToggleResponse.CREATOR.createFromParcel(parcel)

            val telvoVio =
                if (readInt() == 0) null else TelvoVioResponse.CREATOR.createFromParcel(parcel)

            // Uses the same flag, count and elements layout as properties.
            val trackingStages = if (readInt() == 0) {
                null
            } else {
                val trackingStagesSize = readInt()
                ArrayList<TrackingStageResponse>(trackingStagesSize).let { arrayList: ArrayList<TrackingStageResponse> ->
                    repeat(trackingStagesSize) {
                        arrayList.add(TrackingStageResponse.CREATOR.createFromParcel(parcel))
                    }
                    arrayList
                }
            }

            // Nullable Ints are read flag first, as with version, before nsaf's object flag is
            // read.
            val notificationExpirationDays = if (readInt() == 0) null else readInt()

            val nsaf = if (readInt() == 0) null else NsafResponse.CREATOR.createFromParcel(parcel)

            val maxRecommendationsPdp = if (readInt() == 0) null else readInt()

            val maxNumberOfPromotions = if (readInt() == 0) null else readInt()

            // The strings are read with no flags, matching the unflagged writes.
            val promotionDescription = readString()

            val freeFreightPolicy = readString()

            val guarantee = readString()

            val clusterConfig =
                if (readInt() == 0) null else ClusterConfigResponse.CREATOR.createFromParcel(parcel)

            val maxNumberOfProductsOnWishList = if (readInt() == 0) null else readInt()

            val regulationsUrl = readString()
            val chaordicApiKey = readString()
            val chaordicSecretKey = readString()
            val bannerStructureEnabled = readString()

            val reviewsWithImagePerPage = if (readInt() == 0) null else readInt()

            // The arguments follow the primary constructor's parameter order, which is independent
            // of the parcel order.
            AppResponse(
                version,
                privacyPolicy,
                dynamicLogoResponse,
                appVersionResponse,
                properties,
                styles,
                features,
                toggle,
                telvoVio,
                trackingStages,
                notificationExpirationDays,
                nsaf,
                maxRecommendationsPdp,
                maxNumberOfPromotions,
                promotionDescription,
                freeFreightPolicy,
                guarantee,
                clusterConfig,
                maxNumberOfProductsOnWishList,
                regulationsUrl,
                chaordicApiKey,
                chaordicSecretKey,
                bannerStructureEnabled,
                reviewsWithImagePerPage
            )
        }

        /**
         * Returns an array filled with nulls, which the Parcelable contract requires for typed
         * arrays of this class.
         */
        override fun newArray(size: Int): Array<AppResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, not a getter, which is the form Android
         * looks up when it unparcels a Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AppResponse> = Creator()
    }
}
