/*
 * Listens for scroll changes and lifecycle events, but both its ON_PAUSE handler and its scroll
 * callback throw NullPointerException as soon as they are invoked.
 */
package talbetra.com.napps.recommendation.tracking

import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class RecomendationScrollTracing: ViewTreeObserver.OnScrollChangedListener, LifecycleObserver{

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun removeListener() {
        throw NullPointerException()
    }

    override fun onScrollChanged() {
        throw NullPointerException()
    }


}
