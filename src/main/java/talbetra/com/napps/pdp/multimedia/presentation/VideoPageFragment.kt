/*
 * Plays one product video in an embedded YouTube player. onCreate copies the url, zoom image urls,
 * position and sku from the arguments into fields. Once the player reports ready, onViewCreated's
 * listener turns the url into a video id through the injected extractor and loads it. The
 * full-screen button leaves the screen by forwarding a back press.
 */
package talbetra.com.napps.pdp.multimedia.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import databinding.FragmentProductVideoPageBinding
import androidx.activity.result.contract.ActivityResultContracts
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import app.query.QueryValueExtractor
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class VideoPageFragment : Fragment(), KoinComponent {

    /**
     * Inflated once per fragment instance on first access and returned by every onCreateView call,
     * so the same view tree is reused if the view is recreated.
     */
    private val binding by lazy {
        FragmentProductVideoPageBinding.inflate(layoutInflater)
    }

    internal var videoUrl: String? = null

    /**
     * Resolved from Koin on first use; its execute result is used as a video id, and an empty
     * string means there is no video.
     */
    private val urlUseCaseLazy: QueryValueExtractor by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            videoUrl = args.getString(KEY_VIDEO_URL)
            imageZoomUrls = args.getStringArrayList(KEY_IMAGE_ZOOM)
            // Bundle.getInt gives 0 when the key is absent, which matches the field's default.
            currentPosition = args.getInt(KEY_CURRENT_POSITION)
            sku = args.getString(KEY_SKU)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onDestroyView() {
        // The overlay's children are cleared here because the binding, and so the view tree,
        // outlives each view.
        binding.overlay.removeAllViews()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<Fragment>.onViewCreated(view, savedInstanceState)
        // The player view observes the fragment's lifecycle, not the view's, so it gets the
        // fragment's start, stop and destroy events.
        lifecycle.addObserver(binding.youtubePlayerView)
        binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {

                // Load the video only when an id could be extracted from the url
                urlUseCaseLazy.execute(videoUrl).takeIf { id ->
                    id.isNotEmpty()
                }?.let { id ->
                    youTubePlayer.loadVideo(id, 0f)
                }


            }
        })

        binding.fullscreenButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }


    internal var imageZoomUrls: ArrayList<String>? = null

    internal var currentPosition = ZERO_INT

    internal var sku: String? = null

    internal var positionListener: (pos: Int) -> Unit = {}

    companion object {

        private const val KEY_VIDEO_URL = "KEY_VIDEO_URL"
        private const val KEY_IMAGE_ZOOM = "KEY_IMAGE_ZOOM"
        private const val KEY_CURRENT_POSITION = "KEY_CURRENT_POSITION"
        private const val KEY_SKU = "KEY_SKU"

        private const val ZERO_INT = 0
    }

    /**
     * Registering in a property initializer runs during construction, before the fragment is
     * created, as the Activity Result API requires; the callback ignores the returned result.
     */
    internal var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
}
