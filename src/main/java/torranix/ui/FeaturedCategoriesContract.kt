/*
 * The single callback through which a DataState reaches the featured categories strip.
 */
package torranix.ui

import app.ui.state.DataState

interface FeaturedCategoriesContract {

    fun setFeaturedCategoriesStateView(stateView: DataState)
}
