/*
 * Hosts the welcome navigation graph and hands it an optional deep link. onCreate picks a uri
 * string from the launching intent, stores it under "extras" in a bundle, and installs the graph
 * with that bundle so the first screen can forward the link later.
 */
package talbetra.com.napps.welcome

import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.shoestock.R
import databinding.ActivityWelcomeBinding

class WelcomeActivity : AppCompatActivity() {

    private val binding by lazy {
        ActivityWelcomeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_welcome_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val bundle = Bundle()
        // A parcelable "extraUri" extra wins over the intent's data uri
        val extras = if (intent.hasExtra("extraUri") &&
            intent.extras!!.getParcelable<Parcelable>("extraUri") != null
        ) {
            intent.extras!!.getParcelable<Parcelable>("extraUri").toString()
        } else if (intent.data != null) {
            intent.dataString
        } else null
        bundle.putString("extras", extras)
        // The bundle becomes the start destination's arguments, and WelcomeFragment.navigateNext
        // reads the "extras" key from its arguments; the value may be null.
        navController.setGraph(R.navigation.welcome_nav, bundle)
    }
}
