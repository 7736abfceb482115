/*
 * Applies one of several scheduling transformations to a Completable, chosen by an integer kind
 * fixed at construction. Each kind casts target to a specific owner type and delegates to it, so
 * the kind and the receiver passed in must match.
 */
package br.com.talbetra.feature_report_review.presentation;

import br.com.talbetra.core.rx.SchedulerStrategies;
import br.com.talbetra.wishlist.add.WishListAddPresenterImpl;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;

import talbetra.com.napps.core.BaseActivity;

public final class CompletableDispatcher implements CompletableTransformer {
    public final int kind;
    public final Object target;

    public CompletableDispatcher(Object receiver, int t) {
        super();
        this.kind = t;
        this.target = receiver;
    }

    // The kind selects which owner's scheduling transformation is applied to the target.
    @Override
    public final CompletableSource apply(Completable completable) {
        // The cast happens on each apply, so a wrong pairing, such as kind 1 with a BaseActivity,
        // throws ClassCastException only when a stream is composed. Any kind other than 0, 1 or 2
        // treats target as SchedulerStrategies.
        switch (this.kind) {
            case 0: {
                return ReportReviewPresenter.applyScheduler((ReportReviewPresenter)target, completable);
            }
            case 1: {
                return ((WishListAddPresenterImpl)target).getSchedulerStrategies().applyScheduler(completable);
            }
            case 2: {
                return ((BaseActivity)target).scheduleClusterIds(completable);
            }
            default: {
                return ((SchedulerStrategies)target).applyScheduler(completable);
            }
        }
    }
}
