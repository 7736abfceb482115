/*
 * Provides RxJava Action callbacks whose run only writes a Timber info log, with shared instances
 * for indexes 0 and 1.
 */
package br.com.talbetra.cluster;

import io.reactivex.functions.Action;

import timber.log.Timber;

/**
 * Index 0 logs a cluster update. Every other index, not only 1, logs BaseActivity's cluster ids
 * removal.
 */
public final class ClusterAction implements Action {

    public static final ClusterAction clusterManagerAction = new ClusterAction(0);
    public static final ClusterAction baseActivityAction = new ClusterAction(1);

    public final int index;

    public ClusterAction(int index) {
        this.index = index;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                // Only this branch sets the CLUSTER_MANAGER tag; the default branch uses Timber's
                // untagged call.
                Timber.tag("CLUSTER_MANAGER").i("Cluster updated success");
                break;
            default:
                Timber.i("Cluster Ids removed");
                break;
        }
    }
}
