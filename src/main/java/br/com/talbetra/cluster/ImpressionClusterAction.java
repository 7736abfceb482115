/*
 * Provides RxJava Action callbacks whose run only writes one Timber log line, chosen by index,
 * with shared instances for indexes 0 to 2.
 */
package br.com.talbetra.cluster;

import io.reactivex.functions.Action;

import timber.log.Timber;

public final class ImpressionClusterAction implements Action {

    public static final ImpressionClusterAction clusterManagerFlushAction = new ImpressionClusterAction(0);
    public static final ImpressionClusterAction presenterAction = new ImpressionClusterAction(1);
    public static final ImpressionClusterAction impressionLogAction = new ImpressionClusterAction(2);

    public final int index;

    public ImpressionClusterAction(int index) {
        this.index = index;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                // Index 0 logs at info under the CLUSTER_MANAGER tag; every other index logs
                // untagged at debug.
                Timber.tag("CLUSTER_MANAGER").i("Success cleaning cluster");
                break;
            case 1:
                Timber.d("Data saved in the offline bank.");
                break;
            default:
                // Reached by index 2 and by any index other than 0 or 1, negatives included.
                Timber.d("Impression store write success");
                break;
        }
    }
}
