/*
 * Shows a text label after a delay and hides it again after a set duration. animateView sets the
 * label text and then passes both times to startAnimation. startAnimation runs the visibility
 * changes in a coroutine on the main dispatcher, so the view is only touched on the UI thread.
 */
package br.com.talbetra.uicomponents.onsite

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import br.com.talbetra.ui.custom.customview.NStyleConstraintLayout
import br.com.talbetra.uicomponents.databinding.ViewOnSiteButtonBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OnSiteButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : NStyleConstraintLayout(context, attrs, defStyle) {

    private val binding: ViewOnSiteButtonBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewOnSiteButtonBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init { addView(binding.root) }

    private fun setButtonText(text: String) {
        with(binding) { tvOnSite.text = text }
    }

    private fun startAnimation(
        timeToTriggerAnimationInMillis: Long,
        durationInMillis: Long
    ) {
        // Each call launches a separate coroutine, so repeated calls run their show and hide steps
        // independently. Example: 500 and 2000 show the label at 500 ms and hide it at 2500 ms.
        CoroutineScope(Dispatchers.Main).launch {
            delay(timeToTriggerAnimationInMillis)
            binding.tvOnSite.visibility = VISIBLE
            delay(durationInMillis)
            binding.tvOnSite.visibility = GONE
        }
    }

    fun animateView(
        buttonText: String,
        timeToTriggerAnimation: Long,
        duration: Long
    ) {
        setButtonText(text = buttonText)
        startAnimation(
            timeToTriggerAnimationInMillis = timeToTriggerAnimation,
            durationInMillis = duration
        )
    }
}
