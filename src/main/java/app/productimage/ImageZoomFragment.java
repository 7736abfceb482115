/*
 * Loads a product image by URL into a zoomable image view, then hides the progress bar and fits
 * the image to the view's height once it arrives. initView starts the load through imageUtils with
 * a listener. The first failure starts the load once more, and later failures are left to the
 * loader. The subclass sets imageUrl, imageUtils and both views before initView runs.
 */
package app.productimage;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;
import timber.log.Timber;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import talbetra.com.napps.utils.ImageUtils;

/**
 * <p>
 * Fragment for showing image zoom screen.
 * </p>
 */
public class ImageZoomFragment extends Fragment {

    public ImageViewTouch imageZoom;
    public ProgressBar progressBar;
    public String imageUrl;

    public ImageUtils imageUtils;

    /**
     * Lives as long as the fragment instance, so at most one retry happens, even if the view is
     * recreated.
     */
    private boolean loadRetried;

    // Layout events started by Android Annotations.

    public void initView() {

        // Any exception thrown while starting the load is logged instead of reaching the caller.
        try {

            imageUtils.loadImageWithListener(imageUrl, imageZoom, 0, 0, new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {

                    // Retries the load once after the first failure.
                    if (!loadRetried) {
                        loadRetried = true;
                        initView();
                    }

                    // Returning false lets the loader's default failure handling run for this
                    // attempt.
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

                    BitmapDrawable bitmap = (BitmapDrawable) resource;

                    // The progress bar may already be null if the view was destroyed before the
                    // image arrived.
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }

                    try {

                        imageZoom.setDisplayType(ImageViewTouchBase.DisplayType.FIT_HEIGHT);

                    } catch (NullPointerException exception) {

                        // imageZoom is null when the result arrives after the view is torn down,
                        // so the fragment's added, visible and resumed state is logged instead of
                        // crashing.
                        String mTrackInfo = "ImageZoom null - Fragment added? " + isAdded() + " Fragment visible?" + isVisible() + " Fragment resumed?" + isResumed();

                        Timber.e(mTrackInfo);
                    }

                    // Returning false lets the loader go on to set the image on the target itself.
                    return false;
                }
            });

        } catch (Exception e) {
            Timber.e(e);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
