/*
 * Describes one active OTP delivery channel and its template, picks an icon for it, and implements
 * Parcelable by hand so it can travel in Android bundles. writeToParcel and createFromParcel must
 * keep the same order: channel name, then template.
 */
package br.com.talbetra.otpauthentication.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import br.com.talbetra.otpauthentication.R

data class OTPActiveChannelUiModel(
    val channel: OTPChannel,
    val template: String,
) : Parcelable {

    @DrawableRes
    fun getDrawable(): Int? = when (channel) {
        OTPChannel.SMS -> R.drawable.ic_message_square
        OTPChannel.EMAIL -> R.drawable.ic_mail
        // OTHER has no icon, so callers must handle a null result.
        OTPChannel.OTHER -> null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(channel.name)
        out.writeString(template)
    }

    companion object CREATOR : Parcelable.Creator<OTPActiveChannelUiModel> {
        override fun createFromParcel(parcel: Parcel): OTPActiveChannelUiModel {
            return OTPActiveChannelUiModel(
                OTPChannel.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OTPActiveChannelUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
