/*
 * Validates a new phone number and its confirmation as typed into the view, then submits the
 * number through UpdateDataApi. submitNewPhone first re-validates both fields, so the view's error
 * state matches the current input before hasFieldErrors is read, and sends the request only when
 * that check passes. The request is scheduled through schedulerStrategies and shows loading and
 * hides the keyboard on subscribe. On success it either swaps in a description with a link or
 * dismisses the screen, and on error it shows an error feedback message.
 */
package phoneupdate

import android.content.Context
import br.com.talbetra.banner.presentation.presenter.FallbackConsumer
import br.com.talbetra.cluster.presenter.ConsumerDispatcher
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.otpauthentication.presenter.FunctionSingleTransformer
import br.com.talbetra.questionsanswers.ask.ActionDispatcher
import br.com.talbetra.uicomponents.feedback.FeedbackStatus
import br.com.talbetra.uicomponents.text.MaskUtil
import com.shoestock.R
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import talbetra.com.napps.network.api.model.request.updateData.UpdateDataPhoneResponse
import app.updatedata.UpdateDataApi

class PhoneUpdatePresenter constructor(
    val view: PhoneUpdateView,
    val context: Context,
    val repository: UpdateDataApi,
    val schedulerStrategies: SchedulerStrategies
) : PhoneUpdateContract {

    // Step 1 validates the phone, step 2 its confirmation, step 3 both.
    override fun validateFields(step: Int) {
        // There is no else branch, so any step other than 1, 2 or 3 does nothing.
        when (step) {
            3 -> {
                // The phone is checked before its confirmation. Step 2 compares against
                // view.newPhone(), so both fields get their own error slot.
                validatePhone(phone = view.newPhone(), step = 1)
                validatePhone(phone = view.newPhoneConfirmation(), step = 2)
            }
            1 -> validatePhone(phone = view.newPhone(), step = 1)
            2 -> validatePhone(phone = view.newPhoneConfirmation(), step = 2)
        }
    }

    override fun submitNewPhone(type: String) {
        // This must run before hasFieldErrors, or that check would see stale errors from an
        // earlier edit.
        validateFields(step = 3)
        if (!view.hasFieldErrors()) {
            // Sends the phone unmasked, as validated, so its first two digits are the area code.
            repository.updatePhone(MaskUtil.unmask(view.newPhone()), type)
                .compose(FunctionSingleTransformer({ single: Single<UpdateDataPhoneResponse> ->
                    schedulerStrategies.applyScheduler(single)
                }, 3))
                .doOnSubscribe(ConsumerDispatcher({ _: Any? ->
                    view.showLoading()
                    view.hideKeyboard()
                }, 23))
                .doOnSuccess(Function1Consumer({
                    // The value arrives as Any through Function1Consumer and is cast back to the
                    // response type here.
                    if ((it as UpdateDataPhoneResponse).confirmationRequired) {
                        // If the server asks for confirmation, the screen stays open and its plain
                        // description is replaced by the linked one.
                        view.hideDescription()
                        view.showDescriptionWithLink()
                    } else {
                        // If no confirmation is needed, the screen is closed and the change is
                        // reported.
                        view.dismissAndNotify()
                    }
                }, 0))
                .doOnError(FallbackConsumer({ _: Any? ->
                    view.showFeedback(
                        context.getString(R.string.feedback_update_data_failed_send_email),
                        FeedbackStatus.ERROR
                    )
                }, 29))
                .doAfterTerminate(ActionDispatcher(this, 2))
                .subscribe()
        }
    }

    /**
     * The rules are checked in order, and the first one that fails sets the error for that step.
     * For example, "123" unmasks to 3 characters and gets the incorrect-number error, so the
     * mismatch check never runs. Eleven or more characters pass the length rule, because there is
     * no upper limit.
     */
    fun validatePhone(phone: String, step: Int) {
        val phoneValue = MaskUtil.unmask(phone)
        when {
            phoneValue.isBlank() -> {
                view.showFieldError(context.getString(R.string.register_required_field_error), step)
            }

            phoneValue.length < 11 -> {
                view.showFieldError(context.getString(R.string.update_data_incorrect_phone_number), step)
            }

            // Only the confirmation (step 2) is compared, and both sides are unmasked first, so
            // the formatting does not affect equality.
            step == 2 && phoneValue != MaskUtil.unmask(view.newPhone()) -> {
                view.showFieldError(context.getString(R.string.update_data_confirm_phone_different), step)
            }

            else -> {
                // Input that passes every rule clears any earlier error shown for this step.
                view.clearFieldError(step)
            }
        }
    }
}
