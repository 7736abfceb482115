/*
 * Holds one tracking stage as five nullable strings that Gson fills by their serialized names, and
 * copies it through an Android Parcel so it can pass between components.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TrackingStageResponse(
  @SerializedName("stage")
  val stage: String?,
  @SerializedName("description")
  val description: String?,
  @SerializedName("dateTime")
  val dateTime: String?,
  @SerializedName("color")
  val color: String?,
  @SerializedName("trackingUrl")
  val trackingUrl: String?
) : Parcelable {

  override fun describeContents() = 0

  /**
   * Writes the five fields in a fixed order, and createFromParcel reads them back in that same
   * order, so adding or moving a field means changing both places together.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(stage)
    out.writeString(description)
    out.writeString(dateTime)
    out.writeString(color)
    out.writeString(trackingUrl)
  }

  companion object CREATOR : Parcelable.Creator<TrackingStageResponse> {
    override fun createFromParcel(parcel: Parcel): TrackingStageResponse = with(parcel) {
      TrackingStageResponse(
        stage = readString(),
        description = readString(),
        dateTime = readString(),
        color = readString(),
        trackingUrl = readString()
      )
    }

    override fun newArray(size: Int) = arrayOfNulls<TrackingStageResponse>(size)
  }
}
