/*
 * Builds the carousel screen by hand and lets the view model's image list drive it. onCreate
 * inflates the layout into a RatingPagerBinding and wires the pager, the page-change listener and
 * the close button. It then observes the images with the starting position and posts
 * carouselData's list. updateCurrentPosition reads the adapter's list and fills the counter,
 * rating and comment. It also rebinds the report button to the shown review. loginLauncher feeds
 * the extras that come back from login into openReportReview, which opens the report sheet with
 * the user's unmasked email.
 */
package talbetra.com.napps.belvatia.presentation

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding.RatingPagerBinding
import app.review.mapper.BelvaTiaClickListener
import app.util.CustomerPreferences
import belvatia.BelvaTiaAdapter
import belvatia.BelvaTiaViewModel
import belvatia.ReviewImagesObserver
import belvatia.ReviewPageChangeListener
import br.com.talbetra.feature_report_review.presentation.ReportReviewBottomSheetFragment
import br.com.talbetra.ui.custom.customview.NStyleOverflowMenuButton
import br.com.talbetra.ui.custom.customview.NStyleRatingBar
import br.com.talbetra.user.UserRepository
import com.shoestock.R
import org.koin.android.ext.android.inject
import talbetra.com.napps.model.database.Prefs_

/**
 * Full-screen carousel of review images, opened with a ReviewCarouselData under "item_data". The
 * bottom shows the review of the current image; its menu button reports that review, through login
 * first when the user is not logged in.
 */
class BelvaTiaActivity : AppCompatActivity() {

    companion object {
        const val REQUEST_CODE = 1
    }

    lateinit var binding: RatingPagerBinding

    val belvaTiaAdapter = BelvaTiaAdapter()

    private val viewModel: BelvaTiaViewModel by inject()
    private val prefs: Prefs_ by inject()
    private val userRepository: UserRepository by inject()

    /**
     * Lazy, so the preference is read once, on first access, and is not read again after a login
     * returns.
     */
    val isLoggedIn: Lazy<Boolean> = lazy { CustomerPreferences.hasUserName(prefs) }

    /**
     * Read from the intent on first use; the cast fails if "item_data" is absent or is not a
     * ReviewCarouselData.
     */
    internal val carouselData by lazy { intent.getSerializableExtra("item_data") as ReviewCarouselData }

    /**
     * Any result other than OK closes the carousel. For OK, the review whose data travelled with
     * the login is reported; missing extras become empty strings.
     */
    val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            finish()
        } else {
            openReportReview(
                result.data?.getStringExtra("REVIEW_ID_EXTRA").orEmpty(),
                result.data?.getStringExtra("PRODUCT_CODE_EXTRA").orEmpty(),
                result.data?.getStringExtra("PRODUCT_NAME_EXTRA").orEmpty(),
                result.data?.getStringExtra("REVIEW_SOURCE_EXTRA").orEmpty()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; setContentView attaches it below.
        val root = layoutInflater.inflate(R.layout.activity_review_image_carousel, null, false)
        // Arguments go by position in the constructor, so swapping the two ConstraintLayouts or
        // the two TextViews would still compile but bind the wrong views.
        binding = RatingPagerBinding(
            root as ConstraintLayout,
            root.findViewById<ConstraintLayout>(R.id.review_carousel_content),
            root.findViewById<TextView>(R.id.review_carousel_position),
            root.findViewById<NStyleOverflowMenuButton>(R.id.review_carousel_report),
            root.findViewById<AppCompatImageButton>(R.id.review_carousel_close),
            root.findViewById<TextView>(R.id.review_carousel_comment),
            root.findViewById<NStyleRatingBar>(R.id.review_carousel_rating),
            root.findViewById<ViewPager2>(R.id.review_carousel_pager),
            root.findViewById<ConstraintLayout>(R.id.review_carousel_bottom)
        )
        setContentView(binding.root)
        binding.viewPager.adapter = belvaTiaAdapter
        binding.viewPager.registerOnPageChangeCallback(ReviewPageChangeListener(this))
        binding.imageButton.setOnClickListener { finish() }
        // The observer gets the starting position, so the pager can open on the tapped image
        // rather than the first.
        viewModel.images.observe(this, ReviewImagesObserver(this, carouselData.position))
        // Assigning after observing hands the list to the observer once the activity is started.
        viewModel.images.value = carouselData.imageList
    }

    /** Shows "n/total" and the review of the image at position. */
    fun updateCurrentPosition(position: Int) {
        val images = belvaTiaAdapter.reviewImages
        // Positions outside the adapter's list, for example any position while the list is still
        // empty, leave the views as they were.
        if (position !in images.indices) return
        // Position 0 of 5 images shows "1/5".
        binding.textView.text = "${position + 1}/${images.size}"
        // The reviews screen hands each image its reviewDescription, the product page its review.
        val review = images[position].reviewDescription
        val domain = images[position].review
        // reviewDescription wins over review. With no rating in either, the bar shows 0.
        binding.ratingBar.rating = review?.rating ?: domain?.rating ?: 0f
        // Falls back to the review's comments, then to an empty text.
        binding.secondTextView.text = review?.comment ?: domain?.comments.orEmpty()
        // The listener is replaced on every call, so the report button always carries the ids of
        // the image now shown; reviewId may stay null.
        binding.overflowMenuButton.setOnClickListener(
            BelvaTiaClickListener(this, review?.reviewId ?: domain?.reviewId, carouselData.productCode,
                carouselData.productName, review?.sourceName ?: domain?.sourceName.orEmpty())
        )
    }

    /**
     * reviewId is the only nullable argument; the email comes from userRepository at the moment
     * the sheet opens.
     */
    fun openReportReview(reviewId: String?, productCode: String, productName: String, sourceName: String) {
        ReportReviewBottomSheetFragment
            .newInstance(reviewId, productCode, productName, userRepository.userUnmaskedEmail, sourceName)
            .show(supportFragmentManager, "ReportReviewBottomSheetFragment")
    }
}
