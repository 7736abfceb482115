/*
 * Requests an OTP code through the use case and reports the result to the view: on success it
 * shows code validation with the expiry and the request's contact, and on failure it shows a
 * status parsed from the HTTP error body. Each request's subscription joins one
 * CompositeDisposable, which unbind disposes.
 */
package br.com.talbetra.otpauthentication.presenter

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.model.domain.otpauthentication.OTPAuthenticationErrorDomain
import br.com.talbetra.model.request.otpauthentication.GenerateOTPCodeRequest
import br.com.talbetra.otpauthentication.uimodel.OTPActiveChannelUiModel
import br.com.talbetra.otpauthentication.uimodel.OTPChannel
import br.com.talbetra.otpauthentication.uimodel.OTPCodeAuthenticationStatus
import br.com.talbetra.otpauthentication.uimodel.transformToGenerateOTPCodeDataUiModel
import br.com.talbetra.otpauthentication.usecase.GenerateOTPCodeUseCase
import br.com.talbetra.otpauthentication.view.OTPAuthenticationContract
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException

class OTPAuthenticationPresenter(
    private val view: OTPAuthenticationContract.View,
    private val generateOTPCodeUseCase: GenerateOTPCodeUseCase,
    private val schedulerStrategies: SchedulerStrategies = SchedulerStrategies()
) : OTPAuthenticationContract.Presenter {

    private val disposable = CompositeDisposable()

    override fun generateOTPCode(channel: OTPChannel, request: GenerateOTPCodeRequest) {
        view.showLoading()
        val disposableGetOTP = generateOTPCodeUseCase.invoke(request)
            .compose { schedulerStrategies.applyScheduler(it) }
            .map {
                // Email and phone are taken from the request, not from the response.
                it.transformToGenerateOTPCodeDataUiModel(
                    request.email, request.phoneNumber
                )
            }
            .subscribe({
                // Loading is hidden on both paths before the view changes.
                view.hideLoading()
                view.showCodeValidation(it.timestampExp, it.email, it.phone, channel)
            }, {
                view.hideLoading()
                try {
                    // Any failure in this block, such as a non-HTTP error failing the cast, a
                    // missing body making fromJson return null, or unparseable JSON, lands in the
                    // catch and shows GENERIC_ERROR.
                    val response = (it as HttpException).response()
                    val gson = Gson()
                    val responseErrorDomainModel = gson.fromJson(
                        response?.errorBody()?.string(),
                        OTPAuthenticationErrorDomain::class.java
                    )
                    view.showOTPError(
                        OTPCodeAuthenticationStatus.from(responseErrorDomainModel.errorCode)
                    )
                } catch (exception: Exception) {
                    view.showOTPError(OTPCodeAuthenticationStatus.GENERIC_ERROR)
                }
            })
        // Once unbind has disposed the container, RxJava disposes any subscription added later
        // straight away.
        disposable.add(disposableGetOTP)
    }

    override fun setActiveChannelButtons(activeChannels: List<OTPActiveChannelUiModel>) {
        activeChannels.forEachIndexed { index, activeChannel ->
            view.addActiveChannelButton(
                activeChannel,
                index == 0
            )
        }
    }

    override fun unbind() {
        disposable.dispose()
    }
}
