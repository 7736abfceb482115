/*
 * Defines the screen operations: rendering each ViewState, showing or hiding the footer image,
 * going back and hiding the carousel.
 */
package br.com.talbetra.reviews.views.detail.presentation

import br.com.talbetra.reviews.views.detail.domain.ViewState

interface ReviewView {

    fun render(state: ViewState)
    fun showFooter(image: String)
    fun hideFooter()
    fun back()
    fun hideCarouselImage()
}
