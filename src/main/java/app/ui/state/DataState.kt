/*
 * UI states for a TorraNix list: loaded data, loading, or empty.
 */
package app.ui.state

import br.com.talbetra.model.response.torranix.TorraNix

sealed class DataState {

    data class DataStateView(val data: ArrayList<TorraNix>) : DataState()

    object Loading : DataState()

    object Empty : DataState()
}
