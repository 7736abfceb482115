/*
 * Implements all ten YouTubePlayerListener callbacks with empty bodies, so a subclass only
 * overrides the events it handles. Any event that is not overridden is dropped silently. No state
 * is kept here, so overrides don't need to call super.
 */
package youtube.listener

import youtube.player.PlaybackQuality
import youtube.player.PlaybackRate
import youtube.player.PlayerError
import youtube.player.PlayerState
import youtube.player.YouTubePlayer

/**
 * an abstract class which you can overwrite to only override the callbacks you need.
 */
abstract class AbstractYouTubePlayerListener : YouTubePlayerListener {
    /**
     * Playback position updates are ignored unless a subclass overrides this.
     */
    override fun onCurrentSecond(
        youTubePlayer: YouTubePlayer,
        second: Float
    ) {
    }

    override fun onPlaybackQualityChange(
        youTubePlayer: YouTubePlayer,
        playbackQuality: PlaybackQuality
    ) {
    }

    override fun onVideoDuration(
        youTubePlayer: YouTubePlayer,
        duration: Float
    ) {
    }

    override fun onStateChange(
        youTubePlayer: YouTubePlayer,
        state: PlayerState
    ) {
    }

    override fun onVideoLoadedFraction(
        youTubePlayer: YouTubePlayer,
        loadedFraction: Float
    ) {
    }

    /**
     * Readiness is ignored by default. Any code that must wait for the player needs to override
     * this.
     */
    override fun onReady(youTubePlayer: YouTubePlayer) {}

    override fun onApiChange(youTubePlayer: YouTubePlayer) {}

    override fun onVideoId(
        youTubePlayer: YouTubePlayer,
        videoId: String
    ) {
    }

    override fun onPlaybackRateChange(
        youTubePlayer: YouTubePlayer,
        playbackRate: PlaybackRate
    ) {
    }

    /**
     * Player errors are dropped silently unless this is overridden, so a subclass that cares about
     * failures must override it.
     */
    override fun onError(
        youTubePlayer: YouTubePlayer,
        error: PlayerError
    ) {
    }
}
