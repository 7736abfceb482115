/*
 * Holds a ConstraintLayout root and a YouTubePlayerView set once by the constructor, and getRoot
 * returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class VideoPlayerBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    /**
     * The binding holds the player view but neither starts nor releases it. Whoever owns the
     * binding decides when playback begins and ends.
     */
    @NonNull public final YouTubePlayerView playerView;

    public VideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull YouTubePlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
