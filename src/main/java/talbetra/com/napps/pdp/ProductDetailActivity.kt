package talbetra.com.napps.pdp

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.deeplink2.openPlayStore
import app.pdp.attributes.AttributeModal
import app.pdp.listeners.PersonalizationLauncher
import app.pdp.listeners.SellerPageBottomSheet
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.model.pdp.ProductPersonalizationDomain
import talbetra.com.napps.pdp.domain.ReviewsDetailDomain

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

    val productSku: String
        get() = intent.getStringExtra("mProductCode") ?: ""

    val postalCodeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PersonalizationLauncher(this))

    val reviewLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    val belvaTiaLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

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
