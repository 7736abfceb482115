/*
 * Builds a centred row of discount steps and progress bars that acts as the view side of a
 * progressive-discount presenter. updateTargets hands the target list to a presenter resolved from
 * Koin with this view as its parameter. The overridden StatesSchedulerTransformer methods each
 * inflate or create one child and append it, so the on-screen order is exactly the order of the
 * calls.
 */
package talbetra.com.napps.cart.closeness.cards.progress

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import br.com.talbetra.ui.custom.manager.PropertiesManager
import com.shoestock.R
import lf.ProgressivePresenter
import lf.StatesSchedulerTransformer
import talbetra.com.napps.cart.closeness.model.ProgressiveTarget
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class ProgressiveStepsView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0), StatesSchedulerTransformer, KoinComponent {

    /**
     * Returns the Koin root scope, which the presenter lookup uses. The opt-in is needed because
     * scopeRegistry is internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    fun currentScope(): Scope = getKoin().scopeRegistry.rootScope

    /**
     * Pixel width of a full-length bar. The dimension float is truncated by toInt.
     */
    private val fullStepWidth = resources.getDimension(R.dimen.progressive_layout_width).toInt()

    private val halfStepWidth = resources.getDimension(R.dimen.progressive_bar_width).toInt()

    /**
     * Bars run from 0 to 100, so a progress of 50 fills half the bar.
     */
    private val maxProgress = 100

    // Presenter is resolved lazily from Koin, receiving this view as parameter.
    private val presenter: ProgressivePresenter by run {
        // The scope is captured once at construction; only the presenter lookup waits for
        // first use.
        val parameters: ParametersDefinition = { parametersOf(this) }
        val scope = currentScope()
        lazy { scope.get<ProgressivePresenter>(null, parameters) }
    }

    init {
        // Centres the appended steps and bars within this layout.
        gravity = Gravity.CENTER
    }

    override fun addTargetStep(benefit: String, target: String) {
        // The layout is inflated without a parent, so its root layout params are dropped and
        // addView applies the default LinearLayout params. The target string goes in the title
        // field, and the benefit is formatted into the label string.
        val stepView =
            View.inflate(context, R.layout.layout_cart_closeness_step_value, null)
        stepView.findViewById<TextView>(R.id.progressive_discount_title_textView).text = target
        stepView.findViewById<TextView>(R.id.progressive_discount_textView).text =
            context.getString(
                R.string.promotion_progressive_item_nominal_label,
                benefit
            )
        addView(stepView)
    }

    override fun addMatchedStep(benefit: String) {
        // Uses the matched-step layout, which shows only the benefit in its title field and has no
        // target line.
        val stepView =
            View.inflate(context, R.layout.layout_cart_closeness_step_value_matched, null)
        stepView.findViewById<TextView>(R.id.progressive_discount_title_textView).text = benefit
        addView(stepView)
    }

    override fun addFullProgress(progress: Int) {
        // A full-width bar always shows its progress value.
        addProgressBar(progress, fullStepWidth, true)
    }

    override fun addHalfProgress(progress: Int, withProgress: Boolean) {
        // A half-width bar. When withProgress is false, the bar stays at its default progress of
        // 0.
        addProgressBar(progress, halfStepWidth, withProgress)
    }

    /**
     * Width is in pixels and height wraps content. The top margin comes from a dimension resource,
     * and the tint comes from the "promotionColor" property.
     */
    fun addProgressBar(progress: Int, width: Int, addProgress: Boolean) {
        val param = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val progressBar = ProgressBar(
            context,
            null,
            android.R.attr.progressBarStyleHorizontal
        )
        param.topMargin =
            context.resources.getDimensionPixelSize(R.dimen.closeness_progress_value_margin)
        progressBar.layoutParams = param
        progressBar.max = maxProgress
        progressBar.progressTintList =
            ColorStateList.valueOf(
                PropertiesManager.getsInstance(context)
                    .getPropertyColor("promotionColor")
            )
        // When addProgress is false, the progress is never set, so the bar renders empty.
        if (addProgress) {
            progressBar.progress = progress
        }
        this.addView(progressBar)
    }

    fun updateTargets(targets: List<ProgressiveTarget>?) {
        presenter.setTargets(targets)
    }
}
