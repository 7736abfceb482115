/*
 * Sets Glide's global behaviour when it starts up: one decode format for every request, a disk
 * cache chosen from the size of the device's data partition, and INFO logging.
 */
package talbetra.com.napps.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.util.Locale;

import timber.log.Timber;

/**
 * Glide customizations: sets the default request options and uses a smaller
 * disk cache on devices with little internal storage.
 */
@GlideModule
public class GlideConfigurations extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.DEFAULT));

        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Total bytes of the data partition in binary gigabytes; for example, 8,589,934,592 bytes
        // gives 8.0.
        final double total_in_GiB = stat.getTotalBytes() / 1024.0 / 1024.0 / 1024.0;
        // 1024 bytes in 1 kiB
        // 1024 kiB in 1 MiB
        // 1024 MiB in 1 GiB
        Timber.tag("GlideConfigurations")
                .i(String.format(Locale.US, "Internal Storage Size: %.1fGiB",
                        total_in_GiB));

        // 0 means keep Glide's default disk cache. A 4 GiB device gets 50 × 1024 × 1024 =
        // 52,428,800 bytes, which fits in an int; a 32 GiB device, or one reporting 0 total bytes,
        // fails the range check and keeps the default.
        long maxDiskCacheSize = 0;
        if (total_in_GiB > 0 && total_in_GiB <= 6) {
            maxDiskCacheSize = 50 * 1024 * 1024;
        }

        if (maxDiskCacheSize > 0) {
            Timber.tag("GlideConfigurations").i("setting small disk cache: " + maxDiskCacheSize);
            // Override the disk cache size.
            builder.setDiskCache(new InternalCacheDiskCacheFactory(context, maxDiskCacheSize));
        }

        builder.setLogLevel(android.util.Log.INFO);
    }

}
