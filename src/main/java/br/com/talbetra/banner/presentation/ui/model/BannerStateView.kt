/*
 * The fixed set of states a banner view can show: data with a title and its items, loading, an
 * error with a message, or empty.
 */
package br.com.talbetra.banner.presentation.ui.model

import androidx.annotation.Keep

@Keep
sealed class BannerStateView {

    data class DataStateView(
        val title: String,
        val data: List<BannerViewModel>
    ) : BannerStateView()

    object LoaderStateView : BannerStateView()

    data class ErrorStateView(val message: String) : BannerStateView()

    object EmptyStateView : BannerStateView()
}
