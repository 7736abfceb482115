/*
 * Custom LinearLayout that shows a SKU's buy-box promotions as rows in an inner container, driven
 * by a presenter. loadPromotions either passes the SKU to the presenter or hides the container
 * when the toggle is off. The overridden view methods rebuild, add, remove, hide or show rows.
 * Each row is built from a view model, tagged with it for later removal, and sends its clicks to
 * the presenter; refreshPromotion instead hands a view model to the handler set by
 * setBuyBoxPromotionClick.
 */
package talbetra.com.napps.buybox.promotion

import android.content.Context
import buybox.promotion.NoOpViewModelAction
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.LinearPairBinding
import br.com.talbetra.model.domain.product.ClosenessDomain
import br.com.talbetra.ui.custom.manager.SharedPreferencesManager
import br.com.talbetra.ui.custom.utils.NStyleUtils
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import buybox.promotion.FeatureToggleSupplier
import buybox.promotion.ModuleBindingFactory
import buybox.promotion.PromotionContract
import buybox.promotion.PromotionLayout
import buybox.promotion.PromotionListView
import buybox.promotion.RootLayoutProvider
import buybox.promotion.PromotionPresenterProvider
import com.shoestock.R
import talbetra.com.napps.buybox.promotion.model.BuyBoxPromotionViewModel
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.pdp.domain.SkuDomain

class BuyBoxPromotionModule constructor(
    context: Context,

    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0),
    PromotionListView {

    /**
     * Replaces the no-op default; the handler only runs when refreshPromotion is called.
     */
    fun setBuyBoxPromotionClick(click: (BuyBoxPromotionViewModel) -> Unit) {
        onPromotionClick = click
    }

    /**
     * Lazy without synchronization, so its first read must happen on one thread; the init block
     * makes that read during construction.
     */
    internal val binding: LinearPairBinding by lazy(LazyThreadSafetyMode.NONE, ModuleBindingFactory(this))

    private val mLinear: LinearLayout by lazy(RootLayoutProvider(this))

    private val mPresenter: PromotionContract by lazy(PromotionPresenterProvider(this))

    private var onPromotionClick: (BuyBoxPromotionViewModel) -> Unit = NoOpViewModelAction

    private val promotionsEnabled: Boolean by lazy(FeatureToggleSupplier)

    init {
        // Adding the binding's root here attaches the inflated content to this layout before any
        // promotion method runs.
        addView(binding.root)
    }

    override fun showPromotions(buyBoxPromotionViewModels: List<BuyBoxPromotionViewModel>) {
        // Clearing first means a repeated call replaces the rows rather than appending duplicates.
        mLinear.removeAllViews()
        buyBoxPromotionViewModels.forEach { promotion ->
            mLinear.addView(createPromotionView(promotion))
        }
    }

    override fun hidePromotion(buyBoxPromotion: BuyBoxPromotionViewModel) {
        // The lookup works because createPromotionView stores the view model as the tag;
        // findViewWithTag compares with equals, so a data-class copy with equal fields also
        // matches.
        mLinear.removeView(mLinear.findViewWithTag(buyBoxPromotion))
    }

    override fun showPromotion(buyBoxPromotion: BuyBoxPromotionViewModel) {
        mLinear.addView(createPromotionView(buyBoxPromotion))
    }

    override fun refreshPromotion(buyBoxPromotionViewModel: BuyBoxPromotionViewModel) {
        onPromotionClick.invoke(buyBoxPromotionViewModel)
    }

    fun loadPromotions(sku: SkuDomain) {
        // With the toggle off, this call never reaches the presenter and the container is hidden.
        if (promotionsEnabled) {
            mPresenter.bindSku(sku)
        } else {
            showEmptyState()
        }
    }

    /**
     * The !! throws if the store configuration has not been loaded yet.
     */
    override val maxNumberShow: Int
        get() = CustomApplication.getInstance().storeConfig!!.configuration.app.maxNumberOfPromotions

    fun updateCloseness(closeness: ClosenessDomain) {
        mPresenter.removePromotion(closeness)
    }

    override fun showEmptyState() {
        mLinear.hide()
    }

    override fun clearPromotions() {
        // Only makes the container visible again, undoing showEmptyState; rows already added are
        // kept.
        mLinear.show()
    }


    private fun createPromotionView(viewModel: BuyBoxPromotionViewModel): PromotionLayout {
        return PromotionLayout(context).apply {
            val textPromotion = viewModel.description
            val seeRules = context.getString(R.string.buy_box_promotion_desc_see_rules)
            val textToSpanned = textPromotion.plus(" ").plus(seeRules)
            // This is where the suffix starts: a 7-char description, one space and a 9-char suffix
            // give length 17, so initSpan is 8 and both spans cover 8..17.
            val initSpan = textToSpanned.length - seeRules.length
            // The "see rules" suffix is drawn bold in the themed rule-action color
            val spannableString = SpannableString(textToSpanned).apply {

                setSpan(
                    ForegroundColorSpan(
                        Color.parseColor(
                            NStyleUtils.getProperty(
                                "textColor",
                                NStyleUtils.getThemeProperty(
                                    context.getString(R.string.style_buy_box_promotion_rule_action),
                                    SharedPreferencesManager.getStyleableConfiguration(context)
                                )
                            )
                        )
                    ), initSpan, textToSpanned.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                setSpan(
                    StyleSpan(Typeface.BOLD),
                    initSpan,
                    textToSpanned.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            setPromotionText(spannableString)
            val cartGiftId = "CART_GIFT"
            when {
                // The comparison ignores case, so "cart_gift" also gets ic_gift; any other type,
                // including an empty one, gets ic_selo.
                viewModel.type.equals(cartGiftId, ignoreCase = true) ->
                    setPromotionIcon(R.drawable.ic_gift)
                else -> setPromotionIcon(R.drawable.ic_selo)
            }
            // Clicking a row asks the presenter to show that promotion.
            setAction {
                mPresenter.showPromotion(viewModel)
            }
            tag = viewModel
        }
    }

}
