/*
 * Wraps the image_root layout, whose only bound view is its LinearLayout root, so getRoot and the
 * root field return the same object. The inflate overloads create the layout and pass it to bind,
 * which looks up no children and only checks and casts the root.
 */
package br.com.talbetra.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.banner.R;

public final class ImageRootBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout root;

    private ImageRootBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageRootBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens through addView below
        // when requested.
        View root = inflater.inflate(R.layout.image_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageRootBinding bind(@NonNull View rootView) {
        // The annotation does not stop a null at run time, so this check fails early with the
        // parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup is needed because the field is the root view itself; a root that is not a
        // LinearLayout fails this cast.
        LinearLayout root = (LinearLayout) rootView;

        return new ImageRootBinding((LinearLayout) rootView, root);
    }
}
