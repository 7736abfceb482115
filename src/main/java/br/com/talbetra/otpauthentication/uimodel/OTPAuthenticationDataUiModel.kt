/*
 * Carries what an OTP bottom sheet needs (contact details, flow type, code length and active
 * channels) and can be passed between Android components as a Parcelable.
 * getOTPBottomSheetTextData picks the title and subtitle string resources for the default and
 * success states by flow type. Serialization is written by hand: writeToParcel and
 * createFromParcel must handle the same fields in the same order, and each channel is nested by
 * calling OTPActiveChannelUiModel's own parcel methods on the same parcel.
 */
package br.com.talbetra.otpauthentication.uimodel

import android.os.Parcel
import android.os.Parcelable
import br.com.talbetra.otpauthentication.R

data class OTPAuthenticationDataUiModel(
    val identifier: String?,
    val email: String?,
    val firstName: String?,
    val phone: String?,
    val type: OTPAuthenticationType,
    val numberOfDigits: Int,
    val activeChannels: List<OTPActiveChannelUiModel>
) : Parcelable {

    /**
     * The when covers every enum value with no else branch, so adding a type stops compilation
     * until a text set is added here.
     */
    fun getOTPBottomSheetTextData() = when(type) {
        OTPAuthenticationType.REGISTER -> OTPBottomSheetTextDataUiModel(
            titleDefault = R.string.otp_title_register,
            subtitleDefault = R.string.otp_subtitle_register,
            titleSuccess = R.string.otp_feedback_success_title_register,
            subtitleSuccess = R.string.otp_feedback_success_subtitle_register
        )

        OTPAuthenticationType.RESET_PASSWORD -> OTPBottomSheetTextDataUiModel(
            titleDefault = R.string.otp_title_reset_password,
            subtitleDefault = R.string.otp_subtitle_reset_password,
            titleSuccess = R.string.otp_feedback_success_title_reset_password,
            subtitleSuccess = R.string.otp_feedback_success_subtitle_reset_password
        )

        OTPAuthenticationType.LOGIN -> OTPBottomSheetTextDataUiModel(
            titleDefault = R.string.otp_title_login,
            subtitleDefault = R.string.otp_subtitle_login,
            titleSuccess = R.string.otp_feedback_success_title_login,
            subtitleSuccess = R.string.otp_feedback_success_subtitle_login
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(identifier)
        out.writeString(email)
        out.writeString(firstName)
        out.writeString(phone)
        // The type is stored by name and restored with valueOf, so it is never null when written.
        out.writeString(type.name)
        out.writeInt(numberOfDigits)
        // Size first, then each channel written in place
        out.writeInt(activeChannels.size)
        for (model in activeChannels) {
            model.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<OTPAuthenticationDataUiModel> {
        override fun createFromParcel(parcel: Parcel): OTPAuthenticationDataUiModel {
            val identifier = parcel.readString()
            val email = parcel.readString()
            val firstName = parcel.readString()
            val phone = parcel.readString()
            // The !! holds because writeToParcel always writes type.name.
            val type = OTPAuthenticationType.valueOf(parcel.readString()!!)
            val numberOfDigits = parcel.readInt()
            // Example: with two channels, the size 2 is read, then two channel records, each a
            // name and a template, are read in turn from the current parcel position.
            val size = parcel.readInt()
            val activeChannels = ArrayList<OTPActiveChannelUiModel>(size)
            for (i in 0 until size) {
                activeChannels.add(OTPActiveChannelUiModel.CREATOR.createFromParcel(parcel))
            }
            return OTPAuthenticationDataUiModel(
                identifier,
                email,
                firstName,
                phone,
                type,
                numberOfDigits,
                activeChannels
            )
        }

        override fun newArray(size: Int): Array<OTPAuthenticationDataUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
