/*
 * Binds the full-screen video layout, whose only required child is the YouTubePlayerView; inflate
 * passes the new root to bind, which throws if the player is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.shoestock.R;

/**
 * Binding for fragment_product_video_zoom: the full-screen player.
 */
public final class FragmentProductVideoZoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Public, so a caller that already holds both views can skip bind and its lookup.
   */
  public FragmentProductVideoZoomBinding(@NonNull FrameLayout rootView,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductVideoZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductVideoZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only for layout params; the addView below attaches the root
    // when asked, so parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_product_video_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductVideoZoomBinding bind(@NonNull View rootView) {
    // With a single lookup no labelled block is needed: the check throws right away, naming the
    // player's resource.
    int id = R.id.youtube_player_view;
    YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
    if (youtubePlayerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a FrameLayout.
    return new FragmentProductVideoZoomBinding((FrameLayout) rootView, youtubePlayerView);
  }
}
