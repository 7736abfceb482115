/*
 * Moves a Single's work onto the io scheduler and delivers its result on the Android main thread;
 * the class and method are open, so they can be overridden.
 */
package talbetra.com.napps.localdatasource

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class SchedulerStrategies {

    open fun <T> applySchedulers(single: Single<T>): Single<T> {
        return single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
