/*
 * onCreate inflates the binding and wires the attribute modal, both buy buttons, scroll, seller,
 * personalization, postal code and shipping listeners. It then asks the presenter for content and
 * for the product named by the intent. The presenter answers through the ProductView callbacks
 * below. These fill binding modules and keep the current product, the chosen and fallback SKU and
 * the personalization list in fields. The buy flow reads those fields: addCart opens the attribute
 * modal, and a personalization result adds sku, else fallbackSku, to the cart. The dressing room
 * manager is unbound on every pause and asked again on resume.
 */
package talbetra.com.napps.pdp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.ProductDetailBinding
import app.deeplink2.openCart
import app.di.service.ServiceLocator
import app.deeplink2.openPlayStore
import app.pdp.listeners.ClickActionListener
import app.pdp.listeners.FreeGiftClickListener
import app.pdp.listeners.LocalDataLoadAction
import app.pdp.listeners.OpenOtherOffersAction
import app.pdp.listeners.OpenRegulationsAction
import app.pdp.listeners.OpenSizeInfoTagAction
import app.pdp.listeners.PersonalizationResetHandler
import app.pdp.listeners.ProductInteraction
import app.pdp.listeners.ProductView
import app.productimage.ProductZoomPagerAdapter
import app.reviews.BelvaTiaImage
import app.shipping2.ShippingBottomSheet
import app.pdp.listeners.ShippingResultHandler
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.model.domain.onsite.OnSiteConfigDomain
import br.com.talbetra.postalcode.update.ClickDispatchListener
import br.com.talbetra.model.domain.stamp.StampDomain
import br.com.talbetra.questionsanswers.ClickDispatcher
import br.com.talbetra.questionsanswers.ask.model.ProductQuestionData
import br.com.talbetra.questionsanswers.model.QuestionsDetailDomain
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.shoestock.R
import app.pdp.attributes.AttributeModal
import app.torderel.show
import app.pdp.attributes.ProductCallback
import app.pdp.listeners.PersonalizationLauncher
import app.pdp.listeners.SellerPageBottomSheet
import app.pdp.listeners.ShippingRegulationsAction
import app.updatenotice.RecommendUpdateDialog
import app.util.ScrollVisibilityListener
import br.com.talbetra.weltalor.domain.model.WeltaLorVersion
import br.com.talbetra.weltalor.presentation.ui.WeltaLorContract
import br.com.talbetra.wishlist.add.WishListAddContract
import io.reactivex.Observable
import org.koin.core.parameter.parametersOf
import rx.subscriptions.CompositeSubscription
import talbetra.com.napps.attributes.ProductSkuWrapper
import talbetra.com.napps.belvatia.presentation.BelvaTiaActivity
import talbetra.com.napps.belvatia.presentation.ReviewCarouselData
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.core.getFirstItemDordeTro
import talbetra.com.napps.core.isAvailable
import talbetra.com.napps.core.priceFormat
import talbetra.com.napps.freegift.model.FreeGift
import talbetra.com.napps.model.pdp.ProductPersonalizationDomain
import talbetra.com.napps.pdp.domain.ImagesDomain
import talbetra.com.napps.pdp.domain.ParentDomain
import talbetra.com.napps.pdp.domain.PriceDomain
import talbetra.com.napps.pdp.domain.ProductDomain
import talbetra.com.napps.pdp.domain.ReviewDomain
import talbetra.com.napps.pdp.domain.ReviewsDetailDomain
import talbetra.com.napps.review.presentation.ReviewsActivity
import br.com.talbetra.reviews.views.ReviewsType
import talbetra.com.napps.pdp.domain.SellerDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.pdp.domain.TemplateAttributeDomain
import talbetra.com.napps.personalizations.usecase.model.PersonalizationDomain

/**
 * Product detail screen, opened with the extras "mProductCode", "mSellerId" and "REVIEW_TYPE".
 * Inflates activity_product_detail through ProductDetailBinding, loads the product through the
 * ProductInteraction presenter Koin hands out for this view, and shows it in the layout's modules.
 * Holds the state its listeners and dispatchers read: the seller sheet, the attribute modal, the
 * chosen personalization and the launchers for the screens it opens for a result.
 */
class ProductDetailActivity : BaseActivity(), ProductView, WeltaLorContract.View {

    lateinit var binding: ProductDetailBinding

    /**
     * Built on first use, with this page passed as its view parameter.
     */
    val presenter: ProductInteraction by lazy(ProductInteractionListenerProvider(this, null) { parametersOf(this) })

    /**
     * Used only to load the client segmentation image.
     */
    private val imageUtils by lazy(ImageUtilsProvider(this, null, null))

    var shippingFragment: ShippingBottomSheet? = null

    /**
     * Replaced on every showSellerInfo call with a fresh sheet carrying that seller's id.
     */
    var sellerFragment: SellerPageBottomSheet? = null

    /**
     * Null until onCreate builds it, so any calls made through ?. before then do nothing.
     */
    var attributeModal: AttributeModal? = null

    /**
     * Replaced by showCustomization and by the personalization result, and passed to addToCart
     * together with the SKU.
     */
    var personalizationList: List<ProductPersonalizationDomain> = emptyList()

    /**
     * Written by showReviewsSummary and by onReviewsLoaded.
     */
    var reviewsDetails: ReviewsDetailDomain? = null

    /**
     * Null until showProductDetails runs. onResume, showImages, showParent and showQuestions read
     * it and fall back or skip while it is null.
     */
    var product: ProductDomain? = null

    /**
     * The property's default setter would compile to the same JVM signature as the
     * setSelectedParent override below, so it gets another JVM name.
     */
    @set:JvmName("assignSelectedParent")
    var selectedParent: ParentDomain? = null

    /** The SKU chosen on the page, and the one shown while none is chosen. */
    var sku: SkuDomain? = null

    /**
     * Filled by showSkuDetails. hasStock and addToCart use it while no SKU has been chosen.
     */
    var fallbackSku: SkuDomain? = null

    /**
     * Filled in showProductDetails. productTypeName below is also read when building the image
     * adapter.
     */
    var departmentName: String = ""

    var productTypeName: String = ""

    var wishListInteractor: WishListAddContract.Interactor? = null

    /** Subscriptions that live as long as the page. */
    val disposableBag = CompositeSubscription()

    val weltaLorPresenter: Lazy<WeltaLorContract.Presenter> =
        lazy(WeltaLorPresenterProvider(this, null) { parametersOf(this) })

    val virtualDressingRoomManager by lazy(VirtualDressingRoomManagerProvider(this, null, null))

    /**
     * Read once in onCreate, to decide whether the in-app update check runs.
     */
    val toggleRepository: ToggleRepository by ServiceLocator.lazyLocator(ToggleRepository::class.java)

    /**
     * Read from the intent on each access. It is empty when the extra is absent, and then that
     * empty code is what gets requested.
     */
    val productSku: String
        get() = intent.getStringExtra("mProductCode") ?: ""

    /**
     * Null when absent, and passed to getProduct as is.
     */
    val sellerId: String?
        get() = intent.getStringExtra("mSellerId")

    /**
     * The personalization screens' result. Besides PersonalizationLauncher's "destination", a buy (RESULT_OK) is
     * CallbackAdapter's product page case: the returned personalizations are kept and shown, and the flow goes on,
     * adding the chosen size to the cart with them.
     */
    val postalCodeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            PersonalizationLauncher(this).onActivityResult(result)
            // Only a confirmed result restores personalizations and adds to the cart. Any other
            // result code leaves the page as it was.
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.extras?.let {
                    @Suppress("UNCHECKED_CAST")
                    personalizationList = (it.getSerializable("PERSONALIZATION") as? ArrayList<ProductPersonalizationDomain>).orEmpty()
                    binding.personalizationViewModule.applyValues(it.getString("NOME_CAMISA"), it.getString("NUMERO_CAMISA"), true)
                }
                // This runs even when the result has no extras, in which case the earlier
                // personalizationList is sent.
                binding.buyButtonModule.addToCart(sku ?: fallbackSku, personalizationList)
            }
        }

    /** As on the seller page, the result of a product or seller page opened from here (its destination) is handed on. */
    val reviewLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { setResult(it.resultCode, it.data) }

    val belvaTiaLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { setResult(it.resultCode, it.data) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before init runs.
        binding = ProductDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        attributeModal = AttributeModal(this).also { modal ->
            // A colour chosen in the modal loads its product, which the page shows; a size is the page's sku.
            Observable.create<ProductSkuWrapper> { AttributeModal.SkuObserver.attachListener(modal, it) }.subscribe {
                // An empty sku string means only a colour was picked, so that product is loaded.
                // Otherwise the chosen size becomes the page's SKU.
                if (it.sku.sku.isEmpty()) presenter.showProduct(it.product) else showChosenSku(it.sku)
                // A colour pick clears the modal's selection (null), while a size pick keeps that
                // SKU selected.
                modal.setSelectedSku(it.sku.takeIf { chosen -> chosen.sku.isNotEmpty() })
            }
            modal.bindBuyButton(null)
            // A buy-and-take item added to the cart opens its sheet, as on the personalization screen.
            modal.itemClosenessAction = { supportFragmentManager.show(this, true, it) }
            modal.setAddBuyListener(object : ProductCallback {
                override fun onSkuChanged(sku: SkuDomain) = presenter.showVideo(sku.sku)
                // Reloads the same product and seller that onCreate requested.
                override fun onRefresh() = presenter.getProduct(productSku, sellerId)
            })
        }
        // Both buy buttons go through addCart, so any buy starts by opening the attribute modal.
        binding.buyButtonModule.setOnAvailableClick(::addCart)
        binding.secondBuyButtonModule.setOnAvailableClick(::addCart)
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(
            ScrollVisibilityListener(binding.secondBuyButtonModule, binding.frameLayout, binding.scrollView, this))
        // A single handler instance serves both the seller view and the personalization module.
        val resetHandler = PersonalizationResetHandler(this)
        binding.sellerView.listener = resetHandler
        binding.personalizationViewModule.setListener(resetHandler)
        binding.postalCodeModule.bind(supportFragmentManager, pageLocation())
        shippingFragment = ShippingBottomSheet()
        val shippingHandler = ShippingResultHandler(this)
        // Shipping results from the buy box go to the handler. The subscription sits in
        // disposableBag and is cleared in onDestroy.
        disposableBag.add(binding.buyBoxModule.shippingSubject.subscribe { shippingHandler(it) })
        binding.buyBoxModule.showAnotherTitleView().setSeeMoreClick(OpenOtherOffersAction(this))
        binding.skuCouponCheckView.onLearnMoreSelected(OpenRegulationsAction(this))
        binding.sizeChartModule.setOnClickListener(ClickDispatchListener(this, 12))
        // As on the product list and the home, the update check sits behind the weltaLor toggle.
        if (toggleRepository.weltaLor()) {
            // The provider is invoked to get the controller, and checkForUpdate then runs with
            // this page as its activity.
            InAppUpdateControllerProvider(this, null, null)().checkForUpdate(this, LocalDataLoadAction(this))
        }
        // Content is shown before the product request starts.
        presenter.showContent()
        presenter.getProduct(productSku, sellerId)
    }

    /** The one dressing room manager answers for the page in front: a page back in front asks again for its product. */
    override fun onResume() {
        super.onResume()
        // Before the first product has loaded, nothing is asked.
        product?.let { virtualDressingRoomManager.checkIfProductHaveVirtualDressingRoom(it.product, OpenSizeInfoTagAction(this)) }
    }

    override fun onPause() {
        // Unbound before super.onPause, so the manager stops answering this page while another
        // page may be in front.
        virtualDressingRoomManager.unbind()
        super.onPause()
    }

    override fun onDestroy() {
        // The presenter is unbound before the page's own subscriptions are cleared.
        presenter.unbind()
        disposableBag.clear()
        super.onDestroy()
    }

    override fun showLoading() {
        // While loading, both the error view and the content are hidden. hideLoading only brings
        // back the content.
        binding.emptyView.hide()
        binding.scrollView.hide()
    }

    override fun hideLoading() {
        binding.scrollView.show()
    }

    override fun showTitle(title: String?) {
        setTitle(title)
    }

    override fun showMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showProductDetails(product: ProductDomain) {
        // Stored first, because later callbacks read this field: showImages for the video,
        // showParent for the parents, and onResume and showQuestions for the dressing room.
        this.product = product
        departmentName = product.department.name
        productTypeName = product.productType.name
        setTitle(product.name)
        attributeModal?.showProduct(product)
        binding.guaranteeModule.bindProduct(product)
        // The lambda captures this product, so the size chart shows the latest product passed
        // here.
        attributeModal?.sizeChartAction = { binding.sizeChartModule.setProduct(product) }
        binding.sizeChartModule.updateVisibility(product)
        binding.productDordeTroModule.lifecycle = lifecycle
        binding.productDordeTroModule.bindProduct(product.getFirstItemDordeTro()) { openCart(this) }
    }

    override fun showImages(productImages: ImagesDomain) {
        // A new adapter is built on each call. It reads productTypeName and product?.videoUrl,
        // which stay empty and null unless showProductDetails has run before.
        binding.viewPager.adapter = ProductZoomPagerAdapter(supportFragmentManager, lifecycle).apply {
            images = productImages.details
            imageZoomList = ArrayList(productImages.zooms)
            sku = productSku
            productType = productTypeName
            videoUrl = product?.videoUrl
        }
        // The empty tab configuration makes the tabs only mirror the pages, with no titles.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
    }

    override fun showSkuImages(sku: SkuDomain) {
        binding.attributeSelectedItemView.showSku(sku)
    }

    override fun setSelectedParent(parentDomain: ParentDomain) {
        selectedParent = parentDomain
    }

    override fun showParent(parent: ParentDomain) {
        // Shows the loaded product's parents, or just this one while no product is stored. The
        // click handler does nothing.
        binding.attributeSelectedItemView.showParents(product?.parents ?: listOf(parent)) { }
    }

    override fun showSkuSelection(sku: SkuDomain) {
        // hasStock and addToCart read this field; both buy buttons get the same SKU.
        this.sku = sku
        binding.buyButtonModule.setSku(sku)
        binding.secondBuyButtonModule.setSku(sku)
    }

    /** The page follows a size chosen in the attribute modal, as the presenter shows its first sku. */
    private fun showChosenSku(sku: SkuDomain) {
        // This mirrors the presenter's own SKU steps, ending with the seller info for the selected
        // parent.
        showSkuImages(sku)
        showSkuInfo(sku)
        showSkuPrice(sku)
        presenter.showSku(sku)
        presenter.showSelectedSku(sku)
        showSkuSelection(sku)
        // Runs only once setSelectedParent has stored a parent, and it reads the SKU's first
        // price, so that list must not be empty.
        selectedParent?.let { showSellerInfo(sku, it, sku.prices[0].seller) }
    }

    override fun showSkuDetails(skuSelected: SkuDomain) {
        // Only stored here. It is used by hasStock and addCart until a SKU is chosen.
        fallbackSku = skuSelected
    }

    override fun showSkuInfo(sku: SkuDomain) {
        binding.lanleRoModule.bindSku(sku)
        binding.buyBoxPromotionModule.loadPromotions(sku)
    }

    override fun showSkuPrice(selectedSku: SkuDomain) {
        binding.priceModule.loadSku(selectedSku)
        binding.installmentsModule.loadInstallments(selectedSku)
        binding.previewInstallmentModule.updateSku(selectedSku)
    }

    override fun showPrice(price: PriceDomain) {
        binding.priceModule.setSalePrice(price.priceFormat())
    }

    override fun showDescription(description: String) {
        binding.priceModule.showPriceOnly(description)
    }

    override fun showAttribute(label: String?, value: String) {
        binding.attributeSelectedItemView.mProductSelectedLabel.text = label
        binding.attributeSelectedItemView.mProductSelectedValue.text = value
    }

    override fun showSnackbar(message: String?) {
        // A null or empty message shows nothing.
        if (!message.isNullOrEmpty()) Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    override fun showSellerInfo(sku: SkuDomain, parent: ParentDomain, seller: SellerDomain?) {
        sellerFragment = SellerPageBottomSheet().apply {
            // The seller's string id becomes an int: "123" gives 123, while a missing or
            // non-numeric id gives 0.
            arguments = Bundle().apply { putInt("SELLER_ID", seller?.id?.toIntOrNull() ?: 0) }
        }
        binding.buyBoxModule.updateSku(sku)
    }

    override fun showSeller(seller: SellerDomain?) {
        binding.sellerView.bindSeller(seller)
    }

    override fun hideSellerInfo() {
        binding.personalizationViewModule.hide()
    }

    /** Called right after showCustomization with the sku the personalization was found for (the chosen size, else the first). */
    override fun showSkuAvailability(sku: SkuDomain) {
        binding.inStockView.checkStock(sku)
        binding.personalizationViewModule.sku = sku
    }

    /**
     * Uses the chosen SKU, else the fallback. With neither, the answer is false.
     */
    override fun hasStock(): Boolean = (sku ?: fallbackSku)?.isAvailable() == true

    override fun showEmptyState() {
        binding.buyButtonModule.showAvailable()
        binding.secondBuyButtonModule.showAvailable()
    }

    override fun hideRecommendations() {
        binding.buyButtonModule.showUnavailable()
        binding.secondBuyButtonModule.showUnavailable()
    }

    override fun showDiscount(percentage: Int, calculatedPrice: Float) {
        // The rating bar takes calculatedPrice, and the text shows the percentage in parentheses,
        // e.g. 15 gives "(15)".
        binding.ratingBar.rating = calculatedPrice
        binding.secondTextView.text = "($percentage)"
        binding.constraintLayout.show()
    }

    override fun hideDiscount() {
        binding.constraintLayout.hide()
    }

    override fun showReviewsSummary(reviews: ReviewsDetailDomain) {
        reviewsDetails = reviews
        // Feeds the average and the review count to the summary view.
        binding.ratingSummaryView.pdp().addRating(reviews.rating.average, reviews.numberOfReviews)
        binding.telneToModule.setupAttributesReview(reviews)
    }

    override fun showReviews(reviewList: List<ReviewDomain>, reviewsSummary: ReviewsDetailDomain) {
        binding.secondConstraintLayout.show()
        // Clicking a review opens ReviewsActivity with this call's summary and the clicked review.
        binding.reviewCommentsModule.showReviews(reviewList) { onReviewsLoaded(reviewsSummary, it) }
    }

    override fun showEmptyReviews() {
        binding.secondConstraintLayout.hide()
    }

    override fun hideReviews() {
        binding.secondConstraintLayout.hide()
    }

    override fun showRecommendations(imageUrls: List<BelvaTiaImage>) {
        // The tapped image's index opens the carousel at that image. Its result is handed back
        // through belvaTiaLauncher.
        binding.reviewsWithPhotosPdpModule.setupReviewImages(imageUrls) { index ->
            belvaTiaLauncher.launch(Intent(this, BelvaTiaActivity::class.java)
                .putExtra("item_data", ReviewCarouselData(index, imageUrls, productSku, product?.name.orEmpty())))
        }
    }

    override fun hideSizes() {
        binding.reviewsWithPhotosPdpModule.hide()
    }

    override fun showQuestions(questionsDetail: QuestionsDetailDomain, productQuestionData: ProductQuestionData) {
        binding.questionsAnswersModuleView.apply {
            show()
            bind(supportFragmentManager, productQuestionData)
            setAction(questionsDetail, ClickActionListener(this@ProductDetailActivity, this, questionsDetail, 0))
            addFreeFreightInfoTag(ShippingRegulationsAction(this@ProductDetailActivity)::invoke)
        }
        // The dressing room check also runs here, after the questions are shown, and not only on
        // resume.
        product?.let { virtualDressingRoomManager.checkIfProductHaveVirtualDressingRoom(it.product, OpenSizeInfoTagAction(this)) }
    }

    override fun hideQuestions() {
        binding.questionsAnswersModuleView.hide()
    }

    override fun showShippingOptions() {
        binding.shippingCostSimpleModule.show()
    }

    override fun hideShippingOptions() {
        binding.shippingCostSimpleModule.hide()
    }

    override fun showCustomization(
        reviewsDetail: ReviewsDetailDomain?,
        title: String?,
        productImages: ImagesDomain?,
        searchPersonalization: PersonalizationDomain?,
        nsCode: String?,
        productPersonalization: List<ProductPersonalizationDomain>?
    ) {
        // A null list becomes empty and replaces any earlier selection.
        personalizationList = productPersonalization.orEmpty()
        binding.personalizationViewModule.apply {
            this.reviewsDetail = reviewsDetail
            productCode = nsCode
            productName = title.orEmpty()
            productId = productSku
            images = productImages
            personalization = searchPersonalization
            personalizations = searchPersonalization?.personalizationData?.toList()
            selectedPersonalizations = productPersonalization
            sellerId = searchPersonalization?.sellerId.orEmpty()
            onSave = PersonalizationLauncher(this@ProductDetailActivity)::launchPersonalization
            show()
        }
    }

    override fun showOnSiteConfig(onSiteConfig: OnSiteConfigDomain) {
        binding.onSiteButtonView.animateView(
            onSiteConfig.message,
            onSiteConfig.timeToTriggerAnimationInMillis,
            onSiteConfig.durationInMillis
        )
    }

    override fun setFavorite(favorite: Boolean?) {
        // Only true shows the button; false and null both hide it.
        if (favorite == true) binding.onSiteButtonView.show() else binding.onSiteButtonView.hide()
    }

    override fun showGifts(giftTitles: ArrayList<String>, gifts: ArrayList<FreeGift>, sku: SkuDomain) {
        // Each call replaces the previous click listener with one for this SKU's gifts.
        binding.buyBoxPromotionModule.setOnClickListener(FreeGiftClickListener(giftTitles, gifts, this, sku))
    }

    override fun showCustomContent(plainText: String?) {
        binding.fifthTextView.text = plainText
    }

    override fun hideCustomContent() {
        binding.fifthTextView.hide()
    }

    override fun showBuyButton() {
        binding.lorneRelCarousel.show()
    }

    override fun hideBanner() {
        binding.bannerView.hide()
    }

    override fun showTemplateAttributes(templateAttributeList: List<TemplateAttributeDomain>, currentCategoryId: String?) {
        // The presenter passes the sku's long description as the second argument.
        binding.characteristicsContainer.apply {
            attributes = templateAttributeList
            // The container is cleared and rebuilt on every call, so repeated calls leave a single
            // text view. A null category id is passed on as empty.
            removeAllViews()
            addView(NStyleTextView(context, null).apply { text = descriptionText })
            setOnClickListener(ClickDispatcher(this, supportFragmentManager, currentCategoryId.orEmpty()))
        }
    }

    override fun showSlogan(message: String?) {
        binding.textView.text = message
    }

    override fun showNetworkError(messageCode: Int) {
        showOps()
    }

    override fun showOps() {
        // The content is hidden, and the retry action reloads the same product and seller.
        binding.scrollView.hide()
        binding.emptyView.showOpsError()
            .setMessage(R.string.network_error)
            .setAction(R.string.try_again, 0, View.OnClickListener { presenter.getProduct(productSku, sellerId) })
            .show()
    }

    override fun hideOps() {
        binding.emptyView.hide()
    }

    override fun showBrand(parentCode: String?) {
        binding.secondBuyButtonModule.showUnavailable()
    }

    override fun showStampList(stampList: List<StampDomain>?) {
        // Cleared first, then one text view is added per stamp. A null list leaves no stamps.
        binding.stampsView.removeAllViews()
        stampList.orEmpty().forEach { showStamp(it) }
    }

    override fun showStamp(stampDomain: StampDomain) {
        binding.stampsView.addView(NStyleTextView(this, null).apply { text = stampDomain.name })
    }

    override fun showClientSegmentation() {
        binding.secondImageView.show()
    }

    override fun setClientSegmentationImage(imageUrl: String?) {
        imageUtils.loadImage(imageUrl, binding.secondImageView, 0)
    }

    /**
     * Closes the page and hands the destination route back to the screen that opened it.
     */
    fun finishWithDestination(destination: String) {
        // "destination" is the key the opening screen reads back.
        setResult(Activity.RESULT_OK, Intent().putExtra("destination", destination))
        finish()
    }

    fun addCart() {
        attributeModal?.open()
    }

    fun openAppUpdate() {
        openPlayStore()
    }

    override fun showRecommendationAlert(version: WeltaLorVersion) {
        try {
            RecommendUpdateDialog().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_RECOMMEND_UPDATE_TITLE", version.title)
                    putString("EXTRA_RECOMMEND_UPDATE_DESCRIPTION", version.message)
                    putString("EXTRA_RECOMMEND_UPDATE_FORMATTED_DATE", version.date)
                }
            }.show(supportFragmentManager, "RecommendedUpdateBottomSheetFragment")
        } catch (e: IllegalStateException) {
            // The dialog can't be shown in the current activity state
        }
    }

    override fun showSuggestionAlert() {
        // The action goes to the Play Store through openAppUpdate.
        Snackbar.make(binding.root, R.string.message_snackbar_update_suggestion, Snackbar.LENGTH_LONG)
            .setAction(R.string.message_snackbar_update_title) { openAppUpdate() }
            .show()
    }

    fun onReviewsLoaded(reviews: ReviewsDetailDomain, selectedReview: Int?) {
        // The summary is kept before leaving. A null selected review is sent as -1.
        reviewsDetails = reviews
        startActivity(Intent(this, ReviewsActivity::class.java).putExtra("CODE_PRODUCT_EXTRA", productSku)
            .putExtra("NAME_PRODUCT_EXTRA", product?.name).putExtra("REVIEW_TYPE", ReviewsType.PRODUCT)
            .putExtra("REVIEWS_DETAIL_DOMAIN", reviews).putExtra("REVIEW_ID_SELECTED", selectedReview ?: -1))
    }

    /**
     * pageLocation and screenClass both report the class's simple name.
     */
    override fun pageLocation() = this::class.java.simpleName

    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf("", "", "", "")

    override fun pageType(): String = ""

    override fun screenClass(): String = this::class.java.simpleName

    override fun screenName(): String = ""

    companion object {
        const val defaultValue = ""
    }
}
