/*
 * View operations the phone update presenter can drive on the sheet. Field codes follow the
 * sheet's mapping: 1 is the new phone and 2 is its confirmation.
 */
package phoneupdate

import br.com.talbetra.uicomponents.feedback.FeedbackStatus

interface PhoneUpdateView {
    fun clearFieldError(field: Int)
    fun showLoading()
    fun dismissAndNotify()
    fun hideLoading()
    fun hideKeyboard()
    fun showFieldError(error: String, type: Int)
    fun newPhone(): String
    fun newPhoneConfirmation(): String
    fun hasFieldErrors(): Boolean
    fun showDescriptionWithLink()
    fun hideDescription()
    fun showFeedback(messageText: String, type: FeedbackStatus)
}
