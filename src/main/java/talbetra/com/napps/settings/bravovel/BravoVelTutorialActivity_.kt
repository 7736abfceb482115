/*
 * Starts the onboarding questions screen. Before calling the base onCreate it assigns the
 * application, analytics and REST client, and afterwards it sets the layout. Every setContentView
 * overload fires this activity's notifier, which calls onViewChanged. That method looks up the
 * base class's view fields, wires the close button, then runs init and initViews. The nested
 * builder starts the screen for a result from either a fragment or a context.
 */
package talbetra.com.napps.settings.bravovel

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import br.com.talbetra.uicomponents.text.TextUtils
import com.shoestock.R
import talbetra.com.napps.core.BaseAnalytics_
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.model.api.RestClient_
import org.androidannotations.api.builder.ActivityIntentBuilder
import org.androidannotations.api.builder.PostActivityStarter
import org.androidannotations.api.view.HasViews
import org.androidannotations.api.view.OnViewChangedListener
import org.androidannotations.api.view.OnViewChangedNotifier
import app.bravovel.BravoVelOnboardingActivity
import app.util.CustomerPreferences

/**
 * Binds views and dependencies into BravoVelOnboardingActivity through the
 * AndroidAnnotations view-change notifier.
 */
class BravoVelTutorialActivity_ : BravoVelOnboardingActivity(), HasViews, OnViewChangedListener {

    /**
     * Belongs to this instance. It is installed as the static current notifier only during
     * onCreate, and the setContentView overloads fire it.
     */
    private val onViewChangedNotifier_ = OnViewChangedNotifier()

    init {
        HashMap<Any, Any>()
    }

    override fun <T : View> internalFindViewById(id: Int): T = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The previous notifier is saved and restored after the base onCreate, so the listener
        // registration made in between targets this activity's notifier. The dependencies are
        // assigned before the base onCreate so that it can already use them.
        val previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_)
        OnViewChangedNotifier.registerOnViewChangedListener(this)
        app = CustomApplication.getInstance()
        mAnalytics = BaseAnalytics_.getInstance_(this)
        mApi = RestClient_.getInstance_(this)
        super.onCreate(savedInstanceState)
        OnViewChangedNotifier.replaceNotifier(previousNotifier)
        // Called after the restore. It fires onViewChanged, so init and initViews run only after
        // the base onCreate has finished.
        setContentView(R.layout.preference_center_activitiy)
    }

    /**
     * Any content change rebinds all view fields and runs init and initViews again.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        onViewChangedNotifier_.notifyViewChanged(this)
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        super.setContentView(view, params)
        onViewChangedNotifier_.notifyViewChanged(this)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        onViewChangedNotifier_.notifyViewChanged(this)
    }

    override fun onViewChanged(hasViews: HasViews) {
        mAppBarLayout = hasViews.internalFindViewById(R.id.app_bar_layout)
        mBottomNavigationStub = hasViews.internalFindViewById(R.id.bottom_navigation_stub)
        mSearchView = hasViews.internalFindViewById(R.id.search_view)
        mSearchText = hasViews.internalFindViewById(R.id.search_text)
        mSearchClear = hasViews.internalFindViewById(R.id.toolbar_search_clear)
        mSearchMic = hasViews.internalFindViewById(R.id.toolbar_search_mic)
        mCircularReview = hasViews.internalFindViewById(R.id.circular_review)
        mOnBoardingModule = hasViews.internalFindViewById(R.id.onBoardingModule)
        searchBtn = hasViews.internalFindViewById(R.id.search_imageButton)
        val view_container = hasViews.internalFindViewById<RelativeLayout>(R.id.container)
        viewPager = hasViews.internalFindViewById(R.id.question_container)
        pageIndicator = hasViews.internalFindViewById(R.id.preference_center_pager_indicator)
        arrowView = hasViews.internalFindViewById(R.id.preference_center_exit_button)

        if (arrowView != null) {
            arrowView.setOnClickListener {
                // The fragment stack is indexed in reverse of pager position. With 3 pages and
                // currentItem 0, this reads index 2. The click throws if pagerAdapter is null.
                val pages = pagerAdapter!!.state.fragmentStack
                val currentQuestion = pages[pages.size - 1 - viewPager.currentItem].content

                // The analytics event is sent only when the question has a non-empty type. The
                // cancel dialog opens either way.
                if (currentQuestion != null && currentQuestion.preferenceType != null
                    && TextUtils.isNotNullOrEmpty(currentQuestion.preferenceType.type)
                ) {
                    BaseAnalytics_.getInstance_(getContext()).pushEvent(
                        AnalyticsTracker.getScreenName(0),
                        CustomerPreferences.capitalize(currentQuestion.preferenceType.type),
                        "Fechar"
                    )
                }

                showCancelAnsweredDialog()
            }
        }

        // Runs after every field above has been assigned.
        init()
        initViews()
    }

    /**
     * The fragment constructor makes results go to that fragment instead of the context.
     */
    class IntentBuilder : ActivityIntentBuilder<IntentBuilder> {

        private var fragmentSupport: Fragment? = null

        constructor(context: Context) : super(context, BravoVelTutorialActivity_::class.java)

        constructor(fragment: Fragment) : super(fragment.activity, BravoVelTutorialActivity_::class.java) {
            fragmentSupport = fragment
        }

        /**
         * A fragment receives the result, but lastOptions is not passed. An Activity context gets
         * the result with the options. Any other context just starts the screen and ignores
         * requestCode.
         */
        override fun startForResult(requestCode: Int): PostActivityStarter {
            if (fragmentSupport != null) {
                fragmentSupport!!.startActivityForResult(intent, requestCode)
            } else {
                if (context is Activity) {
                    (context as Activity).startActivityForResult(intent, requestCode, lastOptions)
                } else {
                    context.startActivity(intent, lastOptions)
                }
            }
            // The returned starter wraps the context, even when a fragment started the activity.
            return PostActivityStarter(context)
        }
    }
}
