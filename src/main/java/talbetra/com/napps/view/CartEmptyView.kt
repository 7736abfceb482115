/*
 * Empty-cart view that inflates view_empty_cart into itself on construction and keeps references
 * to its title, message, action button and upsell carousel; only the carousel is exposed,
 * read-only, within the module.
 */
package talbetra.com.napps.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.upsell.carousel.view.UpSellCarouselView
import com.shoestock.R

class CartEmptyView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val titleTextView: NStyleTextView
    private val messageTextView: NStyleTextView
    private val actionButton: NStyleButton
    private lateinit var cartEmptyViewUpsellCarouselView: UpSellCarouselView

    internal val upSellCarouselView: UpSellCarouselView
        get() = cartEmptyViewUpsellCarouselView

    /**
     * Inflation must come first, because findViewById searches the children it attaches to this
     * layout.
     */
    init {
        inflate(context, R.layout.view_empty_cart, this)
        titleTextView = findViewById(R.id.cart_empty_view_title)
        messageTextView = findViewById(R.id.cart_empty_view_message)
        actionButton = findViewById(R.id.cart_empty_view_action_button)
        cartEmptyViewUpsellCarouselView = findViewById(R.id.cart_empty_view_upsell_carousel_view)
    }
}
