/*
 * Two shared Function instances selected by kind. unwrapper maps a Campaign to its item list.
 * errorPairMapper, used for any kind other than 0, maps a Throwable to a Pair of an empty string
 * and an empty Bundle, ignoring the error's content.
 */
package callbacks2;

import android.os.Bundle;

import campaigns.Campaign;

import io.reactivex.functions.Function;

import kotlin.Pair;

import talbetra.com.napps.more.MoreFragment;

public final class PairBundleMapper implements Function {
    public static final PairBundleMapper unwrapper =
        new PairBundleMapper(0);

    public static final PairBundleMapper errorPairMapper =
            new PairBundleMapper(1);

    public final int kind;

    public PairBundleMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object opt) {
        switch (kind) {
            case 0:
                return ((Campaign) opt).getItems();
            default: {
                Throwable error = (Throwable) opt;
                int defaultRequestCode = MoreFragment.defaultRequestCode;
                return new Pair<>("", new Bundle());
            }
        }
    }
}
