/*
 * Applies threading to RxJava streams. Upstream work subscribes on the IO scheduler and results
 * are observed on the Android main thread. Every member is open, so a subclass can supply other
 * schedulers.
 */
package br.com.talbetra.core.rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class SchedulerStrategies {

    /**
     * Sets only the observing thread. The thread that subscription runs on is left to the caller.
     */
    open fun <T> applySchedulerMainThread(observable: Observable<T>) =
        observable.observeOn(AndroidSchedulers.mainThread())

    open fun applyScheduler(completable: Completable) =
        completable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    open fun <T> applyScheduler(observable: Observable<T>) =
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    open fun <T> applyScheduler(single: Single<T>) =
        single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    open fun <T> applyScheduler(flowable: Flowable<T>) =
        flowable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

}
