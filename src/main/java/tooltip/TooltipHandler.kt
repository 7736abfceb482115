package tooltip

import android.view.View
import androidx.lifecycle.LifecycleOwner
import br.com.talbetra.model.domain.tooltip.TooltipDomain
import br.com.talbetra.uicomponents.tooltip.TooltipFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Shows message in a tooltip under anchorView when manager finds the tooltip due. The caller sets
 * anchorView and message first and clears anchorView when its view goes away.
 */
class TooltipHandler : TooltipView, KoinComponent {

    @JvmField
    var anchorView: View? = null

    @JvmField
    var message: String? = null

    @JvmField
    val manager: Lazy<TooltipPresenter> = inject { parametersOf(this) }

    override fun showTooltip(tooltip: TooltipDomain) {
        val anchor = anchorView ?: return
        val owner = anchor.context as? LifecycleOwner ?: return
        TooltipFactory.create(message, anchor, "bottom", tooltip.durationInMillis, 0.5f, null, owner)
    }
}
