/*
 * Scrolls a ScrollView to the first direct child of a form container that shows error text. That
 * child is either a TextInputLayout or a spinner whose first child is a TextInputLayout.
 */
package br.com.talbetra.ncard.form.validation

import android.os.Handler
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatSpinner
import com.google.android.material.textfield.TextInputLayout

class ScrollFieldErrorHelper {
    fun scrollToFieldWithError(parent: ViewGroup, parentScrollWrapper: ScrollView) {
        for (i in 0..parent.childCount) {
            val child = parent.getChildAt(i)
            val hasFieldError = child is TextInputLayout && !child.error.isNullOrEmpty()
            val hasSpinnerError =
                child is AppCompatSpinner && !((child.getChildAt(0) as TextInputLayout).error.isNullOrEmpty())
            if (hasFieldError || hasSpinnerError) {
                // Posted rather than run inline, so the scroll happens on a later pass of the
                // current thread's looper.
                Handler().post { parentScrollWrapper.smoothScrollTo(0, child.top) }
                break
            }

        }
    }
}
