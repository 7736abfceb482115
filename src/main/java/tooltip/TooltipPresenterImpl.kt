package tooltip

import br.com.talbetra.domain.tooltip.GetTooltipUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The use case answers null once the tooltip has no sessions left, and then nothing is shown.
 */
class TooltipPresenterImpl(
    private val view: TooltipView,
    private val getTooltipUseCase: GetTooltipUseCase
) : TooltipPresenter {

    private var job: Job? = null

    override fun show(tooltipId: String) {
        job = CoroutineScope(Dispatchers.Main).launch {
            // The use case reads the database, which Room refuses on the main thread.
            withContext(Dispatchers.IO) { getTooltipUseCase(tooltipId) }?.let { view.showTooltip(it) }
        }
    }

    override fun unbind() {
        job?.cancel()
        job = null
    }
}
