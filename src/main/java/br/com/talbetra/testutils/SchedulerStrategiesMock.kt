/*
 * Runs each overridden Single, Observable and Completable strategy on RxJava's trampoline
 * scheduler. Work subscribes on the calling thread, so tests can run these chains synchronously
 * and in a predictable order.
 */
package br.com.talbetra.testutils

import br.com.talbetra.core.rx.SchedulerStrategies

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class SchedulerStrategiesMock : SchedulerStrategies() {

    public override fun <T> applyScheduler(single: Single<T>): Single<T> {
        return single.subscribeOn(Schedulers.trampoline())
    }

    /**
     * The main-thread variant also uses trampoline, so it runs on the subscribing thread like the
     * other overrides.
     */
    override fun <T> applySchedulerMainThread(observable: Observable<T>): Observable<T> {
        return observable.subscribeOn(Schedulers.trampoline())
    }

    override fun <T> applyScheduler(observable: Observable<T>): Observable<T> {
        return observable.subscribeOn(Schedulers.trampoline())
    }

    override fun applyScheduler(completable: Completable): Completable {
        return completable.subscribeOn(Schedulers.trampoline())
    }

}
