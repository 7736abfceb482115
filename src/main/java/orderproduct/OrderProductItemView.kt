/*
 * Subclass that supplies OrderProductView's views: onFinishInflate inflates view_order_product
 * into itself and fills every lateinit field, the presenter last.
 */
package orderproduct

import android.content.Context
import com.shoestock.R
import productitem.ProductItemPresenter

/**
 * Built in code: onFinishInflate (called by whoever builds it) inflates view_order_product once and
 * binds the views and the presenter.
 */
class OrderProductItemView(context: Context) : OrderProductView(context) {

    /**
     * Stops a second call from inflating the layout again and duplicating the children.
     */
    private var alreadyInflated = false

    /**
     * Reading any lateinit field of OrderProductView before this runs throws
     * UninitializedPropertyAccessException.
     */
    public override fun onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true
            inflate(context, R.layout.view_order_product, this)
            imageView = findViewById(R.id.order_product_image)
            nameText = findViewById(R.id.order_product_name)
            skuText = findViewById(R.id.order_product_sku)
            quantityText = findViewById(R.id.order_product_quantity)
            priceText = findViewById(R.id.order_product_price)
            giftWrappingText = findViewById(R.id.order_product_gift_wrapping)
            extrasContainer = findViewById(R.id.order_product_extras)
            detailsView = findViewById(R.id.order_product_details)
            benefitsView = findViewById(R.id.order_product_benefits)
            cancelItemButton = findViewById(R.id.order_product_cancel_item)
            presenter = ProductItemPresenter(this)
        }
        // super runs on every call, including repeated ones that skip inflation.
        super.onFinishInflate()
    }
}
