package br.com.talbetra.cluster;

import br.com.talbetra.weltalor.presentation.presenter.WeltaLorPresenter;

import io.reactivex.functions.Action;

import modules.ModuleFactory;

/**
 * Maps index to a log-only completion action. Any index other than 0 or 1 falls to the
 * impression-store message.
 */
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
        // Index 0 is the cluster flush, 1 the presenter's saved version, and everything else the
        // default.
        switch (index) {
            case 0:
                ClusterManager.logClearClusterSuccess();
                break;
            case 1:
                WeltaLorPresenter.logLocalVersionSaved();
                break;
            default:
                ModuleFactory.log("Impression store write success");
                break;
        }
    }
}
