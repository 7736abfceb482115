/*
 * Hosts the my-account navigation graph and forwards the mPathMyAccount intent extra to it when
 * the extra is present. Through its BaseActivity overrides it also reports fixed page metadata.
 */
package app.account.social

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import br.com.talbetra.core.extensions.isNullValueOrBlank
import com.shoestock.R
import talbetra.com.napps.core.BaseActivity

open class MyAccountActivity : BaseActivity() {

    override fun init() {
        super.init()
        showOptionMenu(false)
        val navHostController: NavController =
            findNavController(R.id.my_account_host_fragment)
        val storyName: String? = intent.getStringExtra("mPathMyAccount")
        // When the extra passes isNullValueOrBlank, the graph gets no arguments at all; otherwise
        // the value is passed on under the same key.
        if (storyName.isNullValueOrBlank()) {
            navHostController.setGraph(
                R.navigation.my_account_navigation_host,
                null
            )
        } else {
            navHostController.setGraph(
                R.navigation.my_account_navigation_host,
                bundleOf("mPathMyAccount" to storyName)
            )
        }
        // The toolbar's navigation icon behaves like the back action.
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Falls back to an empty string when the class has no simple name, as with an anonymous
     * subclass.
     */
    override fun pageLocation(): String = this::class.simpleName ?: ""

    override fun screenClass(): String = javaClass.simpleName

    /**
     * Four empty entries, one per extra dimension slot.
     */
    override fun screenOtherDimensions(): ArrayList<String> =
        arrayListOf("", "", "", "")

    override fun pageType(): String = "minha-conta"

    override fun screenName(): String = "/my-account"

}
