/*
 * Hosts a lifecycle-bound offer module as one full-width RecyclerView row. showOffer stores the
 * platform, lifecycle and removal callback, and registers this view as an observer. If no module
 * exists yet and the context is an AppCompatActivity, it builds and wires a TelvoVioModule_.
 * ON_PAUSE removes the first TelvoVioModule child and drops the module reference. ON_RESUME then
 * calls showOffer again with the stored values, so showOffer must run before any resume can reach
 * this observer.
 */
package talbetra.com.napps.home.v2.telvovio

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.shoestock.R
import java.lang.ref.WeakReference
import talbetra.com.napps.telvovio.TelvoVioModule
import talbetra.com.napps.telvovio.TelvoVioModule_

class TelvoVioModuleContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Set in showOffer before this view is added as an observer, so the !! in resumeOffer can only
     * run once it holds a value.
     */
    private var lifecycle: Lifecycle? = null
    private var platform: String = ""
    private var onRemove: () -> Unit = {}
    /**
     * Non-null means a module has been built. It stops showOffer from building a second one, and
     * removeOffer clears it.
     */
    private var offerModule: TelvoVioModule? = null

    init {
        // Full width and wrap-content height, so the container fits as a RecyclerView row.
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        inflate(context, R.layout.daily_offer_module_container, this)
    }

    @Suppress("DEPRECATION")
    fun showOffer(
        telvoVioPlatform: String,
        lifecycle: Lifecycle,
        onRemove: () -> Unit
    ) {
        platform = telvoVioPlatform
        this.onRemove = onRemove
        this.lifecycle = lifecycle
        lifecycle.addObserver(this)

        // If the context is not an AppCompatActivity, nothing is built and offerModule stays null.
        // Each ON_RESUME then calls showOffer again, which only re-records the arguments.
        if (context is AppCompatActivity && offerModule == null) {
            val builder = TelvoVioModule_(context)
            // Called by hand because the module is created in code, not inflated, so the framework
            // never calls onFinishInflate on it.
            builder.onFinishInflate()

            lifecycle.addObserver(builder)
            builder.lifecycle = lifecycle

            // Fades the placeholder over 300 ms. If index 0 holds no TelvoVioModule once loading
            // finishes, onRemove lets the owner drop this container.
            builder.completionCallback = {
                findViewById<ImageView>(R.id.daily_offer_placeholder_imageView)?.apply {
                    animate().alpha(0F).setDuration(300).start()
                }
                if (getChildAt(DEFAULT_INDEX) !is TelvoVioModule) {
                    this.onRemove()
                }
            }

            builder.hostContainer = WeakReference<ViewGroup>(this)
            builder.moduleName = telvoVioPlatform
            val fragmentManager = (context as AppCompatActivity).supportFragmentManager
            builder.contentContainer.get().isVisible = false

            val parentContainer = builder.hostContainer
            // hostContainer was just set to this view, so offers load only when no descendant of
            // this container has the id daily_offer_content.
            if (parentContainer != null && parentContainer.get()
                    .findViewById<View>(R.id.daily_offer_content) == null
            ) {
                builder.presenter.loadOffers(builder.moduleName)
            }
            // The fragment manager is held only weakly by the module.
            builder.fragmentManagerRef = WeakReference<FragmentManager>(fragmentManager)
            this.offerModule = builder
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun removeOffer() {
        // Removes only the first TelvoVioModule child. The placeholder goes back to full opacity
        // and offerModule is cleared, so ON_RESUME builds a fresh module.
        val indexToRemove = (0 until childCount).firstOrNull {
            getChildAt(it) is TelvoVioModule
        } ?: -1
        if (indexToRemove > -1) {
            removeViewAt(indexToRemove)
        }
        findViewById<ImageView>(R.id.daily_offer_placeholder_imageView)?.alpha = 1f
        this.offerModule = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resumeOffer() {
        // Rebuilds only when offerModule is null, for example after ON_PAUSE cleared it. On
        // resume, showOffer then creates a new module from the saved platform, lifecycle and
        // onRemove.
        offerModule ?: showOffer(platform, lifecycle!!, onRemove)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
