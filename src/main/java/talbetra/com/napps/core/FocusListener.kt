package talbetra.com.napps.core

import android.view.View
import android.widget.EditText
import br.com.talbetra.uicomponents.text.MaskUtil
import phoneupdate.PhoneUpdateView

/**
 * Focus listener shared by two screens: kind 0 forwards to [BaseActivity],
 * any other kind masks the phone field of [PhoneUpdateView] once it loses focus.
 */
class FocusListener(val target: Any, val kind: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            // For kind 0 the target must be a BaseActivity, or the cast throws.
            0 -> BaseActivity.onFieldFocusChange(target as BaseActivity, v, hasFocus)
            else -> {
                val phoneUpdateView = target as PhoneUpdateView
                // The mask is applied only on focus loss, not while typing.
                if (!hasFocus) {
                    // v must be a non-null EditText, or the cast throws.
                    val editText = v as EditText
                    MaskUtil.applyMask(
                            editText,
                            phoneUpdateView.binding.inputPhone.text.toString(),
                            MaskUtil.PHONE_MASK
                    )
                    phoneUpdateView.presenter.validateField(2)
                }
            }
        }
    }
}
