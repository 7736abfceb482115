/*
 * Shows a product's reviews as a paged list with a rating summary, a full-screen image carousel
 * and a supplier logo footer. onCreate sets up the toolbar, status bar, list and carousel, then
 * asks the injected presenter for the first page and the footer image. The presenter answers
 * through render, showFooter, hideFooter and back. Later pages are requested from the
 * ScrollEndless callback with the page number it supplies. Back and the toolbar home button close
 * an open carousel before leaving the screen.
 */
package br.com.talbetra.reviews.views

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.reviews.R
import br.com.talbetra.reviews.ScrollEndless
import br.com.talbetra.reviews.databinding.ReviewsActivityBinding
import br.com.talbetra.reviews.views.detail.domain.ReviewViewModel
import br.com.talbetra.reviews.views.detail.domain.ViewState
import br.com.talbetra.reviews.views.detail.presentation.ReviewView
import br.com.talbetra.reviews.views.detail.presentation.ReviewsPresenter
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.isVisible
import br.com.talbetra.ui.show
import br.com.talbetra.ui.custom.manager.PropertiesManager

import com.bumptech.glide.Glide


import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ReviewsActivity : AppCompatActivity(R.layout.reviews_activity), ReviewView {

    /**
     * An empty string is used when the extra is absent, and that value is passed unchanged to
     * showFooterImage.
     */
    private val logoUrl by lazy { intent.getStringExtra("LOGO_PROVIDER_EXTRA") ?: "" }

    /**
     * The page size defaults to 10 and feeds both the presenter's construction and every page
     * request.
     */
    private val sizePage by lazy { intent.getIntExtra("SIZE_PAGE_REVIEW_EXTRA", 10) }

    /**
     * Bound on first use, after onCreate has set the content view.
     */
    private val binding by lazy {
        // getChildAt(0) is the root view that the layout-id constructor inflated from
        // reviews_activity.
        ReviewsActivityBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    private val linearLayoutManager by lazy { LinearLayoutManager(this) }

    private val scrollEndless by lazy {
        // The lambda reads codeProduct, sizePage and reviewType when a page is requested, so later
        // pages use the same product and type as the first load.
        ScrollEndless(linearLayoutManager) { page ->
            presenter.updateReview(codeProduct, page, sizePage, reviewType)
        }
    }

    private val viewPagerAdapter by lazy { ReviewImagesViewPager(supportFragmentManager, 1) }

    private val reviewsAdapter by lazy {
        // An image tap passes the tapped index and the review's image list, opens the carousel at
        // that index and sends a click event.
        ReviewAdapter { pos: Int, data: List<Pair<String, String>> ->
            openCarousel(pos, data)
            BaseAnalytics.sendAnalytics {
                ga { click { category = "App - Produto"; label = "review_imagem" } }
            }
        }
    }

    /**
     * Forwards every pager callback to the indicator so it follows swipes; it is registered in
     * setupCarouselImage.
     */
    private val pageChange = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            binding.imageCarouselIndicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            binding.imageCarouselIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            binding.imageCarouselIndicator.onPageSelected(position)
        }

    }

    internal val codeProduct by lazy { intent.getStringExtra("CODE_PRODUCT_EXTRA") ?: "" }

    /**
     * The cast throws if the REVIEW_TYPE extra is missing or has another type, which first happens
     * when onCreate reads it.
     */
    internal val reviewType by lazy { intent.getSerializableExtra("REVIEW_TYPE") as ReviewsType }

    /**
     * The presenter receives this activity as its view, together with the page size.
     */
    internal val presenter: ReviewsPresenter by inject {
        parametersOf(this@ReviewsActivity, sizePage)
    }

    private fun openCarousel(position: Int, data: List<Pair<String, String>>) {
        // The data is set before currentItem, so the position indexes into the new image list.
        viewPagerAdapter.setData(data)
        binding.imageCarouselViewpage.currentItem = position
        binding.imageCarousel.show()
    }

    private fun setupCarouselImage() {
        binding.imageCarouselViewpage.adapter = viewPagerAdapter
        binding.imageCarouselClose.setOnClickListener {
            binding.imageCarousel.hide()
        }
        binding.imageCarouselIndicator.setViewPager(binding.imageCarouselViewpage)
        binding.imageCarouselViewpage.addOnPageChangeListener(pageChange)
        // Tapping the carousel background hides it, the same as the close button.
        binding.imageCarousel.setOnClickListener {
            binding.imageCarousel.hide()
        }
    }

    private fun setupRecyclerView() {
        with(binding.reviewRecycler) {
            adapter = reviewsAdapter
            layoutManager = linearLayoutManager
            addOnScrollListener(scrollEndless)
        }

    }

    /**
     * The order of steps is: hide the loaders, give the reviews to the adapter, refresh the rating
     * summary, then call addedItem on the scroll listener.
     */
    private fun showContainer(model: ReviewViewModel) {
        binding.reviewProgressBar.hide()
        reviewsAdapter.setData(model.reviews)
        binding.reviewRatingSummary.review()
                .addRating(model.rating, model.quantity)
                .hideArrow()
        binding.reviewLoadingMore.hide()
        scrollEndless.addedItem()
    }

    private fun showError() {
        binding.reviewProgressBar.hide()
        binding.reviewOps.bind(R.string.ops_title, R.string.network_error)
            .apply {
                show()
                setImage(R.drawable.icon_ops)
                // Retry hides the error panel and reloads through getReviews, not updateReview.
                setAction(R.string.try_again, 0) {
                    hide()
                    presenter.getReviews(codeProduct, sizePage, reviewType)
                }
            }
    }

    private fun showLoader() {
        binding.reviewProgressBar.show()
        binding.reviewLoadingMore.hide()
    }

    private fun showMoreItemLoading() {
        binding.reviewLoadingMore.show()
    }

    private fun statusBarSetup() {
        val statusBarColor = PropertiesManager.getsInstance(this).getPropertyColor("secondaryColor")
        window.statusBarColor = statusBarColor
    }

    private fun toolbarSetup() {
        setSupportActionBar(binding.reviewToolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.review_title_toolbar)
        }
    }

    override fun back() {
        onBackPressed()
    }

    override fun hideCarouselImage() {
        binding.imageCarousel.hide()
    }

    override fun hideFooter() {
        binding.reviewSupplierImageView.hide()
    }

    /**
     * While the carousel is visible, back only closes it and the activity stays open.
     */
    override fun onBackPressed() {
        if (binding.imageCarousel.isVisible()) {
            hideCarouselImage()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbarSetup()

        statusBarSetup()

        setupRecyclerView()

        setupCarouselImage()

        // Only the first request is made here; further pages come through scrollEndless.
        presenter.apply {
            getReviews(codeProduct, sizePage, reviewType)
            showFooterImage(logoUrl)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar up arrow goes through onBackPressed, so it also closes an open carousel
        // first.
        return when (id) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter drops its view when the screen is destroyed.
        presenter.unBindView()
    }

    override fun onResume() {
        super.onResume()
        BaseAnalytics.sendAnalytics {
            ga {
                screenView { screenName = analyticsReviewScreenview(codeProduct) }
            }
        }
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading -> showLoader()
            is ViewState.Success -> showContainer(viewState.data)
            is ViewState.MoreItemLoading -> showMoreItemLoading()
            is ViewState.Error -> showError()
            is ViewState.Empty -> {
                binding.reviewProgressBar.hide()
                binding.reviewLoadingMore.hide()
            }
        }
    }

    override fun showFooter(urlImage: String) {
        binding.reviewSupplierImageView.show()
        // The footer is made visible before Glide loads the URL into it.
        Glide.with(this).load(urlImage).into(binding.reviewSupplierImageView)
    }
}
