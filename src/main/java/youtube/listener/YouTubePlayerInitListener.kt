/*
 * Callback that receives the YouTubePlayer once its setup succeeds.
 */
package youtube.listener

import youtube.player.YouTubePlayer

interface YouTubePlayerInitListener {
    fun onInitSuccess(youTubePlayer: YouTubePlayer)
}
