/*
 * Fragment that shows one product image under a progress bar and opens a zoom screen when the
 * image is tapped. onCreate copies its state from the arguments bundle into public fields.
 * onViewCreated then loads imageUrl through the injected ImageUtils. It hides the progress bar
 * once the image is ready and logs if loading fails. A tap launches ZoomActivity_ through a result
 * launcher registered at construction, passing the SKU, the zoom URLs and the current position.
 */
package talbetra.com.napps.pdp.multimedia.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.binding.ImageProgressBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import talbetra.com.napps.utils.ImageUtils
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import timber.log.Timber

class ProductImageFragment : Fragment(), KoinComponent {

    companion object {
        /**
         * Argument bundle keys read in onCreate. Whoever builds this fragment's arguments must use
         * the same strings.
         */
        private const val KEY_TYPE_PRODUCT = "KEY_TYPE_PRODUCT"
        private const val KEY_IMAGE_URL = "KEY_IMAGE_URL"
        private const val KEY_VIDEO_URL = "KEY_VIDEO_URL"
        private const val KEY_IMAGE_ZOOM = "KEY_IMAGE_ZOOM"
        private const val KEY_SKU = "KEY_SKU"
        private const val KEY_CURRENT_POSITION = "KEY_CURRENT_POSITION"

        const val DEFAULT_INDEX = 0
    }

    private val binding: ImageProgressBinding by lazy {
        ImageProgressBinding.inflate(layoutInflater)
    }

    /**
     * Set from the arguments in onCreate. Each stays null, or currentPosition stays 0, when the
     * bundle or its key is missing.
     */
    var imageUrl: String? = null
    var videoUrl: String? = null
    var zoomImageUrls: ArrayList<String>?  = null
    var sku: String? = null
    var productType: String? = null
    var currentPosition: Int = 0

    /**
     * Defaults to a do-nothing callback so the listener is never null.
     */
    var pageListener: (index: Int) -> Unit = PageSelectedNoOp

    private val imageUtils: ImageUtils by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            imageUrl = bundle.getString(KEY_IMAGE_URL)
            zoomImageUrls = bundle.getStringArrayList(KEY_IMAGE_ZOOM)
            sku = bundle.getString(KEY_SKU)
            productType = bundle.getString(KEY_TYPE_PRODUCT)
            currentPosition = bundle.getInt(KEY_CURRENT_POSITION)
            videoUrl = bundle.getString(KEY_VIDEO_URL)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both listener methods return false, so Glide still does its default handling and sets
        // the image or error state on the target itself.
        imageUtils.loadImageWithListener(imageUrl, binding.image, 0, 0, object : RequestListener<Any?> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any?>?, isFirstResource: Boolean): Boolean {
                // On failure the progress bar stays visible, and the exception is logged with the
                // URL as the message.
                Timber.tag("Error loading image: ").e(e, imageUrl)
                return false
            }

            override fun onResourceReady(resource: Any?, model: Any?, target: Target<Any?>, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                binding.progressBar.visibility = View.GONE
                return false
            }
        })
        binding.image.setOnClickListener {
            openModelImageCarouselZoom()
        }
    }

    /**
     * Registered as a property initializer, so it runs during construction before the fragment is
     * created, as the Activity Result API requires. The result callback ignores whatever comes
     * back.
     */
    internal var launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    private fun openModelImageCarouselZoom() {
        // zoomImageUrls must be non-null here, because the cast to ArrayList throws on null.
        launcher.launch(ZoomActivity_.IntentBuilder(requireContext()).productSku(sku)
            .zoomImages(zoomImageUrls as ArrayList<String>).currentPosition(currentPosition).get())
    }

    /**
     * Stateless singleton used as the default pageListener.
     */
    private object PageSelectedNoOp : (Int) -> Unit {
        override fun invoke(index: Int) {}
    }
}
