/*
 * Shows a list of reviews in a RecyclerView. The caller fills reviews and sets productCode,
 * productName and reviewType. onCreateViewHolder inflates one row and requires every child view.
 * onBindViewHolder fills a row through local steps for recommendation, report button, rating,
 * name, date, comment, images and source. Both constructor callbacks travel on each
 * ReviewViewHolder: listener is reached from the report popup, and action from the image strip.
 * Koin toggles decide whether the report button and review images appear.
 */
package app.review.mapper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ReviewItemBinding
import app.gallery.ImageScrollView
import app.gallery.RowWidthStrategy
import br.com.talbetra.reviews.views.ReviewsType
import app.reviews.ReviewDescriptionViewModel
import br.com.talbetra.core.image.ImageUtils
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.core.util.getHtmlStyledText
import br.com.talbetra.core.util.ifNotEmpty
import br.com.talbetra.core.util.screen
import br.com.talbetra.ui.custom.customview.NStyleRatingBar
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import com.shoestock.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ReviewAdapter(
        private val listener: (String, String, String, String) -> Unit,
        private val action: (Int, ReviewDescriptionViewModel, String, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * Source for getItemCount and onBindViewHolder; the adapter is not notified when this list
     * changes, so whoever mutates it must call the matching notify methods.
     */
    val reviews: MutableList<ReviewDescriptionViewModel> = mutableListOf()
    /**
     * Read only when a row is bound and captured by that row's listeners, so rows already bound
     * keep the value they saw.
     */
    var productCode = ""
    var productName = ""
    /**
     * Only PRODUCT shows recommendation text; any other type hides it.
     */
    var reviewType: ReviewsType = ReviewsType.PRODUCT

    override fun getItemCount(): Int = reviews.size

    /**
     * viewType is ignored, so every row uses the same layout. The views are looked up one at a
     * time, each only if the previous one was found, with missingId tracking the current ID; if
     * any view is missing, the code throws a NullPointerException that names it.
     */
    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.reviews_adapter, parent, false)
        var missingId = R.id.report_review_options_button
        val reportButton = ViewBindings.findChildViewById<ImageView>(view, R.id.report_review_options_button)
        if (reportButton != null) {
            missingId = R.id.review_adapter_commentary
            val commentary = ViewBindings.findChildViewById<TextView>(view, R.id.review_adapter_commentary)
            if (commentary != null) {
                missingId = R.id.review_adapter_date
                val date = ViewBindings.findChildViewById<TextView>(view, R.id.review_adapter_date)
                if (date != null) {
                    missingId = R.id.review_adapter_date_container
                    val dateContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.review_adapter_date_container)
                    if (dateContainer != null) {
                        missingId = R.id.review_adapter_name_owner
                        val nameOwner = ViewBindings.findChildViewById<TextView>(view, R.id.review_adapter_name_owner)
                        if (nameOwner != null) {
                            missingId = R.id.review_adapter_rating
                            val rating = ViewBindings.findChildViewById<NStyleRatingBar>(view, R.id.review_adapter_rating)
                            if (rating != null) {
                                missingId = R.id.review_adapter_recommend
                                val recommend = ViewBindings.findChildViewById<TextView>(view, R.id.review_adapter_recommend)
                                if (recommend != null) {
                                    missingId = R.id.review_adapter_source
                                    val source = ViewBindings.findChildViewById<LinearLayout>(view, R.id.review_adapter_source)
                                    if (source != null) {
                                        missingId = R.id.review_adapter_source_icon
                                        val sourceIcon = ViewBindings.findChildViewById<ImageView>(
                                                view,
                                                R.id.review_adapter_source_icon
                                        )
                                        if (sourceIcon != null) {
                                            missingId = R.id.review_adapter_source_text
                                            val sourceText = ViewBindings.findChildViewById<TextView>(
                                                    view,
                                                    R.id.review_adapter_source_text
                                            )
                                            if (sourceText != null) {
                                                missingId = R.id.review_images
                                                val images = ViewBindings.findChildViewById<LinearLayout>(
                                                        view,
                                                        R.id.review_images
                                                )
                                                if (images != null) {
                                                    // The cast requires the layout's root to be a
                                                    // LinearLayout; otherwise it throws
                                                    // ClassCastException.
                                                    val root = view as LinearLayout
                                                    val binding = ReviewItemBinding(
                                                            root,
                                                            reportButton,
                                                            commentary,
                                                            date,
                                                            dateContainer,
                                                            nameOwner,
                                                            rating,
                                                            recommend,
                                                            source,
                                                            sourceIcon,
                                                            sourceText,
                                                            images
                                                    )
                                                    // The holder keeps parent.context for the HTML
                                                    // strings and popup inflation done later at bind
                                                    // time.
                                                    return ReviewViewHolder(
                                                            binding,
                                                            listener,
                                                            action,
                                                            parent.context
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Every bind step sets or hides its views on each call, so a recycled holder shows nothing
     * left from its previous review.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // inject is lazy, so ToggleRepository is fetched from Koin at the isReportReview check
        // below; the delegate is created again on each bind.
        val configRepository by inject<ToggleRepository>()
        val reviewItem = reviews[position]
        // Copying into locals fixes the values that the listeners created below capture; later
        // changes to the adapter properties reach this row only when it is bound again.
        val productCode = productCode
        val productName = productName
        val reviewType = reviewType
        // The cast holds because onCreateViewHolder returns only ReviewViewHolder.
        val reviewHolder = (holder as ReviewViewHolder)
        val binding = reviewHolder.binding

        // Visibility is set both ways because a recycled holder keeps whatever its last review
        // left.
        if (configRepository.isReportReview()) {
            binding.reportReviewOptionsButton.show()
        } else {
            binding.reportReviewOptionsButton.hide()
        }

        fun bindRecommendation() {
            // Recommendation text shows only for the PRODUCT review type; a null recommend hides
            // it.
            when {
                reviewType is ReviewsType.PRODUCT -> {
                    when (val recommend = reviewItem.recommend) {
                        null -> {
                            binding.reviewAdapterRecommend.hide()
                        }
                        else -> with(binding.reviewAdapterRecommend) {
                            if (recommend) {
                                text = reviewHolder.context.getHtmlStyledText(R.string.reviews_recommend_product)
                                show()
                            } else {
                                text = reviewHolder.context.getHtmlStyledText(R.string.reviews_dont_recommend_product)
                                show()
                            }
                        }
                    }
                }
                else -> binding.reviewAdapterRecommend.hide()
            }
        }

        // A new listener is set on every bind, replacing the one the recycled holder held for its
        // previous review.
        fun bindReportReview() {
            binding.reportReviewOptionsButton.setOnClickListener(
                    ReviewClickListener(reviewHolder, binding, reviewItem, productCode, productName)
            )
        }

        fun bindRating() {
            binding.reviewAdapterRating.rating = reviewItem.rating
        }

        fun bindUsername() {
            binding.reviewAdapterNameOwner.text = reviewItem.name
        }

        fun bindDate() {
            // The container is hidden first so a recycled row never shows the previous date;
            // ReviewDateBinder makes it visible again when ifNotEmpty invokes it with createdAt.
            binding.reviewAdapterDateContainer.hide()
            reviewItem.createdAt.ifNotEmpty(ReviewDateBinder(binding))
        }

        fun bindComment() {
            binding.reviewAdapterCommentary.text = reviewItem.comment
        }

        fun bindImages() {
            binding.reviewImages.let { container ->
                when {
                    // Images show only when the review has some and the showProductReviewOnPdp
                    // toggle is on; otherwise the container goes GONE and return@let skips the
                    // rest of the block.
                    reviewItem.images.isNotEmpty() && configRepository.showProductReviewOnPdp() -> Unit
                    else -> {
                        container.visibility = View.GONE
                        return@let
                    }
                }

                container.visibility = View.VISIBLE
                // The container is cleared before adding, so a recycled row does not stack a new
                // ImageScrollView beside the old one.
                container.removeAllViews()

                // Builds a fresh ImageScrollView with corner size from image_scroll_round_corner
                // and item params from RowWidthStrategy over the screen size, then adds it as the
                // container's only child.
                container.context
                        .let { context ->
                            ImageScrollView(context).apply {
                                roundedSize = container.context.resources.getDimensionPixelSize(R.dimen.image_scroll_round_corner)
                                itemParams = container.context.screen()
                                        .let {
                                            RowWidthStrategy(
                                                    margin = container.context.resources.run {
                                                        // Only the third entry of the margin array is
                                                        // non-zero, taken from image_scroll_cell_margin_end.
                                                        arrayOf(
                                                                0,
                                                                0,
                                                                getDimensionPixelOffset(R.dimen.image_scroll_cell_margin_end),
                                                                0
                                                        )
                                                    },
                                                    point = it,
                                                    spacing = container.context.resources.getDimensionPixelSize(R.dimen.image_scroll_small_height),
                                                    widthRatio = 5.25
                                            )
                                        }
                                        .getMargin()
                                // Each image action goes through ReviewActionInvoker, which adds
                                // this review and its product data to the position before calling
                                // the holder's action.
                                loadImages(
                                        reviewItem.images,
                                        ReviewActionInvoker(reviewHolder, reviewItem, productCode, productName)
                                )
                            }
                        }
                        .let(container::addView)
            }
        }

        // The source row shows only when the review has a source whose iconUrl and description are
        // both non-null; a null source or either missing field sets it GONE.
        fun bindSource() {
            fun setupViewWithValidatedIcon(iconUrl: String, description: String) {
                binding.reviewAdapterSource.visibility = View.VISIBLE
                ImageUtils.loadImageInto(iconUrl, binding.reviewAdapterSourceIcon)
                // The description fills the review_comment_source string through
                // getHtmlStyledText.
                binding.reviewAdapterSourceText.text = binding.reviewAdapterSource.context.getHtmlStyledText(
                        R.string.review_comment_source,
                        description
                )
            }

            fun hideViewWithNoValidatedIcon() {
                binding.reviewAdapterSource.visibility = View.GONE
            }

            when (val source = reviewItem.source) {
                null -> hideViewWithNoValidatedIcon()
                else -> {
                    val iconUrl = source.iconUrl
                    val description = source.description
                    when {
                        iconUrl != null && description != null -> setupViewWithValidatedIcon(iconUrl, description)
                        else -> hideViewWithNoValidatedIcon()
                    }
                }
            }
        }

        bindRecommendation()
        bindReportReview()
        bindRating()
        bindUsername()
        bindDate()
        bindComment()
        bindImages()
        bindSource()
    }

    /**
     * Carries the row binding, both adapter callbacks and a Context, so that the listeners created
     * at bind time can reach them; the binding root serves as the item view.
     */
    class ReviewViewHolder(
            val binding: ReviewItemBinding,
            val listener: (String, String, String, String) -> Unit,
            val action: (Int, ReviewDescriptionViewModel, String, String) -> Unit,
            val context: Context
    ) : RecyclerView.ViewHolder(binding.root)
}
