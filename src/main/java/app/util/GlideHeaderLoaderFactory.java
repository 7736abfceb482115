/*
 * Glide factory that builds a GlideHeaderLoader for String models, delegating the actual fetch to
 * the loader the registry provides for GlideUrl to InputStream, and hands each loader the context
 * the factory was created with.
 */
package app.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public class GlideHeaderLoaderFactory implements ModelLoaderFactory<String, InputStream> {
    public Context context;

    public GlideHeaderLoaderFactory(Context context){

        this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        ModelLoader<GlideUrl, InputStream> urlModelLoader = multiFactory.build(GlideUrl.class, InputStream.class);
        GlideHeaderLoader loader = new GlideHeaderLoader(urlModelLoader);
        // The loader's constructor takes only the delegate, so the context is assigned afterwards;
        // without it the loader sends no headers.
        loader.context = context;
        return loader;
    }

    @Override
    public void teardown() {
        // Do nothing
    }
}
