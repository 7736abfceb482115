/*
 * Holds one stack frame of an error response. Gson fills it from JSON through the SerializedName
 * keys, and it passes between Android components as a Parcelable. The Parcel constructor must read
 * the fields in exactly the order writeToParcel writes them, and CREATOR rebuilds instances
 * through that constructor.
 */
package br.com.talbetra.model.response.error

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StackTraceResponse(
    @SerializedName("className")
    val className: String? = null,
    @SerializedName("fileName")
    val fileName: String? = null,
    @SerializedName("lineNumber")
    val lineNumber: Int? = null,
    @SerializedName("methodName")
    val methodName: String? = null,
    @SerializedName("nativeMethod")
    val nativeMethod: Boolean? = null,
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(className)
        parcel.writeString(fileName)
        // A line number of 0 stays distinct from a missing one: 42 is written as 1, 42, and null
        // as a single 0.
        if (lineNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lineNumber)
        }
        parcel.writeString(methodName)
        if (nativeMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean travels as an int after its flag, so true becomes 1, 1 and false becomes
            // 1, 0; reading applies readInt() != 0.
            parcel.writeInt(if (nativeMethod) 1 else 0)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StackTraceResponse> {
        override fun createFromParcel(parcel: Parcel): StackTraceResponse {
            return StackTraceResponse(parcel)
        }

        override fun newArray(size: Int): Array<StackTraceResponse?> {
            return arrayOfNulls(size)
        }
    }
}
