/*
 * Image carousel that pairs a ViewPager2 with a TabLayout used as a page indicator. bind installs
 * a new CarouselAdapter for the given images and then links the tabs to the pager through a
 * TabLayoutMediator, which creates one tab per page.
 */
package br.com.talbetra.uicomponents.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import br.com.talbetra.uicomponents.R

class CarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var tabLayoutMediator: TabLayoutMediator? = null
    private val viewPager by lazy { findViewById<ViewPager2>(R.id.test_view_pager) }
    private val indicatorView by lazy { findViewById<TabLayout>(R.id.test_carousel_indicator) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_carousel, this)
    }

    fun bind(images: List<String>) {
        CarouselAdapter(images).apply {
            viewPager.adapter = this
        }
        // Detaching the previous mediator first means repeated bind calls leave only the newest
        // mediator attached to the shared pager and tab layout.
        tabLayoutMediator?.detach()
        // The empty configuration lambda gives each tab no text or icon.
        tabLayoutMediator = TabLayoutMediator(indicatorView, viewPager) { _, _ -> }
        tabLayoutMediator?.attach()
    }

}
