/*
 * Compact product header view that implements ProductView. bindProduct hands the product to a
 * lazily created ProductPresenterImpl, which calls back into showImage, showTitle, and showRating
 * or hideRating. The lateinit child views and mImageUtils must be assigned before bindProduct,
 * because the presenter touches them synchronously.
 */
package app.buybox2

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleRatingBar
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import talbetra.com.napps.pdp.domain.ProductDomain
import talbetra.com.napps.utils.ImageUtils

open class SkuMiniView(context: Context, attributeSet: AttributeSet?) : RelativeLayout(context, attributeSet, 0), ProductView {

    lateinit var mReviewsStart: NStyleRatingBar
    lateinit var mSkuImage: NStyleImageView
    lateinit var mAllCountReviews: NStyleTextView
    lateinit var mImage: NStyleImageView
    lateinit var mTitle: NStyleTextView
    /**
     * Created on the first bindProduct through PresenterFactory, which passes this view.
     */
    private val mPresenter: ProductPresenter by lazy(PresenterFactory(this))
    lateinit var mImageUtils: ImageUtils

    override fun showImage(path: String) {
        this.mImageUtils.loadImage(path, mImage, 0)
    }

    override fun showRating(rating: Float, reviewCount: Int) {
        // Both rating views are made visible again, since an earlier hideRating may have hidden
        // them.
        mReviewsStart.show()
        mAllCountReviews.show()
        mReviewsStart.setRating(rating)
        // For example, a reviewCount of 12 is shown as "(12)".
        mAllCountReviews.setText("($reviewCount)")
    }

    override fun hideRating() {
        mReviewsStart.hide()
        mAllCountReviews.hide()
    }

    override fun showTitle(name: String) {
        mTitle.setText(name)
    }

    fun bindProduct(product: ProductDomain) {
        this.mPresenter.bindProduct(product)
    }
}
