/*
 * Shows a paged list of reviews for a product or a seller, with a rating summary, filter tabs and
 * a photo carousel. The injected presenter drives the screen through the ReviewsStoreConfigView
 * callbacks: showSummary handles the idle, success, empty, error and loading states, setFilterTags
 * fills the tabs, and showRatings fills the photo module and runs any pending scroll. Intent
 * extras supply the product code and name, page size, review type, optional detail data and
 * optional preselected review. onCreate wires the list, scroll listener and tabs before it asks
 * the presenter for data. Reporting a review either opens the report sheet directly or goes
 * through a login screen whose result reopens the sheet.
 */
package talbetra.com.napps.review.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.core.util.CurrentCampaign
import br.com.talbetra.feature_report_review.presentation.ReportReviewBottomSheetFragment
import br.com.talbetra.model.config.StoreConfig
import br.com.talbetra.ui.custom.customview.NStyleToolbar
import br.com.talbetra.ui.custom.manager.PropertiesManager
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.emptyview.EmptyView
import br.com.talbetra.user.UserRepository
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.shoestock.R
import app.binding.ReviewRatingsBinding
import br.com.talbetra.reviews.views.ReviewsType
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.pdp.telneto.ReviewsWithPhotosPdpModule
import talbetra.com.napps.pdp.domain.ReviewsDetailDomain
import talbetra.com.napps.customviews.customtab.CustomTabBar
import talbetra.com.napps.belvatia.presentation.BelvaTiaActivity
import talbetra.com.napps.belvatia.presentation.ReviewCarouselData
import talbetra.com.napps.login.ChooseLoginActivity_
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import reviewfilter.ReviewFilter
import reviewfilter.ReviewsScrollListener
import app.reviews.BelvaTiaImage
import app.reviews.ReviewState
import app.review.mapper.EmptyViewRetryAction
import app.review.mapper.ReviewAdapter
import app.review.mapper.ReviewTypeSelectedHandler
import app.review.mapper.ReviewsContract
import app.review.mapper.ReviewsStoreConfigView
import app.util.CustomerPreferences

class ReviewsActivity : AppCompatActivity(), ReviewsStoreConfigView {

    /**
     * Each lookup that finds no view leaves the run block early and falls through to the throw;
     * missingId then still holds the id that failed.
     */
    private val binding by lazy<ReviewRatingsBinding>(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.reviews_activity, null, false)
        // Holds the id being looked up so that a missing view can be named in the exception
        var missingId = R.id.collapsing_toolbar
        // return@run exits only this block, while return@lazy hands the finished binding out of
        // the lazy initializer, so the throw below runs only after a failed lookup.
        run {
            val collapsingToolbar =
                ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, missingId) ?: return@run
            missingId = R.id.product_list_container
            val productListContainer =
                ViewBindings.findChildViewById<CoordinatorLayout>(view, missingId) ?: return@run
            missingId = R.id.review_appbar
            val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, missingId) ?: return@run
            missingId = R.id.review_loading_more
            val loadingMore = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.review_ops
            val emptyView = ViewBindings.findChildViewById<EmptyView>(view, missingId) ?: return@run
            missingId = R.id.review_progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run
            missingId = R.id.review_ratings_module
            val ratingsModule =
                ViewBindings.findChildViewById<ReviewRatingsModule>(view, missingId) ?: return@run
            missingId = R.id.review_recycler
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.review_tabs
            val commentariesModule =
                ViewBindings.findChildViewById<CustomTabBar>(view, missingId) ?: return@run
            missingId = R.id.review_toolbar
            val toolbar = ViewBindings.findChildViewById<NStyleToolbar>(view, missingId) ?: return@run
            missingId = R.id.reviews_with_photos_module
            val reviewsWithPhotosModule =
                ViewBindings.findChildViewById<ReviewsWithPhotosPdpModule>(view, missingId) ?: return@run
            return@lazy ReviewRatingsBinding(
                view as ConstraintLayout,
                collapsingToolbar,
                productListContainer,
                appBar,
                loadingMore,
                emptyView,
                progressBar,
                ratingsModule,
                recyclerView,
                commentariesModule,
                toolbar,
                reviewsWithPhotosModule
            )
        }
        // For example, if the recycler is absent, the message ends with the resource name of
        // review_recycler.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    private val prefs: Prefs_ by inject()
    /**
     * parametersOf(this) passes this activity to the presenter's definition, which lets the
     * presenter call back into the view methods here.
     */
    internal val presenter: ReviewsContract.Presenter by inject {
        parametersOf(this)
    }
    private val userRepository: UserRepository by inject()
    /**
     * It is registered as a property initializer, so registration happens before the activity
     * starts, as the Activity Result API requires.
     */
    internal val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            // Any result other than RESULT_OK closes the whole reviews screen.
            finish()
        } else {
            // A missing extra becomes an empty string instead of null.
            showReportDialog(
                result.data?.getStringExtra("REVIEW_ID_EXTRA").orEmpty(),
                result.data?.getStringExtra("PRODUCT_CODE_EXTRA").orEmpty(),
                result.data?.getStringExtra("PRODUCT_NAME_EXTRA").orEmpty(),
                result.data?.getStringExtra("REVIEW_SOURCE_EXTRA").orEmpty())
        }
    }

    /**
     * The first callback handles a report request and the second a tap on a review image.
     */
    internal val adapter by lazy {
        ReviewAdapter(
            { reviewId, productCode, productName, sourceName ->
                if (presenter.hasMoreReviews()) {
                    showReportDialog(reviewId, productCode, productName, sourceName)
                } else {
                    // The four review values ride on the login intent under the same keys that the
                    // loginLauncher callback reads back.
                    val intent = ChooseLoginActivity_.ChooseLoginActivityBuilder(this).get()
                    intent.putExtra("REVIEW_ID_EXTRA", reviewId)
                    intent.putExtra("PRODUCT_CODE_EXTRA", productCode)
                    intent.putExtra("PRODUCT_NAME_EXTRA", productName)
                    intent.putExtra("REVIEW_SOURCE_EXTRA", sourceName)
                    loginLauncher.launch(intent, null)
                }
            },
            { position, review, _, _ ->
                openBelvaTia(position, review.images.map { BelvaTiaImage(it, reviewDescription = review) })
            }
        )
    }

    internal val pageSize by lazy {
        // Falls back to 10 reviews per page when the extra is absent.
        intent.getIntExtra("SIZE_PAGE_REVIEW_EXTRA", 10)
    }

    private val productName by lazy {
        intent.getStringExtra("NAME_PRODUCT_EXTRA").orEmpty()
    }

    internal val productCode by lazy {
        intent.getStringExtra("CODE_PRODUCT_EXTRA").orEmpty()
    }

    /**
     * -1 means no scroll is pending; onCreate sets it from the intent and showRatings uses it
     * once.
     */
    private var selectedReviewId: Int = -1

    internal val reviewType by lazy {
        // REVIEW_TYPE must be present as a ReviewsType; otherwise the cast throws on first access,
        // at the latest in onCreate.
        intent.getSerializableExtra("REVIEW_TYPE") as ReviewsType
    }

    private val layoutManager by lazy {
        LinearLayoutManager(this)
    }

    internal val scrollListener by lazy {
        // The listener calls moveMoreAction with a page number, and the presenter loads that page
        // at pageSize for the same product code and review type.
        ReviewsScrollListener(
            layoutManager,
            moveMoreAction = { page ->
                presenter.loadReviewsPage(productCode, pageSize, page, reviewType)
            }
        )
    }

    private val reviewsDetail by lazy {
        // The nullable cast gives null when the extra is absent, and the PRODUCT branch of
        // showSummary then skips setReviewsDetail.
        intent.getSerializableExtra("REVIEWS_DETAIL_DOMAIN") as ReviewsDetailDomain?
    }

    /**
     * Assigned only in showRatings.
     */
    private lateinit var carouselImages: List<BelvaTiaImage>

    private fun openBelvaTia(position: Int, imageList: List<BelvaTiaImage>) {
        val intent = Intent(this, BelvaTiaActivity::class.java).apply {
            // ReviewCarouselData bundles the start position, the images and the product's code and
            // name under the "item_data" key.
            putExtra(
                "item_data",
                ReviewCarouselData(
                    position,
                    imageList,
                    productCode,
                    productName
                )
            )
        }
        startActivity(intent)
    }

    override fun setFilterTags(reviews: List<String>) {
        // An empty list leaves the tab bar untouched.
        if (reviews.isNotEmpty()) {
            binding.commentariesModule.setupTabs(reviews)
        }
    }

    override fun showRatings(carouselImageList: List<BelvaTiaImage>) {
        binding.photosModule.visibility = View.VISIBLE
        carouselImages = carouselImageList
        binding.photosModule.setupReviewImages(carouselImages) {
            openBelvaTia(it, carouselImageList)
        }
        // If a review was preselected, the app bar collapses so the list is in view, and the list
        // scrolls that adapter position to the top. For example, REVIEW_ID_SELECTED 3 puts item 3
        // at offset 0. The reset to -1 stops later calls from scrolling again.
        if (selectedReviewId != -1) {
            binding.appBar.setExpanded(false)
            layoutManager.scrollToPositionWithOffset(selectedReviewId, 0)
            selectedReviewId = -1
        }
    }

    override fun getStoreConfig(): StoreConfig {
        // The !! throws if the application has no store config.
        return CustomApplication.getInstance().storeConfig!!
    }

    override fun showSummary(viewState: ReviewState) {
        when (viewState) {
            is ReviewState.Idle -> {
                binding.progressBar.show()
                binding.title.hide()
            }
            is ReviewState.Success -> {
                binding.run {
                    progressBar.hide()
                    adapter.reviewType = reviewType
                    // The page's reviews are appended to those already held, so each loaded page
                    // extends the list, and the full redraw shows them.
                    adapter.reviews.addAll(viewState.data.reviews)
                    adapter.notifyDataSetChanged()
                    adapter.productCode = viewState.data.productCode
                    adapter.productName = productName
                    ratingsModule.run {
                        visibility = View.VISIBLE
                        // The product summary comes from the intent's detail data, and the seller
                        // summary comes from the loaded response.
                        when (reviewType) {
                            is ReviewsType.PRODUCT -> reviewsDetail?.let { setReviewsDetail(it) }
                            is ReviewsType.SELLER -> showSellerSummary(viewState.data)
                        }
                    }
                    // Filter tabs are shown only for products, matching onCreate, where only
                    // PRODUCT fetches the available tabs.
                    when (reviewType) {
                        is ReviewsType.PRODUCT -> commentariesModule.show()
                        is ReviewsType.SELLER -> commentariesModule.hide()
                    }
                    title.hide()
                    scrollListener.loading = true
                    // The photo-only subset goes back to the presenter separately from the full
                    // review list.
                    presenter.showReviewDetails(viewState.dataOnlyWithPhotos)
                }
            }
            is ReviewState.Empty -> binding.title.show()
            is ReviewState.Error ->
                binding.run {
                    progressBar.hide()
                    val errorView = emptyView.bind(R.string.ops_title, R.string.network_error)
                    errorView.show()
                    errorView.setImage(br.com.talbetra.di.R.drawable.icon_ops)
                    // The retry action gets both the error view and this activity.
                    errorView.setAction(R.string.try_again, 0, EmptyViewRetryAction(errorView, this@ReviewsActivity))
                }
            is ReviewState.Loading -> {
                binding.progressBar.hide()
                binding.title.hide()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first read of binding inflates the layout, so every later binding access reuses
        // those views.
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = getString(R.string.review_title_toolbar)
        }

        val secondaryColor = PropertiesManager
            .getsInstance(this)
            .getPropertyColor("secondaryColor")

        window.statusBarColor = secondaryColor

        // The adapter, layout manager and scroll listener are attached before any load request, so
        // the first page's results have a list to land in.
        binding.recyclerView.run {
            adapter = this@ReviewsActivity.adapter
            layoutManager = this@ReviewsActivity.layoutManager
            addOnScrollListener(scrollListener)
        }

        binding.commentariesModule.setOnTabSelectedListener(ReviewTypeSelectedHandler(this))

        // This is read before the load requests below, so showRatings can use it when the data
        // arrives.
        selectedReviewId = intent.getIntExtra("REVIEW_ID_SELECTED", -1)

        // Only SELLER requests the first page, with all commentaries. PRODUCT first looks up the
        // filter tabs that have reviews.
        if (reviewType is ReviewsType.SELLER) {
            presenter.reloadReviews(productCode, pageSize, reviewType, ReviewFilter.ALL_COMMENTARIES)
        } else {
            presenter.getAvailableReviews(productCode)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's held reviews are cleared only after the activity's own teardown.
        presenter.clearReviews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // A screen view is logged on every resume. The path is built from the product code: code
        // 123 gives "/pdp?sku=123/review".
        BaseAnalytics.screenViewForNoBasedClass(
            prefs.uuid().getOr(""), CustomerPreferences.slugify(userRepository.city, userRepository.uf), "avaliacao",
            userRepository.currentPostalCode, CurrentCampaign.instance.currentCampaign,
            "", "", "", "", userRepository.cnpj, userRepository.gender,
            prefs.uuid().getOr(""), "", String.format("/pdp?sku=%s/review", productCode), "ReviewsActivity",
            System.currentTimeMillis()
        )
    }

    fun showReportDialog(reviewId: String, reviewer: String, comment: String, source: String) {
        // The user's unmasked email is added to the review values, and the sheet is shown under a
        // fixed fragment tag.
        ReportReviewBottomSheetFragment
            .newInstance(reviewId, reviewer, comment, userRepository.userUnmaskedEmail, source)
            .show(supportFragmentManager, "ReportReviewBottomSheetFragment")
    }
}
