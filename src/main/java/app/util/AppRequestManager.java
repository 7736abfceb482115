/*
 * Subclasses Glide's RequestManager so that the requests it starts are AppRequestBuilder instances
 * and its stored default options are AppRequestOptions. as constructs the builder directly; the
 * typed as*, load and download overrides call the superclass, which builds through as, so their
 * downcasts hold. setRequestOptions copies a plain RequestOptions into a new AppRequestOptions
 * before storing it.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class AppRequestManager extends RequestManager
{
	public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
	                         @NonNull RequestManagerTreeNode treeNode,
	                         @NonNull Context context)
	{
		super(glide, lifecycle, treeNode, context);
	}

	/**
	 * The listener is added to the manager's defaults; the cast checks that the superclass
	 * returned this manager.
	 */
	@Override
	@NonNull
	public RequestManager addDefaultRequestListener(RequestListener<Object> requestListener)
	{
		return (AppRequestManager) super.addDefaultRequestListener(requestListener);
	}

	@Override
	@NonNull
	public RequestManager applyDefaultRequestOptions(@NonNull RequestOptions options)
	{
		// Holding this manager's monitor makes the merge atomic with other code synchronized on
		// the manager; Java monitors are reentrant, so a lock taken on the same object inside the
		// superclass still proceeds.
		synchronized (this)
		{
			return (AppRequestManager) super.applyDefaultRequestOptions(options);
		}
	}

	@Override
	@CheckResult
	@NonNull
	public <ResourceType> AppRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass)
	{
		// Builds the app subclass from this manager's Glide instance and context, and the
		// superclass's as* calls route through here.
		return new AppRequestBuilder<ResourceType>(this.glide, this, resourceClass, this.context);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<Bitmap> asBitmap()
	{
		return (AppRequestBuilder<Bitmap>) super.asBitmap();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<Drawable> asDrawable()
	{
		return (AppRequestBuilder<Drawable>) super.asDrawable();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<File> asFile()
	{
		return (AppRequestBuilder<File>) super.asFile();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<GifDrawable> asGif()
	{
		return (AppRequestBuilder<GifDrawable>) super.asGif();
	}

	@Override
	@NonNull
	public AppRequestBuilder<File> download(@Nullable Object model)
	{
		// Builds a File request for model, yielding the cached file rather than a decoded image.
		return (AppRequestBuilder<File>) super.download(model);
	}

	@Override
	@NonNull
	public AppRequestBuilder<File> downloadOnly()
	{
		return (AppRequestBuilder<File>) super.downloadOnly();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<Drawable> load(@Nullable Bitmap bitmap)
	{
		return (AppRequestBuilder<Drawable>) super.load(bitmap);
	}

	@Override
	@NonNull
	public RequestManager setDefaultRequestOptions(@NonNull RequestOptions options)
	{
		synchronized (this)
		{
			return (AppRequestManager) super.setDefaultRequestOptions(options);
		}
	}

	@Override
	public void setRequestOptions(@NonNull RequestOptions requestOptions)
	{
		// A plain RequestOptions is merged into a fresh AppRequestOptions: options with only
		// centerCrop set become an AppRequestOptions with only centerCrop set, and the caller's
		// object itself is not stored.
		if (requestOptions instanceof AppRequestOptions)
			super.setRequestOptions(requestOptions);
		else
			super.setRequestOptions(new AppRequestOptions().applyOptions(requestOptions));
	}

	@Override
	@NonNull
	public AppRequestBuilder<Drawable> load(@Nullable Drawable drawable)
	{
		return (AppRequestBuilder<Drawable>) super.load(drawable);
	}

	@Override
	@NonNull
	public AppRequestBuilder<Drawable> load(@Nullable String string)
	{
		return (AppRequestBuilder<Drawable>) super.load(string);
	}

	@Override
	@NonNull
	public AppRequestBuilder<Drawable> load(@Nullable Uri uri)
	{
		return (AppRequestBuilder<Drawable>) super.load(uri);
	}

	@Override
	@NonNull
	public AppRequestBuilder<Drawable> load(@Nullable File file)
	{
		return (AppRequestBuilder<Drawable>) super.load(file);
	}

	@Override
	@NonNull
	public AppRequestBuilder<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId)
	{
		return (AppRequestBuilder<Drawable>) super.load(resourceId);
	}

	@Override
	@Deprecated
	public AppRequestBuilder<Drawable> load(@Nullable URL url)
	{
		return (AppRequestBuilder<Drawable>) super.load(url);
	}

	@Override
	@NonNull
	public AppRequestBuilder<Drawable> load(@Nullable byte[] model)
	{
		return (AppRequestBuilder<Drawable>) super.load(model);
	}

	/**
	 * Each load overload starts a Drawable request, so a String or File model yields a Drawable
	 * unless an as* method is called first.
	 */
	@Override
	@NonNull
	public AppRequestBuilder<Drawable> load(@Nullable Object model)
	{
		return (AppRequestBuilder<Drawable>) super.load(model);
	}
}
