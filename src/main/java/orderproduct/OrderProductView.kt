/*
 * Base view for one order product. It stacks its children vertically, holds lateinit view fields
 * and the item to cancel, and formats the sku and quantity through string resources. It inflates
 * nothing itself, so the views exist only once a subclass has set them.
 */
package orderproduct

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import benefit.BenefitsView
import br.com.talbetra.model.config.StoreConfig
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R
import productitem.ProductItemPresenter
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.model.rma.RmaOrder

/**
 * One product of an order. OrderProductItemView inflates its layout and sets the views and presenter.
 */
open class OrderProductView(context: Context) : LinearLayout(context) {

    lateinit var presenter: ProductItemPresenter
    lateinit var imageView: ImageView
    lateinit var nameText: NStyleTextView
    lateinit var skuText: NStyleTextView
    lateinit var quantityText: NStyleTextView
    lateinit var priceText: NStyleTextView
    lateinit var giftWrappingText: NStyleTextView
    lateinit var extrasContainer: LinearLayout
    lateinit var detailsView: LinearLayout
    lateinit var benefitsView: BenefitsView
    lateinit var cancelItemButton: NStyleButton

    /** The item the cancel item button cancels. */
    @JvmField
    var rmaOrder: RmaOrder? = null

    init {
        orientation = VERTICAL
    }

    fun setSku(sku: String?) {
        // A null sku becomes an empty string, so the template renders with an empty value rather
        // than the text null.
        skuText.text = context.getString(R.string.order_product_sku, sku.orEmpty())
    }

    fun setQuantity(quantity: Int) {
        quantityText.text = context.getString(R.string.order_product_quantity, quantity)
    }

    /**
     * Read from the application singleton on each call, and it may be null.
     */
    fun getStoreConfig(): StoreConfig? = CustomApplication.getInstance().storeConfig
}
