/*
 * Wires ImageZoomFragment to its layout. onCreate reads the image URL from the "mImageUrl"
 * argument, gets the image helper and registers this fragment on its own notifier. onCreateView
 * inflates the zoom layout, and onViewCreated fires the notifier, which calls onViewChanged to
 * look up the image and progress views and then start the load. onDestroyView drops the root,
 * image and progress view references, so a late load callback finds them null.
 */
package app.productimage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.binding2.ViewChangedListener;
import builder.BundleBuilder;
import app.util.AppImageUtils;

import com.shoestock.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImageZoomFragmentImpl extends ImageZoomFragment implements HasViews, ViewChangedListener {

    public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public View rootView;

    public static final int defaultValue = 0;

    public ImageZoomFragmentImpl() {
        final Map<String, Object> mArguments = new HashMap<String, Object>();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever there is no root view, that is, before onCreateView or after
        // onDestroyView.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        // This fragment's notifier is swapped in so the registration attaches to it. The previous
        // notifier is restored after super.onCreate.
        OnViewChangedNotifier onViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle localBundle = getArguments();
        // With no arguments, or no "mImageUrl" key, imageUrl keeps its current value.
        if (localBundle != null) {
            if (localBundle.containsKey("mImageUrl")) {
                imageUrl = localBundle.getString("mImageUrl");
            }
        }
        this.imageUtils = AppImageUtils.getInstance(getActivity());
        super.onCreate(paramBundle);
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The base Fragment returns no view when it is built without a layout, so the zoom layout
        // is inflated here.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_product_image_zoom, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        this.imageZoom = null;
        this.progressBar = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageZoom = (ImageViewTouch) hasViews.internalFindViewById(R.id.image_zoom);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progress_bar);

        initView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notification comes after super and after onCreateView has stored rootView, so
        // internalFindViewById can find the children.
        viewChangedNotifier.notifyViewChanged(this);
    }


    public static class ImageZoomFragmentBuilder extends BundleBuilder<ImageZoomFragmentBuilder, ImageZoomFragment> {

    }
}
