/*
 * The review screen's load states. Success carries the review data plus a second, nullable
 * ReviewViewModel, and Error wraps the thrown Throwable.
 */
package app.reviews

sealed class ReviewState {
    object Idle : ReviewState()
    object Loading : ReviewState()
    object Empty : ReviewState()
    data class Success(
        val data: ReviewViewModel,
        val dataOnlyWithPhotos: ReviewViewModel?,
    ) : ReviewState()

    data class Error(
        val throwable: Throwable,
    ) : ReviewState()
}
