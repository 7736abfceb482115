/*
 * Runnable bound to a MoreFragment; run only checks that the stored fragment is non-null, and
 * throws NullPointerException if it is null.
 */
package app.more;

import java.util.Objects;

import talbetra.com.napps.more.MoreFragment;

public final class MoreFragmentRunnable implements Runnable {

    public final MoreFragment fragment;

    public MoreFragmentRunnable(MoreFragment fragment, int requestCode) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MoreFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
    }
}
