/*
 * Shows one product card with an image, a name, a struck-through original price, a discounted
 * price, a discount label and installment text. The layout is inflated once in init, and the child
 * views are looked up right after, so each setter writes straight into them. Every setter returns
 * the view itself, so callers can chain the calls in any order.
 */
package br.com.talbetra.uicomponents.productview

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout
import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.core.image.ImageUtils
import br.com.talbetra.model.domain.product.InstallmentDomain
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.uicomponents.R

class ProductItemSingleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // The layout must be inflated before the views below are looked up.
    init {
        inflate(context, R.layout.view_product_single_item, this)
    }

    /**
     * These lookups are property initializers that Kotlin runs after the init block above, because
     * initializers and init blocks execute in declaration order; placing them above init would
     * look up views before inflation.
     */
    private val originalPrice: NStyleTextView = findViewById(R.id.tv_original_price)
    private val productImage: NStyleImageView = findViewById(R.id.iv_product_image)
    private val productName: NStyleTextView = findViewById(R.id.tv_product_name)
    private val discountedPrice: NStyleTextView = findViewById(R.id.tv_discounted_price)
    private val discountLabel: NStyleTextView = findViewById(R.id.tv_discount_label)
    private val installmentsLabel: NStyleTextView = findViewById(R.id.tv_installments_label)

    fun setImage(url: String): ProductItemSingleView {
        ImageUtils.loadImageInto(url, productImage, R.drawable.ic_placeholder_loading_img)
        return this
    }

    fun setName(name: String): ProductItemSingleView {
        productName.text = name
        return this
    }

    fun setOriginalPrice(priceInCents: Int): ProductItemSingleView {
        originalPrice.text = priceInCents.toPriceFormat()
        // The strike-through flag is ORed in so other paint flags stay set, and calling this again
        // leaves it set.
        originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        return this
    }

    fun setDiscountedPrice(priceInCents: Int): ProductItemSingleView {
        discountedPrice.text = priceInCents.toPriceFormat()
        return this
    }

    fun setDiscountLabel(label: String): ProductItemSingleView {
        discountLabel.text = label
        return this
    }

    fun setInstallmentsLabel(installments: InstallmentDomain): ProductItemSingleView {
        // Only counts above one write text; for 1 or 0 the label keeps whatever text it already
        // had, from the layout or an earlier call.
        if (installments.numberOfInstallments > 1) {
            installmentsLabel.text = context.getString(
                R.string.installments_promo_label,
                installments.numberOfInstallments,
                installments.installmentAmountInCents.toPriceFormat()
            )
        }
        return this
    }
}
