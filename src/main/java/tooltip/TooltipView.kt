package tooltip

import br.com.talbetra.model.domain.tooltip.TooltipDomain

/** Shows a tooltip that TooltipPresenter found still due. */
interface TooltipView {
    fun showTooltip(tooltip: TooltipDomain)
}
