/*
 * Plays a product video in an embedded YouTube player. onCreate reads the URL stored under
 * "KEY_VIDEO_URL". onViewCreated then ties the player view to the fragment lifecycle. When the
 * player reports ready, it turns the URL into a video id through QueryValueExtractor and loads
 * that id.
 */
package app.productimage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.query.QueryValueExtractor
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import databinding.FragmentProductVideoZoomBinding
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent

/**
 * A [Fragment] subclass that shows the video of the product.
 */

class ProductVideoZoomFragment : Fragment(), KoinComponent {

    private var videoUrl: String? = null
    /**
     * The binding is inflated once, on first access, and reused by onCreateView and onViewCreated,
     * so both work with the same player view.
     */
    private val binding by lazy { FragmentProductVideoZoomBinding.inflate(layoutInflater) }
    var dismissCallback: (Int) -> Unit = {}

    private val urlResolver: QueryValueExtractor by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            videoUrl = it.getString("KEY_VIDEO_URL")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering the player view as an observer lets it follow the fragment's lifecycle
        // events.
        lifecycle.addObserver(binding.youtubePlayerView)
        binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                val videoId = urlResolver.execute(videoUrl)
                // An empty id means the URL gave no usable video, and the player is left idle.
                // Otherwise playback starts at 0 seconds.
                if (videoId.isNotEmpty()) {
                    youTubePlayer.loadVideo(videoId, 0F)
                }
            }
        })
    }
}
