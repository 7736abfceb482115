/*
 * Inflates a card once and fills its footer with a horizontal image scroller built from the review
 * images' pictures, or hides the card content when the list is empty. setupReviewImages can run
 * repeatedly because the footer is cleared before each rebuild. Taps are passed by index to the
 * caller's callback.
 */
package talbetra.com.napps.pdp.telneto

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CardBinding
import app.gallery.ImageScrollView
import app.gallery.RowWidthStrategy
import app.reviews.BelvaTiaImage
import br.com.talbetra.core.util.screen
import com.shoestock.R

class ReviewsWithPhotosPdpModule(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Inflated without attaching to the parent, so init must add the root itself; the
     * unsynchronized lazy assumes access only from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        CardBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)
    }

    fun setupReviewImages(
        carouselReviewImageList: List<BelvaTiaImage>,
        onImageClicked: (index: Int) -> Unit
    ): ConstraintLayout {
        val carouselImages = carouselReviewImageList.map { it.image }
        // The result is the card's content view, not this module.
        return with(binding) {
            content.apply {
                when {
                    carouselReviewImageList.isNotEmpty() -> {
                        visibility = View.VISIBLE
                        with(footer) {
                            // Without this clear, a second call would stack another scroller under
                            // the first.
                            removeAllViews()
                            val roundedCornerSize = context.resources.getDimensionPixelSize(R.dimen.image_scroll_round_corner)
                            // Of the four margin values, only the third, the cell end margin, is
                            // non-zero.
                            val screenWidthNormalMarginEnd = RowWidthStrategy(
                                arrayOf(0, 0, context.resources.getDimensionPixelOffset(R.dimen.image_scroll_cell_margin_end), 0),
                                context.screen(),
                                context.resources.getDimensionPixelSize(R.dimen.image_scroll_large_height),
                                4.25
                            )
                            addView(
                                ImageScrollView(context).apply {
                                    roundedSize = roundedCornerSize
                                    itemParams = screenWidthNormalMarginEnd.getMargin()
                                    // The index reported by the scroller reaches the caller
                                    // unchanged.
                                    loadImages(carouselImages) { onImageClicked(it) }
                                }
                            )
                        }
                    }
                    else -> visibility = View.GONE
                }
            }
        }
    }

}
