/*
 * Base view for a department menu row. bind stores the department and attaches a click listener.
 * loadImage shows a default icon first, then, when the subclass supplies an image url, fetches it
 * with Glide and swaps it in on success. Subclasses provide the url and the child views, and taps
 * do nothing until a MenuClickListener is set.
 */
package app.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import br.com.talbetra.core.image.IntegerVersionSignature;
import br.com.talbetra.core.toggle.ToggleRepository;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.uicomponents.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;

import com.shoestock.R;

import kotlin.Lazy;

import talbetra.com.napps.core.ViewWrapper;
import talbetra.com.napps.model.departments.Department;
import talbetra.com.napps.utils.ImageUtils;

import app.util.CustomerPreferences;

import app.di.service.ServiceLocator;

public abstract class DepartmentMenuItem extends RelativeLayout implements ViewWrapper.Binder<Department> {

    /**
     * Resolved from ServiceLocator on the first getValue(); the click listener reads it for the
     * subHome toggle.
     */
    public final Lazy<ToggleRepository> toggleRepository = ServiceLocator.inject(ToggleRepository.class);

    /**
     * Null until setOnMenuClickListener is called; while it is null, taps are ignored.
     */
    public MenuClickListener menuClickListener;

    public ImageUtils imageUtils;

    public Department department;

    public DepartmentMenuItem(Context context) {
        super(context);
    }

    @Override
    public void bind(Department item, int pos) {
        this.department = item;
        // A new listener is made on each bind; it reads this row's fields when tapped, not when
        // bound.
        this.setOnClickListener(new DepartmentClickListener(this));
    }

    public void loadImage(final NStyleImageView iconView, final NStyleImageView imageView, int defaultIconResource) {
        String imageUrl = getImageUrl();
        // Resets both views to the default icon state first, so an image from an earlier bind does
        // not stay visible.
        imageView.setVisibility(View.GONE);
        iconView.setVisibility(View.VISIBLE);
        iconView.setStyle(getContext().getString(R.string.style_menu_default_icon));
        iconView.setImageResource(defaultIconResource);
        // With a null or empty url, no request is made and the default icon stays shown.
        if (TextUtils.isNullOrEmpty(imageUrl)) {
            imageView.setStyle(getContext().getString(R.string.style_menu_default_icon));
            imageView.setImageResource(defaultIconResource);
            iconView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        } else {
            ImageUtils utils = this.imageUtils;
            // Uses the application context, so the request is not tied to this view's lifecycle.
            // Disk caching is off, and the cache key includes cacheManager.cacheTime(), so a new
            // value forces a fresh fetch.
            Glide.with(utils.application)
                    .load(CustomerPreferences.buildUrl(utils.application.getString(R.string.static_url), imageUrl))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                            .signature(new IntegerVersionSignature()))
                    .signature(new ObjectKey(utils.cacheManager.cacheTime()))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide handle the failure as usual; the default
                            // icon stays visible.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Shows the loaded image and hides the icon; returning false also lets
                            // Glide set the drawable on the target.
                            imageView.setImageDrawable(resource);
                            imageView.setVisibility(View.VISIBLE);
                            iconView.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }

    public abstract String getImageUrl();

    public void setOnMenuClickListener(MenuClickListener listener) {
        this.menuClickListener = listener;
    }

    /**
     * Declares no methods; DepartmentClickListener casts it to DepartmentMenuClickListener to
     * reach the owner.
     */
    public interface MenuClickListener {
    }
}
