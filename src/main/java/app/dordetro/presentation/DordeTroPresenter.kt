/*
 * Plain holder of the dependencies that the presentation lambdas reach through their presenter
 * reference. The view receives data and errors, schedulerStrategies wraps Singles, and
 * isAttributeEmpty runs the product-list check. Each instance also owns its own
 * CompositeDisposable.
 */
package app.dordetro.presentation

import app.dordetro.DordeTroView
import app.eltaria.DordeTroRepository
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.core.toggle.ToggleRepository
import io.reactivex.disposables.CompositeDisposable
import productlist.dordetro.ProductSelectionValidator

class DordeTroPresenter(
        val view: DordeTroView,
        val repository: DordeTroRepository,
        val toggleRepository: ToggleRepository,
        val isAttributeEmpty: ProductSelectionValidator,
        val schedulerStrategies: SchedulerStrategies
) {

    val spanCount = 2
    val disposables: CompositeDisposable = CompositeDisposable()
}
