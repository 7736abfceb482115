/*
 * Supplies pages for a product media pager. Each image in images becomes a ProductImageFragment,
 * and a VideoPageFragment is added after them under the same toggle rule that getItemCount uses.
 * Every page receives the full zoom list, its own position, the sku and the video URL, and takes
 * dismissCallback as its listener. All fields must be set before pages are created, because their
 * values are copied into the arguments at that moment.
 */
package app.productimage

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import br.com.talbetra.core.toggle.ToggleRepository
import talbetra.com.napps.pdp.multimedia.presentation.ProductImageFragment
import talbetra.com.napps.pdp.multimedia.presentation.VideoPageFragment
import org.koin.java.KoinJavaComponent.inject

class ProductZoomPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    private val toggleRepository: ToggleRepository by inject(ToggleRepository::class.java)

    /**
     * This list is passed whole to every page. createFragment casts it to ArrayList, so at runtime
     * it must hold an ArrayList.
     */
    var imageZoomList: List<String> = emptyList()

    /**
     * This list sets the page count and the image URL for each page, and it can differ from
     * imageZoomList.
     */
    var images: List<String> = emptyList()

    var sku: String? = null
    var productType: String? = null
    var videoUrl: String? = null

    var dismissCallback: (Int) -> Unit = {}

    /**
     * The video page is added only when the toggle is on and videoUrl is not null or "".
     * Example: 3 images with a video give 4 pages.
     */
    override fun getItemCount(): Int =
        if (!videoUrl.isNullOrEmpty() && toggleRepository.videoPdp()) {
            images.size + 1
        } else {
            images.size
        }

    /**
     * The toggle is checked again here, so position images.size is treated as the video page only
     * while videoPdp is on.
     */
    override fun createFragment(position: Int): Fragment = if (position == images.size && toggleRepository.videoPdp()) {
        val zoomList = imageZoomList as ArrayList<String>
        val productSku = sku
        val productVideoUrl = videoUrl
        VideoPageFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList("KEY_IMAGE_ZOOM", zoomList)
                putInt("KEY_CURRENT_POSITION", position)
                putString("KEY_SKU", productSku)
                putString("KEY_VIDEO_URL", productVideoUrl)
            }
            positionListener = this@ProductZoomPagerAdapter.dismissCallback
        }
    } else {
        val productImageUrl = images[position]
        val zoomList = imageZoomList as ArrayList<String>
        val type = productType
        val productSku = sku
        val productVideoUrl = videoUrl
        ProductImageFragment().apply {
            arguments = Bundle().apply {
                putString("KEY_IMAGE_URL", productImageUrl)
                putStringArrayList("KEY_IMAGE_ZOOM", zoomList)
                putInt("KEY_CURRENT_POSITION", position)
                putString("KEY_TYPE_PRODUCT", type)
                putString("KEY_SKU", productSku)
                putString("KEY_VIDEO_URL", productVideoUrl)
            }
            pageListener = this@ProductZoomPagerAdapter.dismissCallback
        }
    }
}
