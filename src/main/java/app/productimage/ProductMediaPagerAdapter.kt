/*
 * Supplies the pages of a zoom pager: one image fragment for each URL in images, plus one video
 * page after them when videoUrl is not "" and the videoPdp toggle is on. The caller sets images,
 * videoUrl and dismissCallback before the pager asks for items. videoUrl is lateinit, so it must
 * be assigned before the first count is read.
 */
package app.productimage

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import br.com.talbetra.core.toggle.ToggleRepository
import org.koin.java.KoinJavaComponent.inject

class ProductMediaPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    private val toggleRepository: ToggleRepository by inject(ToggleRepository::class.java)

    lateinit var videoUrl: String
    var images: List<String> = emptyList()
    var dismissCallback: (Int) -> Unit = {}

    override fun getItemCount(): Int =
        if (videoUrl != "" && toggleRepository.videoPdp()) {
            images.size + 1
        } else {
            images.size
        }

    /**
     * The video page comes right after the last image, so with 3 images it is position 3. Every
     * other position indexes images directly.
     */
    override fun createFragment(position: Int): Fragment = if (position == images.size && toggleRepository.videoPdp()) {
        val url = videoUrl
        ProductVideoZoomFragment().apply {
            arguments = Bundle().apply {
                putString("KEY_VIDEO_URL", url)
            }
            dismissCallback = this@ProductMediaPagerAdapter.dismissCallback
        }
    } else {
        val imageUrl = images[position]
        ImageZoomFragmentImpl().apply {
            arguments = Bundle().apply {
                putString("mImageUrl", imageUrl)
            }
        }
    }
}
