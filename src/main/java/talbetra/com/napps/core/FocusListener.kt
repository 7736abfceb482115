package talbetra.com.napps.core

import android.view.View
import android.widget.EditText
import br.com.talbetra.uicomponents.text.MaskUtil
import phoneupdate.UpdateDataBottomSheet

/**
 * Focus listener shared by two screens: kind 0 forwards to [BaseActivity],
 * any other kind masks the confirmation field of [UpdateDataBottomSheet] once it loses focus.
 */
class FocusListener(val target: Any, val kind: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            // For kind 0 the target must be a BaseActivity, or the cast throws.
            0 -> (target as BaseActivity).handleSearchFocusChanged(v, hasFocus)
            else -> {
                val phoneUpdateView = target as UpdateDataBottomSheet
                // The mask is applied only on focus loss, not while typing.
                if (!hasFocus) {
                    // v must be a non-null EditText, or the cast throws.
                    val editText = v as EditText
                    MaskUtil.applyMask(
                            editText,
                            phoneUpdateView.binding.textNewPhoneConfirm.text.toString(),
                            MaskUtil.PHONE_MASK
                    )
                    phoneUpdateView.presenter.validateFields(2)
                }
            }
        }
    }
}
