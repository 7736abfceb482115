/*
 * Custom FrameLayout that shows or hides a clickable news feed banner image, with the decision
 * made by an injected BannerPresenter. Calling setOnClickAction stores the click handler and then
 * asks the presenter to load, which calls back showBanner or hideBanner. A tap goes through
 * ClickDispatchListener to dispatchClick, which hands it to the presenter, which calls back
 * onBannerClicked and then records the analytics click. The layout and its presenter hold
 * references to each other, so clicks reach the stored action only by passing through the
 * presenter.
 */
package newsfeed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.postalcode.update.ClickDispatchListener
import br.com.talbetra.ui.custom.utils.ImageUtils
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import com.shoestock.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class NewsFeedBannerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
), BannerView, KoinComponent {

    /**
     * Koin resolves this on first access and passes this layout as the presenter's view parameter.
     */
    private val presenter: BannerPresenter by inject { parametersOf(this) }
    /**
     * Lazy so the lookup runs after init has inflated the layout that contains this ImageView.
     */
    private val newsFeedBanner: ImageView by lazy { findViewById(R.id.news_feed_banner_imageView) }
    /**
     * Defaults to a no-op, so a click before setOnClickAction does nothing.
     */
    private var onClickAction: () -> Unit = {}

    init {
        inflate(
            context,
            R.layout.module_news_feed_banner, this
        )
    }

    /**
     * The click listener is attached only here, so a hidden banner that was never shown has no
     * click handling.
     */
    override fun showBanner(imageUrl: String) {
        ImageUtils.loadIcon(imageUrl, newsFeedBanner, 0)
        newsFeedBanner.show()
        newsFeedBanner.setOnClickListener(ClickDispatchListener(this, 11))
    }

    override fun onBannerClicked() {
        onClickAction.invoke()
    }

    /**
     * Assigns the action before loading, so any banner shown by this load already invokes the new
     * action; each call reloads the banner.
     */
    fun setOnClickAction(onClickAction: () -> Unit) {
        this.onClickAction = onClickAction
        presenter.loadBanner()
    }

    override fun hideBanner() {
        newsFeedBanner.hide()
    }

    companion object {
        /**
         * Body of the banner click (ClickDispatchListener case 11): the presenter hands the click
         * back to the layout, then the click is tracked.
         */
        @JvmStatic
        fun dispatchClick(layout: NewsFeedBannerLayout, view: View?) {
            // The presenter routes this back to onBannerClicked, which runs the stored action
            // before analytics is sent.
            layout.presenter.onBannerClicked()
            BaseAnalytics.sendAnalytics {
                ga {
                    click {
                        category = "/home"
                        label = "/home_news_feed"
                    }
                }
            }
        }
    }
}
