/*
 * Draws one product cell in a grid list. bind hands the model to a presenter that receives this
 * view as its parameter, and fills title, rating, shipping flag, favorite state, click handlers
 * and image straight from the model. The overridden contract methods switch the price, discount,
 * start-at label and the mutually exclusive stamp views.
 */
package talbetra.com.napps.lst.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.productlist.model.ProductItemViewModel
import br.com.talbetra.questionsanswers.SimilarOptionsClickListener
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.stamp.SkuCouponStamp
import com.google.android.material.button.MaterialButton
import com.shoestock.R
import di.KoinAccess
import di.inject
import injection.LazyInjector
import java.util.Locale
import localization.LocaleProvider
import talbetra.com.napps.lst.similar.SimilarProduct
import talbetra.com.napps.utils.ImageUtils
import org.koin.core.scope.Scope
import parameters.parametersOf
import presentation.ProductItemPresenter
import productitem.FavoriteClickListener
import productitem.ProductItemContract
import productitem.bindImage
import productitem.openProductDetail
import productitem.setDiscount
import productitem.setFavorite
import productitem.setFlag
import tracking.Tracking2
import tracking.TrackingService

class ProductItemGridView : ConstraintLayout, ProductItemContract.View, KoinAccess {

    /**
     * Resolved through Koin with this view passed as the presenter's parameter.
     */
    private val presenter: ProductItemPresenter by inject { parametersOf(this) }
    private val imageUtils: ImageUtils by LazyInjector.inject(ImageUtils::class.java)
    private val tracking: Tracking2 by LazyInjector.inject(TrackingService::class.java)

    /**
     * Both constructors inflate the same layout without attaching it, then add its root as this
     * ConstraintLayout's only child.
     */
    constructor(context: Context) : super(context) {
        addView(LayoutInflater.from(getContext()).inflate(R.layout.product_item_grip_layout, this, false))
    }

    constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet) {
        addView(LayoutInflater.from(getContext()).inflate(R.layout.product_item_grip_layout, this, false))
    }

    override fun currentScope(): Scope = Scope.e

    fun bind(
        productModel: ProductItemViewModel,
        selectedFavoriteAction: (ProductItemViewModel, Int) -> Unit,
        position: Int,
        selectedSimilarAction: (ProductItemViewModel) -> Unit,
        selectProductAnalyticsAction: (ProductItemViewModel) -> Unit,
        product: SimilarProduct?,
        hideRating: Boolean
    ) {
        presenter.bind(productModel)

        findViewById<TextView>(R.id.lst_grid_title).text = productModel.title

        val ratingValue = productModel.rating

        // hideRating also controls the more-options button. With hideRating true, the rating is
        // hidden and the button is flagged off even when similarProductsEnabled is true.
        if (!hideRating) {
            findViewById<RatingBar>(R.id.lst_grid_rating).rating = ratingValue
            findViewById<RatingBar>(R.id.lst_grid_rating).show()
        } else {
            findViewById<RatingBar>(R.id.lst_grid_rating).hide()
        }

        findViewById<TextView>(R.id.lst_grid_promotion_shipping)
            .setFlag(productModel.freeShippingEnable)
        findViewById<ImageView>(R.id.lst_grid_favorite)
            .setFavorite(productModel.favorite)
        val favoriteView = findViewById<ImageView>(R.id.lst_grid_favorite)
        if (productModel.favoriteEnable) {
            favoriteView.show()
        } else {
            favoriteView.hide()
        }
        // Position is passed along so selectedFavoriteAction can tell which list item was toggled.
        findViewById<ImageView>(R.id.lst_grid_favorite).setOnClickListener(
            FavoriteClickListener(
                productModel,
                this,
                selectedFavoriteAction,
                position
            )
        )
        // The whole cell and the image each run the analytics action first, then open product
        // detail. Both pass the possibly null similar product.
        setOnClickListener {
            selectProductAnalyticsAction(productModel)
            context.openProductDetail(productModel, tracking, this, product)
        }

        findViewById<ImageView>(R.id.lst_grid_image).setOnClickListener {
            selectProductAnalyticsAction(productModel)
            context.openProductDetail(productModel, tracking, this, product)
        }

        // Shown only when similar products are enabled and the rating is not hidden.
        findViewById<MaterialButton>(R.id.more_options_button)
            .setFlag(productModel.similarProductsEnabled && !hideRating)

        findViewById<MaterialButton>(R.id.more_options_button)
            .setOnClickListener(
                SimilarOptionsClickListener(
                    this,
                    selectedSimilarAction,
                    productModel
                )
            )

        imageUtils.load(
            productModel.image, findViewById(R.id.lst_grid_image),
            R.drawable.ic_placeholder_loading_img
        )

        // The image view already got a load with the loading placeholder just above; bindImage
        // then gets the same view with the full model.
        context.bindImage(imageUtils, findViewById(R.id.lst_grid_image), productModel)
    }

    override fun showDiscount(discount: Int) {
        findViewById<TextView>(R.id.lst_grid_discount).show()
        findViewById<TextView>(R.id.lst_grid_discount).setDiscount(discount)
    }

    override fun showPrice(price: Int) {
        findViewById<TextView>(R.id.lst_grid_price).text = price.toPriceFormat(LocaleProvider.getLocale())
    }

    override fun hideDiscount() {
        // INVISIBLE keeps the discount view's space in the layout while hiding it.
        findViewById<TextView>(R.id.lst_grid_discount).visibility = View.INVISIBLE
    }

    /**
     * The plain stamp and the coupon stamp are exclusive: each show method hides the other's view
     * first.
     */
    override fun showStamp(stampName: String) {
        findViewById<SkuCouponStamp>(R.id.lst_grid_discount_stamp).hide()
        findViewById<TextView>(R.id.lst_grid_stamp).apply {
            show()
            // Locale.ROOT keeps upper-casing independent of the device language, for example for
            // letters like i.
            text = stampName.toUpperCase(Locale.ROOT)
            background = ContextCompat.getDrawable(context, R.drawable.stamp)
        }
    }

    /**
     * Resets all three stamp views. The text stamp becomes INVISIBLE, gets empty text and the
     * stamp_fake background, so it keeps its space.
     */
    override fun clearStamp() {
        findViewById<ImageView>(R.id.type_stamp_imageView).hide()
        findViewById<SkuCouponStamp>(R.id.lst_grid_discount_stamp).hide()
        findViewById<TextView>(R.id.lst_grid_stamp).apply {
            visibility = View.INVISIBLE
            text = ""
            background = ContextCompat.getDrawable(context, R.drawable.stamp_fake)
        }
    }

    override fun showDiscountStamp(discount: String) {
        findViewById<TextView>(R.id.lst_grid_stamp).hide()
        findViewById<SkuCouponStamp>(R.id.lst_grid_discount_stamp).apply {
            // The discount string is inserted into the list_sku_coupon resource text.
            bind(resources.getString(R.string.list_sku_coupon, discount))
            show()
        }
    }

    override fun showTypeStamp(imageUrl: String) {
        findViewById<ImageView>(R.id.type_stamp_imageView).show()
        // Passes 0 where bind passes a placeholder drawable id; 0 is never a valid Android
        // resource id.
        imageUtils.load(imageUrl, findViewById(R.id.type_stamp_imageView), DEFAULT_VALUE)
    }

    override fun hideStartAtLabel() {
        findViewById<TextView>(R.id.lst_grid_start_at_lable).hide()
    }

    override fun showStartAtLabel() {
        findViewById<TextView>(R.id.lst_grid_start_at_lable).show()
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
