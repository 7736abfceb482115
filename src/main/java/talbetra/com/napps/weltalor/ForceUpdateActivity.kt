package talbetra.com.napps.weltalor

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.deeplink2.openPlayStore
import app.updatenotice.ForcedUpdateClickAnalytics
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.weltalor.presentation.ui.view.ForcedCommunicationView

/**
 * Shows the forced update message that the back end sent, with a button to the app's store page.
 */
class ForceUpdateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = ForcedCommunicationView(this)
        setContentView(view)
        view.bind(
            intent.getStringExtra("EXTRA_FORCE_UPDATE_TITLE") ?: "",
            intent.getStringExtra("EXTRA_FORCE_UPDATE_DESCRIPTION") ?: ""
        ) {
            BaseAnalytics.sendAnalytics(ForcedUpdateClickAnalytics)
            openPlayStore()
        }
    }
}
