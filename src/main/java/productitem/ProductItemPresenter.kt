package productitem

import android.view.View
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.bumptech.glide.Glide
import com.shoestock.R
import common.CurrencyFormatter
import orderproduct.OrderProductView
import talbetra.com.napps.model.Images
import talbetra.com.napps.model.cart.GiftWrapping
import talbetra.com.napps.model.cart.Prices
import talbetra.com.napps.model.pdp.ProductPersonalization

/**
 * Fills an ordered product's view: name, picture, price, its custom attributes, gift wrapping and
 * personalizations.
 */
class ProductItemPresenter(@JvmField val view: OrderProductView) {

    /**
     * The price shown is the unit's final price; subtitle, when given, shows under the name.
     */
    fun bindProduct(prices: Prices?, quantity: Int, name: String?, images: Images?, subtitle: String?) {
        view.nameText.text = name
        view.priceText.text = CurrencyFormatter.format(prices?.finalInCents ?: 0)
        view.setQuantity(quantity)
        subtitle?.let { addLine(it) }
        Glide.with(view).load(images?.defaultImage).into(view.imageView)
    }

    fun addCustom(key: String?, value: String?) {
        addLine("$key: $value")
    }

    fun bindGiftWrapping(giftWrapping: GiftWrapping?) {
        view.giftWrappingText.visibility = if (giftWrapping?.isSelected == true) View.VISIBLE else View.GONE
    }

    /**
     * One line per personalization (its label and value), then their total price when there is one.
     */
    fun bindPersonalizations(personalizations: List<ProductPersonalization>?, total: Prices?) {
        personalizations.orEmpty().forEach { addLine("${it.label.orEmpty()}: ${it.value.orEmpty()}") }
        val totalInCents = total?.finalInCents ?: 0
        if (totalInCents > 0) {
            addLine(view.context.getString(R.string.personalization_price_label, CurrencyFormatter.format(totalInCents)))
        }
    }

    private fun addLine(text: String) {
        view.extrasContainer.addView(NStyleTextView(view.context).also { it.text = text })
    }
}
