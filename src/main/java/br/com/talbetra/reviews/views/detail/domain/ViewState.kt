/*
 * Enumerates the screen states: first and next-page loading, loaded data, failure, and an empty
 * state.
 */
package br.com.talbetra.reviews.views.detail.domain

sealed class ViewState{
    object Loading : ViewState()
    object MoreItemLoading : ViewState()
    data class Success(val data : ReviewViewModel) : ViewState()
    data class Error(val throwable: Throwable) : ViewState()
    object Empty : ViewState()
}
