/*
 * When the new-phone field loses focus, this reapplies the phone mask and asks the sheet's
 * presenter to validate with a state code picked from the confirmation field.
 */
package phoneupdate

import android.view.View
import android.widget.EditText
import br.com.talbetra.core.extensions.isNullValueOrBlank
import br.com.talbetra.uicomponents.text.MaskUtil

class PhoneFocusChangeListener(private val bottomSheet: UpdateDataBottomSheet) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            // The mask goes onto the view that lost focus, using text read from the sheet's
            // new-phone field, so both must refer to the same input.
            view as EditText
            MaskUtil.applyMask(view, bottomSheet.binding.textNewPhone.text.toString(), MaskUtil.PHONE_MASK)

            // 1 validates only the new phone, 3 validates both phone fields
            var state = 1
            // The state widens only once the confirmation holds non-blank text, so a
            // whitespace-only confirmation keeps state 1.
            if (!bottomSheet.newPhoneConfirmation().isNullValueOrBlank()) {
                state = 3
            }

            bottomSheet.presenter.validateFields(state)
        }
    }
}
