/*
 * Shows the news feed inside a NewsFeedModule view and ties the back button to that view's web
 * history. On creation it hides the host activity's search controls, sets the title from remote
 * config and registers a back callback. Once the view exists, it finds the module and starts
 * loading. Back presses step back in the module first and leave the screen only when no history
 * remains.
 */
package talbetra.com.napps.newfeeds.presentation

import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.Navigation.findNavController
import br.com.talbetra.remoteconfig.RemoteConfig
import com.shoestock.R
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.core.BaseFragment
import talbetra.com.napps.core.BottomNavigationActivity
import org.koin.android.ext.android.inject

class NewsFeedFragment : BaseFragment() {

    private val remoteConfig by inject<RemoteConfig>()
    private val baseActivity by lazy { activity as? BaseActivity }
    private lateinit var newsfeedModule: NewsFeedModule

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!newsfeedModule.goBackIfPossible()) {
                popNavigation()
                // The screen has already been popped, so removing the callback keeps later back
                // presses from reaching this handler.
                remove()
            }
        }
    }

    /**
     * The activity is cast to BottomNavigationActivity without a check, so popping throws if the
     * fragment is hosted elsewhere.
     */
    private fun popNavigation() {
        val navController: NavController =
            findNavController(activity as BottomNavigationActivity, R.id.my_nav_host_fragment)
        navController.popBackStack()
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        baseActivity?.run {
            hideSearchStubView()
            hideSearchView(false)
            hideSearchButton()
        }
        baseActivity?.run {
            setTitle(remoteConfig.newsFeed().menuLabel)
        }
        // With this fragment as lifecycle owner, the dispatcher calls the callback only while the
        // fragment is started and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        return inflater.inflate(R.layout.news_feed_fragment, container, false)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This initialises the lateinit that the back callback reads, so back handling relies on
        // this step having run.
        newsfeedModule = view.findViewById(R.id.newsfeed_module)
        // The module runs this lambda from showError, for example when the repository has no page
        // URL, so the screen closes.
        newsfeedModule.loadContent { popNavigation() }
    }

    override fun screenName() = "/newsfeed"
    /**
     * Drops the leading slash, giving newsfeed.
     */
    override fun pageType() = "/newsfeed".drop(1)

    override fun getPageTitle(): String = mActivity.screenName()

    override fun pageLocation(): String = NewsFeedFragment::class.simpleName ?: ""
    override fun screenClass(): String = "NewsFeedFragment"
    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf("", "", "", "")
}
