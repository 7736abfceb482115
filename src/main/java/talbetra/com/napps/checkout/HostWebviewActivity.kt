/*
 * Hosts the checkout web view fragment in a container under a toolbar with an up arrow, and
 * decides what the back key does. onCreate must set the content view before the lazy toolbar or
 * fragment lookup is read, then adds the fragment only if it is not already attached. On back, the
 * fragment is asked first whether the host should leave checkout, then the web view whether it can
 * go back itself; default back runs only when neither applies.
 */
package talbetra.com.napps.checkout

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.ui.custom.customview.NStyleToolbar
import br.com.talbetra.uicomponents.inappreviewstore.InAppReviewStoreView
import checkout.webview.CheckoutWebViewFragment
import com.shoestock.R
import talbetra.com.napps.core.BottomNavigationActivity_
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class HostWebviewActivity : AppCompatActivity() {

    /**
     * Reuses a fragment the manager already holds in the container, such as one restored after
     * recreation, and otherwise creates a new one.
     */
    private val checkoutFragment: CheckoutWebViewFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.activity_host_webview_container) as? CheckoutWebViewFragment
            ?: CheckoutWebViewFragment()
    }
    private val toolbar: NStyleToolbar by lazy { findViewById<NStyleToolbar>(R.id.activity_host_webview_toolbar) }
    private val toggleRepository: ToggleRepository by inject { parametersOf(this) }

    override fun onBackPressed() {
        // 2: leave the checkout and go home, 1: the webview went back itself, 0: default back
        val wasBackPressed = when {
            checkoutFragment.isHostBackHandled -> 2
            checkoutFragment.webView.goBackIfPossible() -> 1
            else -> 0
        }

        // Case 1 needs no action, because the web view already navigated back.
        when (wasBackPressed) {
            2 -> {
                // With a null name and flag 1 (POP_BACK_STACK_INCLUSIVE), the whole back stack is
                // popped.
                supportFragmentManager.popBackStack(null, 1)
                BottomNavigationActivity_.intent(this).start().withAnimation(
                    R.anim.slide_in_from_left,
                    R.anim.slide_out_to_the_right
                )
                // Closes this activity and those below it in the task, so the started home screen
                // is left on top.
                finishAffinity()
                if (toggleRepository.storeReview()) {
                    InAppReviewStoreView.show(applicationContext, this)
                }
                overridePendingTransition(
                    R.anim.slide_in_from_left,
                    R.anim.slide_out_to_the_right
                )
            }
            0 -> {
                overridePendingTransition(
                    R.anim.slide_in_from_left,
                    R.anim.slide_out_to_the_right
                )
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host_webview)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // Prevents a second add when the fragment was restored into the container.
        if (!checkoutFragment.isAdded) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.activity_host_webview_container, checkoutFragment)
                commit()
            }
        }
    }
}
