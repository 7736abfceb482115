/*
 * Contract for building carousel images from reviews and delivering them through a callback.
 */
package app.reviews

interface CarouselCreator {
    fun createCarousel(reviews: List<ReviewDescriptionViewModel>?, callback: (List<BelvaTiaImage>) -> Unit)
}
