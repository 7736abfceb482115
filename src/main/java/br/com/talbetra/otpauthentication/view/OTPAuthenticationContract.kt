/*
 * Defines the MVP contract for the OTP authentication screen. The View shows and hides loading,
 * shows code validation with a duration, title, phone number and channel, reports errors by
 * status, and adds one button per active channel, flagging the first one. The Presenter requests a
 * code for a chosen channel, builds the channel buttons from a list and unbinds.
 */
package br.com.talbetra.otpauthentication.view

import br.com.talbetra.model.request.otpauthentication.GenerateOTPCodeRequest
import br.com.talbetra.otpauthentication.uimodel.OTPActiveChannelUiModel
import br.com.talbetra.otpauthentication.uimodel.OTPChannel
import br.com.talbetra.otpauthentication.uimodel.OTPCodeAuthenticationStatus

interface OTPAuthenticationContract {
    interface View {
        fun showCodeValidation(durationInMillis: Long, title: String, phoneNumber: String,
                               otpChannel: OTPChannel)

        fun showLoading()
        fun hideLoading()
        fun showOTPError(status: OTPCodeAuthenticationStatus)
        fun addActiveChannelButton(
            channel: OTPActiveChannelUiModel,
            isFirstChannel: Boolean
        )
    }

    interface Presenter {
        fun unbind()
        fun setActiveChannelButtons(activeChannelUiModelList: List<OTPActiveChannelUiModel>)
        fun generateOTPCode(channel: OTPChannel, request: GenerateOTPCodeRequest)
    }
}
