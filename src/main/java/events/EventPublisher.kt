package events

import app.util.EventBus

/**
 * Puts a view's event on the app's event bus for whoever listens to it.
 */
object EventPublisher {

    @JvmStatic
    fun publish(source: Any, event: Any) {
        EventBus.subject.onNext(event)
    }
}
