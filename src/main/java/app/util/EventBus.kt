/*
 * Holds one process-wide RxJava subject that any code can post events to or subscribe to.
 */
package app.util

import io.reactivex.subjects.PublishSubject

/**
 * Global event bus.
 *
 */
object EventBus {

    /**
     * A PublishSubject replays nothing, so a subscriber only receives events emitted after it
     * subscribes.
     */
    val subject: PublishSubject<Any> = PublishSubject.create<Any>()
}
