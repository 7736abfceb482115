package app.dependency

import android.view.View
import androidx.lifecycle.LifecycleOwner
import onboarding.OnboardingType

/**
 * Onboarding tip shown next to a view (SellerView's logistic stamp info); app.koin.modules.AppModule
 * binds it as a single.
 */
interface AppDependency {
    var view: View?
    var orientation: String

    fun show(type: OnboardingType, owner: LifecycleOwner)
}
