/*
 * Loads remote images into ImageViews with Glide, turning relative paths into full URLs built from
 * the static_url string resource. The three load methods chain down to loadImageWithOptions, each
 * filling in defaults; every load uses the application context and a signature taken from
 * cacheManager. application and cacheManager are plain public fields that must be assigned before
 * any method here is called. getKoin supplies the Koin instance used by KoinComponent lookups.
 */
package talbetra.com.napps.utils;

import android.widget.ImageView;

import br.com.talbetra.core.image.ImageCacheManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.shoestock.R;

import app.koin4.KoinHolder;

import app.util.CustomerPreferences;

import kotlin.Lazy;

import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.model.database.Prefs_;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import app.di.service.ServiceLocator;

public class ImageUtils implements KoinComponent {

    public final Lazy<Prefs_> prefs = ServiceLocator.inject(Prefs_.class);

    public CustomApplication application;

    public ImageCacheManager cacheManager;

    /**
     * Returns the complete Media Url
     *
     * @param url image path
     * @return String formated url;
     */
    public String buildStaticUrl(String url) {

        String staticUrl = application.getString(R.string.static_url);

        return CustomerPreferences.buildUrl(staticUrl, url);
    }

    public void loadImage(String url, final ImageView imageView,
            int defaultImageId) {
        // Passes 0 as the error image, which loadImageWithOptions treats as none, and uses
        // defaultImageId as the placeholder; animation stays on through loadImageWithListener.
        loadImageWithListener(url, imageView, 0, defaultImageId, null);
    }

    public void loadImageWithListener(String url, final ImageView imageView,
            int errorImageId, int placeholderId, RequestListener listener) {
        loadImageWithOptions(url, imageView, errorImageId, placeholderId, listener, true);
    }

    public void loadImageWithOptions(String url, final ImageView imageView,
            int errorImageId, int placeholderId, RequestListener listener, boolean animate) {
        RequestOptions options = new RequestOptions();

        // Ids of 0 or below skip the option, so callers pass 0 to mean no error or placeholder
        // image.
        if (errorImageId > 0) {
            options.error(errorImageId);
        }
        if (placeholderId > 0) {
            options.placeholder(placeholderId);
        }
        // With animate false the loaded image replaces the placeholder with no transition.
        if (!animate) {
            options.dontAnimate();
        }

        // The cache time in the signature makes cached images expire when it changes.
        Glide.with(application).load(CustomerPreferences.buildUrl(application.getString(R.string.static_url), url))
                .signature(new ObjectKey(cacheManager.cacheTime()))
                .apply(options)
                .listener(listener)
                .into(imageView);
    }

    @Override
    @NotNull
    public Koin getKoin() {
        Koin koin = KoinHolder.koin;
        // Fails fast with IllegalStateException while Koin has not been started, instead of
        // handing null to injection calls.
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return koin;
    }

}
