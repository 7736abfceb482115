/*
 * Singleton lifecycle observer whose ON_STOP handler has an empty body, so a stop event does
 * nothing here.
 */
package talbetra.com.napps.recommendation.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

object RecommendationLifecycleObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {

    }
}
