/*
 * Holds an NStyleRelativeLayout root, a second NStyleRelativeLayout used as overlay, a close
 * button and a YouTubePlayerView. getRoot returns the outer root. The binding attaches no
 * listeners, so any close or playback handling is wired by the caller.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class YouTubePlayerBinding implements ViewBinding {
    @NonNull public final NStyleRelativeLayout rootView;
    @NonNull public final NStyleRelativeLayout overlay;
    @NonNull public final AppCompatImageButton closeButton;
    @NonNull public final YouTubePlayerView playerView;

    /**
     * rootView and overlay share the NStyleRelativeLayout type, so only argument order tells them
     * apart; swapping them compiles silently.
     */
    public YouTubePlayerBinding(@NonNull NStyleRelativeLayout rootView, @NonNull NStyleRelativeLayout overlay,
            @NonNull AppCompatImageButton closeButton, @NonNull YouTubePlayerView playerView) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.closeButton = closeButton;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
