/*
 * A Glide cache key whose value changes with the calendar day, so images cached under one day's
 * signature stop matching on the next day.
 */
package br.com.talbetra.core.image;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Calendar;

public class IntegerVersionSignature implements Key {

    private int currentVersion;

    public IntegerVersionSignature() {
        Calendar calendar = Calendar.getInstance();
        // Computed once, at construction, from the default calendar; for example, day 45 of year Y
        // gives 4500 + Y.
        currentVersion = calendar.get(Calendar.DAY_OF_YEAR) * 100 + calendar.get(Calendar.YEAR);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntegerVersionSignature
                && ((IntegerVersionSignature) o).currentVersion == currentVersion;
    }

    @Override
    public int hashCode() {
        return currentVersion;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only currentVersion feeds the digest, matching equals and hashCode, so equal signatures
        // produce equal disk keys.
        messageDigest.update(
                ByteBuffer.allocate(Integer.SIZE)
                        .putInt(currentVersion)
                        .array()
        );
    }
}
