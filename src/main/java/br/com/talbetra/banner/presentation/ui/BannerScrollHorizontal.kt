/*
 * Builds a horizontally scrolling row of banner images. `Builder` creates the view and copies in
 * an optional divider, a corner radius and the width strategy's layout params. `bind` then reads
 * those settings, so they must be applied before it runs. It adds one wrapper row holding each
 * banner's image, followed by a divider when one is set.
 */
package br.com.talbetra.banner.presentation.ui

import android.content.Context
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.ga.BannerTrackingFactory
import br.com.talbetra.banner.presentation.ui.model.BannerViewModel
import br.com.talbetra.banner.util.DividerFactory
import br.com.talbetra.core.image.createImage
import br.com.talbetra.core.util.WidthStrategy

class BannerScrollHorizontal @JvmOverloads constructor(
    context: Context
) : HorizontalScrollView(context) {

    /**
     * Set only when the Builder had a width strategy; each image gets this same params instance.
     */
    private var params: LinearLayout.LayoutParams? = null
    private var divider: DividerFactory? = null
    private var roundedSize = 0

    init {
        // Stretches the wrapper to the viewport width when the banners together are narrower than
        // the screen.
        isFillViewport = true
    }

    private fun createLinearLayout() = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }

    fun bind(
        banners: List<BannerViewModel>,
        action: (BannerTracking) -> Unit,
    ): BannerScrollHorizontal {
        // A HorizontalScrollView can host only one direct child, so a second `bind` on the same
        // instance throws instead of appending.
        val wrapper = createLinearLayout()
        addView(
            wrapper,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        )

        banners.forEach { banner ->
            val bannerTracking = BannerTrackingFactory.create(banner)
            wrapper.addView(
                context.createImage(
                    url = banner.url,
                    target = banner.target,
                    cornerRadius = roundedSize
                ) {
                    action.invoke(bannerTracking)
                }.apply {
                    scaleType = ImageView.ScaleType.MATRIX
                },
                params
            )
            // The divider is added after every banner, including the last.
            divider?.let {
                wrapper.addView(it.create(context))
            }
        }

        return this
    }

    fun setDivider(view: DividerFactory): BannerScrollHorizontal {
        divider = view
        return this
    }

    fun setParams(params: LinearLayout.LayoutParams): BannerScrollHorizontal {
        this.params = params
        return this

    }

    /**
     * Unlike the other setters, this one returns nothing, so it cannot be chained.
     */
    fun setRoundedSize(roundedSize: Int) {
        this.roundedSize = roundedSize
    }

    class Builder(private val context: Context) {
        private var dividerView: DividerFactory? = null
        private var widthStrategy: WidthStrategy? = null
        private var roundedSize: Int = 0

        fun setWidthStrategy(strategy: WidthStrategy): Builder {
            this.widthStrategy = strategy
            return this
        }

        fun setDivider(divider: DividerFactory): Builder {
            this.dividerView = divider
            return this
        }

        fun setRoundedView(roundedSize: Int): Builder {
            this.roundedSize = roundedSize
            return this
        }

        fun builder(): BannerScrollHorizontal {
            val view = BannerScrollHorizontal(context)
            dividerView?.let {
                view.setDivider(it)
            }
            // Always applied; without `setRoundedView` the radius stays 0.
            view.setRoundedSize(roundedSize)
            widthStrategy?.let {
                // The margin params from the strategy become the layout params for every image in
                // the row.
                view.setParams(it.getMargin())
            }
            return view
        }

    }
}
