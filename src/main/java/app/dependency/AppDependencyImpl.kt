package app.dependency

import android.view.View
import androidx.lifecycle.LifecycleOwner
import br.com.talbetra.model.domain.tooltip.TooltipDomain
import br.com.talbetra.uicomponents.tooltip.TooltipFactory
import onboarding.OnboardingType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import tooltip.TooltipPresenter
import tooltip.TooltipView

/**
 * Shows the onboarding tip through the tooltip config: the type's name is the tooltip id, so the
 * tip appears only while the remote config holds it and it has sessions left (as TooltipHandler).
 */
class AppDependencyImpl : AppDependency, TooltipView, KoinComponent {

    override var view: View? = null
    override var orientation: String = "bottom"
    override var highlightRatio: Float = 0.5f
    override var onDismiss: (() -> Unit)? = null

    private var owner: LifecycleOwner? = null

    private val manager: Lazy<TooltipPresenter> = inject { parametersOf(this) }

    override fun show(type: OnboardingType, owner: LifecycleOwner) {
        this.owner = owner
        manager.value.show(type.name)
    }

    override fun showTooltip(tooltip: TooltipDomain) {
        val owner = owner ?: return
        TooltipFactory.create(tooltip.message, view, orientation, tooltip.durationInMillis, highlightRatio, onDismiss, owner)
    }
}
