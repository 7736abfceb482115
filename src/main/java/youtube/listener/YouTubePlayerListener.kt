/*
 * Declares the ten callbacks a YouTubePlayer reports to its listeners. Each callback receives the
 * player that raised the event, and most also carry one value for it. A class that implements this
 * directly must handle all ten. AbstractYouTubePlayerListener gives empty versions so that only
 * chosen events need code.
 */
package youtube.listener

import youtube.player.PlaybackQuality
import youtube.player.PlaybackRate
import youtube.player.PlayerError
import youtube.player.PlayerState
import youtube.player.YouTubePlayer

/**
 * listener for events of a [YouTubePlayer].
 */
interface YouTubePlayerListener {

    fun onReady(youTubePlayer: YouTubePlayer)

    /**
     * The position is a Float, so it can include fractions of a second.
     */
    fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float)

    fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float)

    fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float)

    fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState)

    fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality)

    fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate)

    fun onError(youTubePlayer: YouTubePlayer, error: PlayerError)

    fun onApiChange(youTubePlayer: YouTubePlayer)

    /**
     * This reports the id of the video the player is using.
     */
    fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String)
}
