/*
 * Holds view helpers for product items. They switch the wish icon, strike through a formatted
 * price, toggle visibility, and push a recommendation event before opening the product detail.
 * setupLongPress registers the long-press menu and images with LongPressWrapper when the mini
 * product page feature is on. Choosing the menu item hands control to LongPressMenuListener.
 */
package app.product.longpress

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import localization.LocaleProvider.getLocale
import app.deeplink2.openProductDetail
import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.model.domain.torderel.ItemClosenessDomain
import br.com.talbetra.nslongpress.view.LongPressWrapper
import br.com.talbetra.productlist.model.ProductItemViewModel
import br.com.talbetra.ui.longpress.FloatMenuActionView
import br.com.talbetra.ui.longpress.LongPressImage
import br.com.talbetra.ui.show
import com.shoestock.R
import talbetra.com.napps.core.BaseAnalytics_
import talbetra.com.napps.pdp.domain.ParentDomain
import talbetra.com.napps.pdp.domain.ProductDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.utils.ImageUtils
import notificationapi.NotificationPresenter

fun Context.pushRecommendationEvent(
    productItemViewModel: ProductItemViewModel,
    tracking: NotificationPresenter
) {
    val category = productItemViewModel.category
    val title = productItemViewModel.recommendationTitle
    val label = productItemViewModel.title
    // The event is pushed only when both category and recommendation title are non-empty.
    if (!category.isNullOrEmpty() && !title.isNullOrEmpty()) {
        BaseAnalytics_.getInstance_(this).pushEvent(category, title, label)
    }
    // The detail page opens whether or not the event was pushed. The code is passed through a
    // lambda.
    openProductDetail { productItemViewModel.code }
}

fun ImageView.setWishIcon(isWish: Boolean) {
    setImageResource(if (isWish) R.drawable.ic_wish_on else R.drawable.ic_wish_off)
}

fun TextView.setStrikePrice(price: Int) {
    // The price is formatted with the locale from LocaleProvider.
    text = price.toPriceFormat(getLocale())
    // OR-ing keeps any flags already set and adds only strike-through.
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun View.setShownOrGone(shown: Boolean) {
    if (shown) {
        show()
    } else {
        // GONE removes the view from layout as well as hiding it.
        visibility = View.GONE
    }
}

fun setupLongPress(
    context: Context,
    imageUtils: ImageUtils,
    imageView: ImageView,
    productModel: ProductItemViewModel,
    onShowTordeRelDialog: (ItemClosenessDomain) -> Unit,
    dispatchEvent: (SkuDomain, ParentDomain, ProductDomain) -> Unit
) {
    // When the mini product page feature is off, nothing is registered, so a long press gets no
    // menu.
    if (!productModel.minPdpFeatureEnable) return

    LongPressWrapper.setup(object : LongPressWrapper.OnSetupLongPress {
        override val menus: List<FloatMenuActionView>
            get() = mutableListOf<FloatMenuActionView>().apply {
                add(
                    FloatMenuActionView(context)
                        .icon(2131231025)
                        .title(context.getString(R.string.long_press_add_to_cart))
                        .style(context.getString(R.string.style_long_press_option))
                        .onActionListener(
                            LongPressMenuListener(
                                context,
                                productModel,
                                dispatchEvent,
                                onShowTordeRelDialog
                            )
                        )
                )
            }

        override val longPressImages: LongPressImage
            get() = LongPressImage(
                imageUtils.buildStaticUrl(productModel.image),
                imageUtils.buildStaticUrl(productModel.image)
            )

        override val imageView: ImageView
            get() = imageView

        override fun onLongPressShow() {}
    })
}
