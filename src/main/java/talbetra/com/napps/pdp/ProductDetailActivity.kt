package talbetra.com.napps.pdp

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.deeplink2.openPlayStore
import app.pdp.attributes.AttributeModal
import app.pdp.listeners.PersonalizationLauncher
import app.pdp.listeners.SellerPageBottomSheet
import br.com.talbetra.weltalor.presentation.ui.WeltaLorContract
import br.com.talbetra.wishlist.add.WishListAddContract
import org.koin.core.parameter.parametersOf
import rx.subscriptions.CompositeSubscription
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.model.pdp.ProductPersonalizationDomain
import talbetra.com.napps.pdp.domain.ParentDomain
import talbetra.com.napps.pdp.domain.ProductDomain
import talbetra.com.napps.pdp.domain.ReviewsDetailDomain
import talbetra.com.napps.pdp.domain.SkuDomain

/**
 * Product detail screen, opened with the extras "mProductCode", "mSellerId" and "REVIEW_TYPE".
 * Holds the state its listeners and dispatchers read: the seller sheet, the attribute modal, the
 * chosen personalization and the launchers for the screens it opens for a result.
 */
class ProductDetailActivity : BaseActivity() {

    var sellerFragment: SellerPageBottomSheet? = null

    var attributeModal: AttributeModal? = null

    var personalizationList: List<ProductPersonalizationDomain> = emptyList()

    var reviewsDetails: ReviewsDetailDomain? = null

    var product: ProductDomain? = null

    var selectedParent: ParentDomain? = null

    /** The SKU chosen on the page, and the one shown while none is chosen. */
    var sku: SkuDomain? = null

    var fallbackSku: SkuDomain? = null

    var departmentName: String = ""

    var productTypeName: String = ""

    var wishListInteractor: WishListAddContract.Interactor? = null

    /** Subscriptions that live as long as the page. */
    val disposableBag = CompositeSubscription()

    val weltaLorPresenter: Lazy<WeltaLorContract.Presenter> =
        lazy(WeltaLorPresenterProvider(this, null) { parametersOf(this) })

    val virtualDressingRoomManager by lazy(VirtualDressingRoomManagerProvider(this, null, null))

    val productSku: String
        get() = intent.getStringExtra("mProductCode") ?: ""

    val postalCodeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PersonalizationLauncher(this))

    val reviewLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    val belvaTiaLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Closes the page and hands the destination route back to the screen that opened it.
     */
    fun finishWithDestination(destination: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra("destination", destination))
        finish()
    }

    fun addCart() {
        attributeModal?.open()
    }

    fun openAppUpdate() {
        openPlayStore()
    }

    fun onReviewsLoaded(reviews: ReviewsDetailDomain, reviewType: Any?) {
        reviewsDetails = reviews
    }

    override fun pageLocation() = this::class.java.simpleName

    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf("", "", "", "")

    override fun pageType(): String = ""

    override fun screenClass(): String = this::class.java.simpleName

    override fun screenName(): String = ""

    companion object {
        const val defaultValue = ""
    }
}
