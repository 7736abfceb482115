/*
 * Sealed overlay layout base. Each subclass must accept an OverlayRepository.
 */
package onboarding.overlay

import android.widget.RelativeLayout
import onboardingdata.OverlayRepository

sealed class OnboardingOverlayView : RelativeLayout(null) {

    abstract fun setRepository(repository: OverlayRepository)
}
