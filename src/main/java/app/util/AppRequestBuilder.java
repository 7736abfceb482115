/*
 * Subclasses Glide's RequestBuilder so that every chained option call returns AppRequestBuilder
 * rather than the base type, and callers can keep chaining on the app type. Each override calls
 * the superclass method and downcasts the result. The cast holds because the superclass returns
 * either this object or a clone of it, and cloning through Object.clone keeps the runtime class.
 * AppRequestManager.as creates instances from the manager's Glide instance, context and transcode
 * class. getDownloadOnlyRequest creates one by copying an existing builder into a File request.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * TranscodeType is the type that targets and listeners receive, such as Bitmap, Drawable,
 * GifDrawable or File, as picked by the AppRequestManager as* methods; it fixes the generic
 * parameter of every listener, thumbnail and error builder accepted below.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType>
{
	/**
	 * Copy constructor: the new builder is seeded from other's Glide instance, manager, context
	 * and settings but produces transcodeClass; getDownloadOnlyRequest uses it to turn this
	 * builder into a File request.
	 */
	public AppRequestBuilder(@NonNull Class<TranscodeType> transcodeClass,
	                         @NonNull RequestBuilder<?> other)
	{
		super(transcodeClass, other);
	}

	@NonNull
	public AppRequestBuilder<TranscodeType> applyOptions(@NonNull BaseRequestOptions<?> other)
	{
		return (AppRequestBuilder<TranscodeType>) super.apply(other);
	}

	/**
	 * addListener appends to the listeners already set, while listener further down replaces the
	 * whole set, so calling listener after addListener discards the added ones.
	 */
	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener)
	{
		return (AppRequestBuilder<TranscodeType>) super.addListener(requestListener);
	}

	/**
	 * Merges only the settings that were explicitly set on requestOptions into this builder;
	 * settings left unset there keep their current values here.
	 */
	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions)
	{
		return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
	}

	/**
	 * Once autoClone is on, each later option call works on a copy instead of mutating this
	 * object, which is why the returned value, not the receiver, has to be kept.
	 */
	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> autoClone()
	{
		return (AppRequestBuilder<TranscodeType>) super.autoClone();
	}

	/**
	 * The copy keeps AppRequestBuilder as its runtime class, so the downcast holds, and it can be
	 * configured further without changing this builder.
	 */
	@Override
	@CheckResult
	public AppRequestBuilder<TranscodeType> clone()
	{
		return (AppRequestBuilder<TranscodeType>) super.clone();
	}

	/**
	 * Required transformations such as this one apply to every decoded type; the optional*
	 * variants further down do the same scaling but skip resource types the transformation cannot
	 * handle.
	 */
	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> centerCrop()
	{
		return (AppRequestBuilder<TranscodeType>) super.centerCrop();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> centerInside()
	{
		return (AppRequestBuilder<TranscodeType>) super.centerInside();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> circleCrop()
	{
		return (AppRequestBuilder<TranscodeType>) super.circleCrop();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass)
	{
		return (AppRequestBuilder<TranscodeType>) super.decode(resourceClass);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> disallowHardwareConfig()
	{
		return (AppRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy)
	{
		return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> dontAnimate()
	{
		return (AppRequestBuilder<TranscodeType>) super.dontAnimate();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> dontTransform()
	{
		return (AppRequestBuilder<TranscodeType>) super.dontTransform();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy)
	{
		return (AppRequestBuilder<TranscodeType>) super.downsample(strategy);
	}

	/**
	 * Sets the format used when transformed bitmaps are written to the disk cache; encodeQuality
	 * below sets its compression level.
	 */
	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format)
	{
		return (AppRequestBuilder<TranscodeType>) super.encodeFormat(format);
	}

	/**
	 * quality is handed on to Bitmap.compress, which takes 0 to 100; a lossless format such as PNG
	 * ignores it.
	 */
	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> encodeQuality(int quality)
	{
		return (AppRequestBuilder<TranscodeType>) super.encodeQuality(quality);
	}

	/**
	 * Shown when the load fails; when the model is null, a fallback drawable, if one is set, takes
	 * precedence over this one.
	 */
	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> error(@Nullable Drawable drawable)
	{
		return (AppRequestBuilder<TranscodeType>) super.error(drawable);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> fallback(@Nullable Drawable drawable)
	{
		return (AppRequestBuilder<TranscodeType>) super.fallback(drawable);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> fitCenter()
	{
		return (AppRequestBuilder<TranscodeType>) super.fitCenter();
	}

	/**
	 * DecodeFormat picks the bitmap config when it is honoured: PREFER_RGB_565 uses 2 bytes per
	 * pixel where ARGB_8888 uses 4, so a 1000x1000 image needs 2 MB instead of 4 MB.
	 */
	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> format(@NonNull DecodeFormat format)
	{
		return (AppRequestBuilder<TranscodeType>) super.format(format);
	}

	/**
	 * frameTimeMicros is in microseconds for video sources, so 1_500_000 asks for the frame at 1.5
	 * seconds.
	 */
	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> frame(long frameTimeMicros)
	{
		return (AppRequestBuilder<TranscodeType>) super.frame(frameTimeMicros);
	}

	/**
	 * Overridden so that the download-only builder is also an AppRequestBuilder: this builder is
	 * copied into one whose transcode class is File, and then the superclass's
	 * DOWNLOAD_ONLY_OPTIONS are merged in.
	 */
	@Override
	@NonNull
	public AppRequestBuilder<File> getDownloadOnlyRequest()
	{
		return new AppRequestBuilder<File>(File.class, this).applyOptions(DOWNLOAD_ONLY_OPTIONS);
	}

	@Override
	@NonNull
	public AppRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener)
	{
		return (AppRequestBuilder<TranscodeType>) super.listener(requestListener);
	}

	/**
	 * Catch-all model overload: Java binds a call to the most specific overload by static type, so
	 * a String variable goes to load(String), and only values typed as Object arrive here.
	 */
	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> load(@Nullable Object model)
	{
		return (AppRequestBuilder<TranscodeType>) super.load(model);
	}

	/**
	 * After lock, further changes to this object are refused unless autoClone is active.
	 */
	@Override
	@NonNull
	public AppRequestBuilder<TranscodeType> lock()
	{
		return (AppRequestBuilder<TranscodeType>) super.lock();
	}

	/**
	 * With flag true, the load is served only from the memory or disk cache and fails rather than
	 * fetching the source.
	 */
	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean flag)
	{
		return (AppRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(flag);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> optionalCenterCrop()
	{
		return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> optionalCenterInside()
	{
		return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> optionalCircleCrop()
	{
		return (AppRequestBuilder<TranscodeType>) super.optionalCircleCrop();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> optionalFitCenter()
	{
		return (AppRequestBuilder<TranscodeType>) super.optionalFitCenter();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation)
	{
		return (AppRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
	}

	/**
	 * Target size in pixels: override(400, 300) decodes to fit 400x300 whatever the view's size.
	 */
	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> override(int width, int height)
	{
		return (AppRequestBuilder<TranscodeType>) super.override(width, height);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable)
	{
		return (AppRequestBuilder<TranscodeType>) super.placeholder(drawable);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> priority(@NonNull Priority priority)
	{
		return (AppRequestBuilder<TranscodeType>) super.priority(priority);
	}

	/**
	 * Stores value under option's key, where decoders and loaders look it up; a later set with the
	 * same option replaces the earlier value.
	 */
	@Override
	@CheckResult
	@NonNull
	public <Y> AppRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value)
	{
		return (AppRequestBuilder<TranscodeType>) super.set(option, value);
	}

	/**
	 * Mixed into the cache key, so changing it, for example to a file's modification time, makes
	 * the next load miss entries cached under the old key.
	 */
	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> signature(@NonNull Key signature)
	{
		return (AppRequestBuilder<TranscodeType>) super.signature(signature);
	}

	/**
	 * Scales the target size: 0.5 on a 400x300 target decodes at 200x150; the superclass rejects
	 * values outside 0 to 1.
	 */
	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier)
	{
		return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean skip)
	{
		return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> theme(@Nullable Resources.Theme theme)
	{
		return (AppRequestBuilder<TranscodeType>) super.theme(theme);
	}

	/**
	 * Runs requestBuilder alongside the main load and shows its result until the main load
	 * finishes; null clears any thumbnail.
	 */
	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> requestBuilder)
	{
		return (AppRequestBuilder<TranscodeType>) super.thumbnail(requestBuilder);
	}

	/**
	 * timeoutMs is in milliseconds, so 2500 is 2.5 seconds.
	 */
	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> timeout(int timeoutMs)
	{
		return (AppRequestBuilder<TranscodeType>) super.timeout(timeoutMs);
	}

	/**
	 * Replaces earlier transformations with this single one; the varargs overload below applies
	 * several in the order given.
	 */
	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation)
	{
		return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
	}

	@Override
	@CheckResult
	@Deprecated
	@NonNull
	public AppRequestBuilder<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformation)
	{
		return (AppRequestBuilder<TranscodeType>) super.transforms(transformation);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions)
	{
		return (AppRequestBuilder<TranscodeType>) super.transition(transitionOptions);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> useAnimationPool(boolean flag)
	{
		return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag)
	{
		return (AppRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
	}

	/**
	 * Constructor called by AppRequestManager.as; the builder starts with no model, and its
	 * options start from the manager's defaults.
	 */
	public AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
	                         @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context)
	{
		super(glide, requestManager, transcodeClass, context);
	}

	/**
	 * An int argument binds to this exact int match before Java would consider boxing it into
	 * error(Object), so a drawable resource id lands here.
	 */
	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> error(@DrawableRes int resourceId)
	{
		return (AppRequestBuilder<TranscodeType>) super.error(resourceId);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> fallback(@DrawableRes int resourceId)
	{
		return (AppRequestBuilder<TranscodeType>) super.fallback(resourceId);
	}

	/**
	 * Applies the transformation only when the decoded resource is resourceClass, for example
	 * Bitmap.class, and leaves other types untouched; transform(Class, ...) further down is the
	 * required form.
	 */
	@Override
	@NonNull
	public <T> AppRequestBuilder<TranscodeType> optionalTransform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation)
	{
		return (AppRequestBuilder<TranscodeType>) super.optionalTransform(resourceClass, transformation);
	}

	/**
	 * Square target: override(200) is the same as override(200, 200).
	 */
	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> override(int size)
	{
		return (AppRequestBuilder<TranscodeType>) super.override(size);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId)
	{
		return (AppRequestBuilder<TranscodeType>) super.placeholder(resourceId);
	}

	@Override
	@CheckResult
	@SafeVarargs
	@NonNull
	public final AppRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... requestBuilders)
	{
		return (AppRequestBuilder<TranscodeType>) super.thumbnail(requestBuilders);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformation)
	{
		return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
	}

	/**
	 * Runs requestBuilder only when the main load fails and shows its result instead of the error
	 * drawable.
	 */
	@Override
	@NonNull
	public AppRequestBuilder<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> requestBuilder)
	{
		return (AppRequestBuilder<TranscodeType>) super.error(requestBuilder);
	}

	@Override
	@NonNull
	public AppRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap)
	{
		return (AppRequestBuilder<TranscodeType>) super.load(bitmap);
	}

	/**
	 * List form of the varargs thumbnail overload, taking the thumbnail builders as a list.
	 */
	@NonNull
	@Override
	public AppRequestBuilder<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> thumbnails)
	{
		return (AppRequestBuilder<TranscodeType>) super.thumbnail(thumbnails);
	}

	@Override
	@NonNull
	public <T> AppRequestBuilder<TranscodeType> transform(@NonNull Class<T> resourceClass,
	                                                      @NonNull Transformation<T> transformation)
	{
		return (AppRequestBuilder<TranscodeType>) super.transform(resourceClass, transformation);
	}

	/**
	 * Takes a model instead of a drawable; the error request is built from this builder with that
	 * model, so it shares these options.
	 */
	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> error(@Nullable Object resourceId)
	{
		return (AppRequestBuilder<TranscodeType>) super.error(resourceId);
	}

	/**
	 * Loads the same model scaled by sizeMultiplier as a thumbnail: 0.25 on an 800x600 target
	 * gives 200x150.
	 */
	@Override
	@Deprecated
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier)
	{
		return (AppRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
	}

	@NonNull
	@Override
	public AppRequestBuilder<TranscodeType> load(@Nullable Drawable drawable)
	{
		return (AppRequestBuilder<TranscodeType>) super.load(drawable);
	}

	@NonNull
	@Override
	public AppRequestBuilder<TranscodeType> load(@Nullable String string)
	{
		return (AppRequestBuilder<TranscodeType>) super.load(string);
	}

	@Override
	@NonNull
	public AppRequestBuilder<TranscodeType> load(@Nullable Uri uri)
	{
		return (AppRequestBuilder<TranscodeType>) super.load(uri);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestBuilder<TranscodeType> load(@Nullable File file)
	{
		return (AppRequestBuilder<TranscodeType>) super.load(file);
	}

	/**
	 * Boxed, so null can be passed; the id may name a raw or a drawable resource.
	 */
	@Override
	@NonNull
	public AppRequestBuilder<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId)
	{
		return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
	}

	@Override
	@Deprecated
	public AppRequestBuilder<TranscodeType> load(@Nullable URL url)
	{
		return (AppRequestBuilder<TranscodeType>) super.load(url);
	}

	@Override
	@NonNull
	public AppRequestBuilder<TranscodeType> load(@Nullable byte[] model)
	{
		return (AppRequestBuilder<TranscodeType>) super.load(model);
	}
}
