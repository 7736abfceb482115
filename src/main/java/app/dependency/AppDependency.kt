package app.dependency

import android.view.View
import androidx.lifecycle.LifecycleOwner
import onboarding.OnboardingType

/**
 * Onboarding tip shown next to a view (SellerView's logistic stamp info, the product list's
 * fulfillment switch); app.koin.modules.AppModule binds it as a single.
 */
interface AppDependency {
    var view: View?
    var orientation: String

    /** Where along the tip its arrow points at the view (0 = start, 1 = end). */
    var highlightRatio: Float

    /** Runs when the tip is dismissed. */
    var onDismiss: (() -> Unit)?

    fun show(type: OnboardingType, owner: LifecycleOwner)
}
