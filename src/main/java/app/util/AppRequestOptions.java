/*
 * Subclasses Glide's RequestOptions so that every chained option call returns AppRequestOptions,
 * the type AppRequestManager stores as its default options. Each override calls the superclass
 * method and downcasts the result. The cast holds because the superclass returns this object or,
 * once autoClone is on, a clone, and cloning keeps the runtime class. Instances are configured by
 * chaining and can be merged into builders or other options through apply or applyOptions.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions
{
	@NonNull
	public AppRequestOptions applyOptions(@NonNull BaseRequestOptions<?> other)
	{
		return (AppRequestOptions) super.apply(other);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions apply(@NonNull BaseRequestOptions<?> other)
	{
		// Merges only the settings marked as set on other; a later apply overwrites the same
		// settings again, so the last call wins.
		return (AppRequestOptions) super.apply(other);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions autoClone()
	{
		return (AppRequestOptions) super.autoClone();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions centerCrop()
	{
		return (AppRequestOptions) super.centerCrop();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions centerInside()
	{
		return (AppRequestOptions) super.centerInside();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions circleCrop()
	{
		return (AppRequestOptions) super.circleCrop();
	}

	@Override
	@CheckResult
	public AppRequestOptions clone()
	{
		// The copy is independent: options set on it afterwards do not change this instance, so a
		// shared default can be adjusted per request.
		return (AppRequestOptions) super.clone();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions decode(@NonNull Class<?> resourceClass)
	{
		return (AppRequestOptions) super.decode(resourceClass);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions disallowHardwareConfig()
	{
		return (AppRequestOptions) super.disallowHardwareConfig();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy)
	{
		return (AppRequestOptions) super.diskCacheStrategy(strategy);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions dontAnimate()
	{
		return (AppRequestOptions) super.dontAnimate();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions dontTransform()
	{
		return (AppRequestOptions) super.dontTransform();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions downsample(@NonNull DownsampleStrategy strategy)
	{
		return (AppRequestOptions) super.downsample(strategy);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format)
	{
		return (AppRequestOptions) super.encodeFormat(format);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions encodeQuality(int quality)
	{
		// Takes the same 0 to 100 scale as Bitmap.compress: 90 with JPEG gives up a little detail
		// for a smaller cached file.
		return (AppRequestOptions) super.encodeQuality(quality);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions error(@Nullable Drawable errorDrawable)
	{
		return (AppRequestOptions) super.error(errorDrawable);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions fallback(@Nullable Drawable fallbackDrawable)
	{
		return (AppRequestOptions) super.fallback(fallbackDrawable);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions fitCenter()
	{
		return (AppRequestOptions) super.fitCenter();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions format(@NonNull DecodeFormat format)
	{
		// PREFER_ARGB_8888 keeps alpha and needs 4 bytes per pixel, while PREFER_RGB_565 has no
		// alpha and needs 2.
		return (AppRequestOptions) super.format(format);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions frame(long frameTimeMicros)
	{
		// Microseconds again: 2_000_000 asks for the frame at 2 seconds.
		return (AppRequestOptions) super.frame(frameTimeMicros);
	}

	@Override
	@NonNull
	public AppRequestOptions lock()
	{
		// Locked options refuse later changes unless autoClone is active.
		return (AppRequestOptions) super.lock();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions onlyRetrieveFromCache(boolean flag)
	{
		return (AppRequestOptions) super.onlyRetrieveFromCache(flag);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions optionalCenterCrop()
	{
		return (AppRequestOptions) super.optionalCenterCrop();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions optionalCenterInside()
	{
		return (AppRequestOptions) super.optionalCenterInside();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions optionalCircleCrop()
	{
		return (AppRequestOptions) super.optionalCircleCrop();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions optionalFitCenter()
	{
		return (AppRequestOptions) super.optionalFitCenter();
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation)
	{
		return (AppRequestOptions) super.optionalTransform(transformation);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions override(int width, int height)
	{
		// Width and height in pixels, such as override(640, 480); override(int) further down sets
		// both to one value.
		return (AppRequestOptions) super.override(width, height);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions placeholder(@Nullable Drawable placeholderDrawable)
	{
		return (AppRequestOptions) super.placeholder(placeholderDrawable);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions priority(@NonNull Priority priority)
	{
		return (AppRequestOptions) super.priority(priority);
	}

	@Override
	@CheckResult
	@NonNull
	public <T> AppRequestOptions set(@NonNull Option<T> option, @NonNull T value)
	{
		// Stores value under option's key for decoders and loaders to look up; setting the same
		// option again replaces the value.
		return (AppRequestOptions) super.set(option, value);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions signature(@NonNull Key signature)
	{
		return (AppRequestOptions) super.signature(signature);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions sizeMultiplier(float sizeMultiplier)
	{
		// Values between 0 and 1 shrink the target: 0.25 on 800x600 gives 200x150; the superclass
		// rejects values outside that range.
		return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions skipMemoryCache(boolean skip)
	{
		return (AppRequestOptions) super.skipMemoryCache(skip);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions theme(@Nullable Resources.Theme theme)
	{
		return (AppRequestOptions) super.theme(theme);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions timeout(int timeoutMs)
	{
		return (AppRequestOptions) super.timeout(timeoutMs);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation)
	{
		return (AppRequestOptions) super.transform(transformation);
	}

	@Override
	@CheckResult
	@Deprecated
    @SafeVarargs
	@NonNull
	public final AppRequestOptions transforms(@NonNull Transformation<Bitmap>... transformation)
	{
		// Final because Java permits @SafeVarargs only on methods that cannot be overridden.
		return (AppRequestOptions) super.transforms(transformation);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions useAnimationPool(boolean flag)
	{
		return (AppRequestOptions) super.useAnimationPool(flag);
	}

	@Override
	@CheckResult
	@NonNull
	public AppRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag)
	{
		return (AppRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
	}

	@Override
	@SuppressWarnings("unchecked")
	@NonNull
	public AppRequestOptions error(@DrawableRes int resourceId)
	{
		// Takes a drawable resource id instead of a Drawable instance, so no Drawable has to exist
		// when the options are built.
		return (AppRequestOptions) super.error(resourceId);
	}

	@Override
	@NonNull
	public AppRequestOptions fallback(@DrawableRes int resourceId)
	{
		return (AppRequestOptions) super.fallback(resourceId);
	}

	@Override
	@NonNull
	public <T> AppRequestOptions optionalTransform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation)
	{
		// Applies only when the decoded resource is resourceClass, such as GifDrawable.class, and
		// is skipped for other types.
		return (AppRequestOptions) super.optionalTransform(resourceClass, transformation);
	}

	@Override
	@NonNull
	public AppRequestOptions override(int size)
	{
		// Square target: override(300) equals override(300, 300).
		return (AppRequestOptions) super.override(size);
	}

	@Override
	@NonNull
	public AppRequestOptions placeholder(@DrawableRes int resourceId)
	{
		return (AppRequestOptions) super.placeholder(resourceId);
	}

	@Override
	@SafeVarargs
	@NonNull
	public final AppRequestOptions transform(@NonNull Transformation<Bitmap>... transformation)
	{
		// Applies several transformations in sequence, for example a center crop followed by a
		// corner rounding; final for the same @SafeVarargs rule as transforms.
		return (AppRequestOptions) super.transform(transformation);
	}

	@Override
	@NonNull
	public <T> AppRequestOptions transform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation)
	{
		// Required counterpart of optionalTransform(Class, ...) above, for the same resourceClass
		// and transformation pair.
		return (AppRequestOptions) super.transform(resourceClass, transformation);
	}
}
