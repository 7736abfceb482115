/*
 * Shows a full-screen pager of product images, with an optional video, and reports back the page
 * the user ended on. init builds a ProductMediaPagerAdapter from imageZoomList and videoUrl, opens
 * it at currentPosition and links a TabLayout as a page indicator. finish writes the visible page
 * into the current intent as the result. viewPager, tabLayout and zoomButtonsView must be assigned
 * before init or finish runs.
 */
package app.productimage

import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import br.com.talbetra.ui.custom.customview.NStyleImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.shoestock.R
import talbetra.com.napps.core.BaseActivity
import timber.log.Timber

open class ProductZoomActivity : BaseActivity() {

    lateinit var zoomButtonsView: NStyleImageView

    lateinit var viewPager: ViewPager2
    lateinit var tabLayout: TabLayout

    var currentPosition = 0
    lateinit var imageZoomList: ArrayList<String>
    lateinit var sku: String
    @JvmField var videoUrl = ""

    /**
     * Example: leaving on the third page sets currentItemPosition to 2 and returns RESULT_OK.
     */
    override fun finish() {
        with(intent) {
            putExtra("currentItemPosition", viewPager.currentItem)
            setResult(RESULT_OK, this)
        }
        super.finish()
    }

    override fun init() {
        super.init()
        mToolbar.visibility = View.GONE
        zoomButtonsView.setStyle(getString(R.string.style_zoom_buttons))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // Reading imageZoomList before it is assigned throws, and the catch then falls back to an
        // empty pager. The image openers pass no video, so videoUrl stays "" for them.
        val adapter = try {
            ProductMediaPagerAdapter(supportFragmentManager, lifecycle).apply {
                images = imageZoomList
                videoUrl = this@ProductZoomActivity.videoUrl
            }
        } catch (e: Exception) {
            Timber.e(e)
            ProductMediaPagerAdapter(supportFragmentManager, lifecycle).apply {
                images = arrayListOf()
                videoUrl = ""
            }
        }
        viewPager.adapter = adapter
        // Passing false jumps straight to the page with no scroll animation.
        viewPager.setCurrentItem(currentPosition, false)
        // The tab configuration block does nothing, so the tabs carry no text and only mark one
        // tab per page.
        TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.attach()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes finish put its result extra on the newest intent.
        setIntent(intent)
    }

    override fun pageLocation() = this::class.java.simpleName

    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf("", "", "", "")

    override fun pageType(): String = ""

    override fun screenClass(): String = ""

    override fun screenName(): String = ""

    companion object {

        const val NO_POSITION = 0
    }
}
