/*
 * Loads featured categories on a background dispatcher and reports the outcome to the view on the
 * main dispatcher. An empty list or any Exception both become DataState.Empty, and a non-empty
 * list becomes DataStateView. The dispatchers are constructor parameters, so they can be replaced.
 */
package torranix.ui

import br.com.talbetra.domain.featuredcategories.GetFeaturedCategoriesUseCase
import app.ui.state.DataState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class CategoryMenuPresenter(
    private val view: FeaturedCategoriesContract,
    private val featuredCategoriesUseCase: GetFeaturedCategoriesUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val dispatcherMain: CoroutineDispatcher = Dispatchers.Main
) : FeaturedCategoriesPresenter {
    override fun getFeaturedCategories() {
        // Each call starts a new scope on dispatcher, so two calls run independently and may
        // update the view in either order.
        CoroutineScope(dispatcher).launch {
            try {
                val result = featuredCategoriesUseCase.execute()
                // View updates are switched to dispatcherMain, since the use case result arrives
                // on the background dispatcher.
                withContext(dispatcherMain) {
                    if (result.isEmpty()) {
                        view.setFeaturedCategoriesStateView(DataState.Empty)
                    } else {
                        view.setFeaturedCategoriesStateView(DataState.DataStateView(result))
                    }
                }
            } catch (e: Exception) {
                // Only the exception's localized message is logged, and the view then shows the
                // same Empty state as a successful but empty result.
                Timber.e("Error category sub home report : %s", e.localizedMessage)
                withContext(dispatcherMain) {
                    view.setFeaturedCategoriesStateView(DataState.Empty)
                }
            }
        }
    }
}
