/*
 * Glide model loader that treats every model as a URL string and attaches request headers: a
 * User-Agent taken from resources and a density header carrying the screen's dpi. Its context is
 * assigned after construction by its factory; while it is null neither header is added.
 */
package app.util;

import android.content.Context;

import androidx.annotation.NonNull;

import br.com.talbetra.uicomponents.text.TextUtils;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.google.gson.Gson;
import com.shoestock.R;

import timber.log.Timber;

public class GlideHeaderLoader extends BaseGlideUrlLoader {

    public Context    context;

    public GlideHeaderLoader(ModelLoader concreteLoader) {
        super(concreteLoader);
    }

    @Override
    public String getUrl(Object model, int width, int height, Options options) {
        return (String) model;
    }

    @Override
    public boolean handles(@NonNull Object model) {
        // handles any String image
        return true;
    }

    @Override
    public Headers getHeaders(Object model, int width, int height, Options options) {
        String url = (String) model;
        Gson gson = CustomerPreferences.getGson();
        // Without a context dpi stays 0, which the check below uses to leave out the density
        // header.
        int dpi = (context) != null ? context.getResources().getDisplayMetrics().densityDpi : 0;

        LazyHeaders.Builder lazyHeadersBuilder = new LazyHeaders.Builder();
        String userAgent = (context) != null ? context.getString(R.string.user_agent) : null;
        String appLabel = (context) != null ? context.getString(R.string.app_label).trim() : null;

        // The explicit user_agent string wins; when it is empty the default format is filled with
        // the trimmed app label, and if both are empty no User-Agent header is sent.
        if (!TextUtils.isNullOrEmpty(userAgent)) {
            lazyHeadersBuilder.addHeader("User-Agent", userAgent);
        } else if (!TextUtils.isNullOrEmpty(appLabel)) {
            lazyHeadersBuilder.addHeader("User-Agent", context.getString(R.string.user_agent_default, appLabel));
        }

        Timber.tag("HeaderLoader").i("model: " + url);
        if (dpi > 0) {
            Timber.tag("HeaderLoader").i("X-NS-DCLength: " + String.valueOf(dpi));
            lazyHeadersBuilder.addHeader("X-NS-DCLength", String.valueOf(dpi));
        }

        return lazyHeadersBuilder.build();
    }


}
