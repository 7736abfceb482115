/*
 * Shows a Snackbar whose stock content is replaced by a custom icon-and-title layout, styled
 * according to a FeedbackStatus. bind builds the snackbar on the given view, clears its default
 * children, fills and tints the shared binding, moves that binding's root into the snackbar and
 * shows it. The binding is created once per FeedbackView and reused, so each call restyles and
 * moves the same views.
 */
package br.com.talbetra.uicomponents.feedback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.talbetra.uicomponents.R
import br.com.talbetra.uicomponents.databinding.ViewFeedbackBinding
import com.google.android.material.snackbar.Snackbar

class FeedbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defAttrStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defAttrStyleInt) {

    /**
     * Inflated without being attached to this ConstraintLayout; it only ever lives inside a
     * snackbar. NONE skips locking, so access is expected on the main thread.
     */
    private val binding: ViewFeedbackBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewFeedbackBinding.inflate(LayoutInflater.from(context), this, false)
    }

    fun bind(view: View, text: String, status: FeedbackStatus, duration: Int = Snackbar.LENGTH_SHORT) {
        val snackBar = Snackbar.make(view, text, duration)

        (snackBar.view as Snackbar.SnackbarLayout).apply {
            // Drops the snackbar's default text and action views so only the custom layout shows.
            removeAllViews()
            binding.titleFeedback.text = text
            setFeedbackStatus(snackBar, status)
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
            // A view can have only one parent, so the reused root is first detached from an
            // earlier snackbar before being added here.
            addView(binding.root)
            snackBar.show()
        }
    }

    private fun setFeedbackStatus(snackbar: Snackbar, feedbackStatus: FeedbackStatus): Snackbar {
        // The when covers every enum value, so a new FeedbackStatus forces a new branch here.
        when (feedbackStatus) {
            FeedbackStatus.SUCCESS -> {
                binding.titleFeedback.setTextColor(snackbar.context.getColor(R.color.feedback_text_success))
                snackbar.setBackgroundTint(snackbar.context.getColor(R.color.feedback_background_success))
                binding.imageFeedback.setImageDrawable(
                    snackbar.context.getDrawable(R.drawable.ic_check_green)
                )
            }
            FeedbackStatus.ERROR -> {
                binding.titleFeedback.setTextColor(snackbar.context.getColor(R.color.feedback_text_failed))
                snackbar.setBackgroundTint(snackbar.context.getColor(R.color.feedback_background_failed))
                binding.imageFeedback.setImageDrawable(
                    snackbar.context.getDrawable(R.drawable.ic_failed_red)
                )
            }
            FeedbackStatus.EXPIRED -> {
                binding.titleFeedback.setTextColor(snackbar.context.getColor(R.color.feedback_text_warning))
                snackbar.setBackgroundTint(snackbar.context.getColor(R.color.feedback_background_warning))
                binding.imageFeedback.setImageDrawable(
                    snackbar.context.getDrawable(R.drawable.ic_warning_amber)
                )
            }
        }
        return snackbar
    }
}
