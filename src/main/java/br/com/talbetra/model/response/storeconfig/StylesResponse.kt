/*
 * Holds lists of PropertyResponse grouped by string key, filled by Gson from the JSON "android"
 * object, and parcels them as a flat sequence. writeToParcel writes the entry count, then for each
 * entry its key, its list size and each element inline. The Parcel constructor walks the same
 * layout to rebuild the map. Because stylesList is a var, it can be replaced after construction,
 * and the parcel reflects whatever map it holds when written.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StylesResponse(
    @SerializedName("android")
    var stylesList: HashMap<String, List<PropertyResponse>>
) : Parcelable {
    // Keys may be null in the parcel, so the map is filled untyped and cast afterwards
    @Suppress("UNCHECKED_CAST")
    constructor(source: Parcel) : this(
        source.readInt().let { size ->
            val map = HashMap<String?, List<PropertyResponse>>(size)
            // For two keys with 3 and 0 properties, the parcel holds 2, key, 3, three properties,
            // key, 0, and this loop runs twice.
            repeat(size) {
                val key = source.readString()
                val childCount = source.readInt()
                val children: MutableList<PropertyResponse> = ArrayList(childCount)
                repeat(childCount) {
                    children.add(PropertyResponse.CREATOR.createFromParcel(source))
                }
                // If the same key appears twice in the parcel, the later list replaces the earlier
                // one.
                map[key] = children
            }
            map as HashMap<String, List<PropertyResponse>>
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(stylesList.size)
            // Entries are written in the map's iteration order; reading back builds a new HashMap,
            // so that order does not need to be kept.
            stylesList.forEach { response ->
                writeString(response.key)
                response.value.let { styleElement ->
                    writeInt(styleElement.size)
                    styleElement.forEach {
                        // Each PropertyResponse writes itself inline, with no length prefix, right
                        // after the list size.
                        it.writeToParcel(this, flags)
                    }
                }
            }
        }
    }

    class Creator : Parcelable.Creator<StylesResponse> {
        override fun createFromParcel(source: Parcel): StylesResponse = StylesResponse(source)
        override fun newArray(size: Int): Array<StylesResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StylesResponse> = StylesResponse.Creator()
    }
}
