/*
 * Wires one preference question screen. onCreate copies the arguments into inherited fields, and
 * onCreateView inflates the layout. onViewCreated then fires the notifier that runs onViewChanged,
 * which binds the views and sets up everything else. onViewChanged builds the options adapter,
 * both presenters, the search subscription and the push setting rows, and preselects answers from
 * the saved user preferences of the question's type. At click time the continue button reads those
 * answers. It either publishes a skip or writes them into the saved preferences, and sends them to
 * the API only when the answer presenter is marked loaded.
 */
package app.bravovel

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bravovel.pager.PreferenceListAdapter
import app.util.CustomerPreferences
import app.util.filterPreferencesByType
import app.util.filterPreferencesByValue
import br.com.talbetra.bravovel.domain.model.AllItemsBody
import br.com.talbetra.bravovel.domain.model.PreferenceGridType
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.customview.NStyleTextView
import builder.BundleBuilder
import com.jakewharton.rxbinding.widget.RxTextView
import com.shoestock.R
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.core.sortByName
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.bravovel.transformTo
import talbetra.com.napps.model.settings.PushSetting
import org.androidannotations.api.view.HasViews
import org.androidannotations.api.view.OnViewChangedListener
import org.androidannotations.api.view.OnViewChangedNotifier
import push.preference.PreferencePresenter
import push.preference.PreferenceView
import push.preference.defaultPushOptions
import search.CustomSearchView
import search.PreferenceSearchMapper
import java.util.Collections

/**
 * Binds fragment arguments and views onto BravoVelQuestionFragment. Views are looked up in
 * onViewChanged, which runs only once onViewCreated notifies, so they are null before that.
 */
class BravoVelFragment3 : BravoVelQuestionFragment(), HasViews, OnViewChangedListener {

    companion object{
        const val defaultValue = 0
    }

    /**
     * Root view from onCreateView; internalFindViewById returns null while this is null, before
     * creation and after onDestroyView.
     */
    @JvmField
    var contentView: View? = null

    /**
     * Notifier owned by this fragment; onViewChanged runs only when notifyViewChanged is called on
     * it in onViewCreated.
     */
    @JvmField
    val onViewChangedNotifier = OnViewChangedNotifier()

    init {
        HashMap<Any, Any>()
    }

    override fun <T : View> internalFindViewById(id: Int): T? {
        val view = contentView
        return view?.findViewById(id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment's notifier is made current so the registration below attaches this listener
        // to it. The previous notifier is restored after super.onCreate so later registrations
        // elsewhere are not redirected here.
        val previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier)
        OnViewChangedNotifier.registerOnViewChangedListener(this)
        val args = arguments
        // Only keys present in the bundle are copied, so an absent key leaves the inherited field
        // at its current value. A missing "question" leaves questionnaire null, and onViewChanged
        // then fails at its questionnaire!! reads.
        if (args != null) {
            if (args.containsKey("mTitle")) {
                mTitle = args.getString("mTitle")
            }
            if (args.containsKey("mFromDeepLink")) {
                mFromDeepLink = args.getBoolean("mFromDeepLink")
            }
            if (args.containsKey("mShortcutData")) {
                mShortcutData = args.getString("mShortcutData")
            }
            if (args.containsKey("question")) {
                questionnaire = args.getSerializable("question") as AllItemsBody?
            }
            if (args.containsKey("type")) {
                questionType = args.getInt("type")
            }
        }
        mApp = CustomApplication.getInstance()
        mApi = RestClient_.getInstance_(activity)
        // mApp and mApi are assigned before super.onCreate runs, so the parent's onCreate can
        // already use them.
        super.onCreate(savedInstanceState)
        OnViewChangedNotifier.replaceNotifier(previousNotifier)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The parent's view is kept when it returns one; the preference center layout is inflated
        // only as a fallback.
        contentView = super.onCreateView(inflater, container, savedInstanceState)
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.preference_center_fragment, container, false)
        }
        return contentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the root makes later view lookups return null instead of reaching a destroyed
        // hierarchy.
        contentView = null
        voiceController = null
    }

    override fun onViewChanged(hasViews: HasViews) {
        // Runs once per view creation. Every view field, presenter and listener is rebuilt here,
        // so a recreated view gets fresh wiring.
        recyclerView = hasViews.internalFindViewById<RecyclerView>(R.id.preference_recycler)
        titleView = hasViews.internalFindViewById<NStyleTextView>(R.id.preference_center_title)
        subtitleView = hasViews.internalFindViewById<NStyleTextView>(R.id.preference_center_description)
        voiceController = hasViews.internalFindViewById<CustomSearchView>(R.id.search_view)
        val button = hasViews.internalFindViewById<NStyleButton>(R.id.preference_center_continue_button)
        actionButton = button

        if (button != null) {
            // Skips an unanswered question, otherwise stores the answers of the pending question type
            button.setOnClickListener {
                // Label sent to analytics. An ONBOARDING question with 0 answers gives "Pular" and
                // with 2 answers gives "Continuar"; any other question type gives "Confirmar".
                val buttonTypeName = if (questionType == ONBOARDING) {
                    if (answers.size == 0) "Pular" else "Continuar"
                } else {
                    "Confirmar"
                }

                AnalyticsTracker.trackEvent(questionType, questionnaire!!.preferenceType.type, buttonTypeName, context)

                // presenter is assigned further down in this method, before any click can happen,
                // so it is set by the time this listener runs.
                val continuePresenter = presenter!!
                val answered = answers
                // The skip check reads the presenter's questionType, which this method assigns
                // only in the MANAGE branch.
                if (continuePresenter.questionType == ONBOARDING && answered.isEmpty()) {
                    (continuePresenter.view as BravoVelQuestionFragment).publishUpdate()
                } else {
                    val pendingType = continuePresenter.pendingType
                    // With no pending type the click does nothing beyond the analytics event.
                    if (pendingType != null) {
                        val questionFragment = continuePresenter.view as BravoVelQuestionFragment
                        val pushPresenter = questionFragment.answerPresenter!!
                        val userPreferences = CustomerPreferences.getUserPreferences(questionFragment.getPrefs(), questionFragment.gson.value)
                        val values = questionFragment.answers
                        // The view is told the answers were cleared when there are none, or when
                        // every value is blank.
                        if (values.isEmpty() || values.all { it != null && it.isBlank() }) {
                            (pushPresenter.view as PreferenceView).showPreferencesForStore(userPreferences, pendingType)
                        }
                        // An existing entry of the pending type has its values replaced. Empty
                        // answers are stored as a one-element list holding "". A missing type gets
                        // a new preference appended instead.
                        if (userPreferences.find { it.type == pendingType } != null) {
                            userPreferences.first { it.type == pendingType }.values =
                                if (values.isEmpty()) arrayListOf("") else values
                        } else {
                            userPreferences.add(pushPresenter.createPreference(pendingType, values))
                        }
                        // When loaded, the single changed preference is sent to the API through
                        // updatePreferencesUser while the view shows loading. Otherwise the merged
                        // list is only shown locally and no request is made.
                        if (pushPresenter.loaded) {
                            (pushPresenter.mView as PreferenceView).showAllPreferences(userPreferences.toMutableList())
                            pushPresenter.pendingUpdate = arrayListOf(pushPresenter.createPreference(pendingType, values))
                            (pushPresenter.mView as PreferenceView).showLoading()
                            pushPresenter.execute(
                                pushPresenter.mApi.getServices()!!.updatePreferencesUser(pushPresenter.pendingUpdate),
                                intArrayOf(1)
                            )
                        } else {
                            (pushPresenter.mView as PreferenceView).showPushPreferences(userPreferences.toMutableList())
                            (pushPresenter.mView as PreferenceView).showPreferences(userPreferences.toMutableList())
                        }
                    }
                }
            }
        }

        setTitle()
        val activity = activity
        questionView = PreferenceListAdapter(activity)
        val listView = questionView

        listView!!.selectionType = questionnaire!!.preferenceType.selectionType
        // LIST questions use a vertical list; any other grid type uses a vertical 3-column grid.
        recyclerView.layoutManager = if (questionnaire!!.preferenceType.gridType == PreferenceGridType.LIST) {
            LinearLayoutManager(context)
        } else {
            GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        }

        recyclerView.adapter = listView
        recyclerView.setHasFixedSize(true)

        listView.gridType = questionnaire!!.preferenceType.gridType

        listView.listener = this

        // Presenters are created per view. The answer presenter takes the same mApi assigned in
        // onCreate.
        presenter = BravoVelQuestionPresenter(this)
        answerPresenter = PreferencePresenter(mApi, this)

        val questionType = questionnaire!!.preferenceType.type
        // The question's own type becomes the pending type that the continue button writes into
        // the saved preferences.
        presenter!!.pendingType = questionType

        val allPreferences = questionnaire!!.preferences.transformTo()
        val sortedPreferences = allPreferences.sortByName()

        if (answers == null) {
            answers = Collections.emptyList()
        }

        // First pass of the selected tags, using the sorted options and the answers as they stand
        // before the saved preferences are merged in.
        voiceController!!.showResults(filterPreferencesByValue(sortedPreferences, answers))

        listView.setItems(ArrayList(sortedPreferences))

        // Typing in the search view narrows the options list to the preferences whose name starts
        // with the text.
        val searchView = voiceController!!
        searchView.preferences = sortedPreferences
        searchView.preferencesObservable = PreferencesObserver(this)
        // switchMap drops the results of an earlier query as soon as new text arrives, so only the
        // latest text reaches the observer.
        searchView.subscription = RxTextView.textChanges(searchView.input)
            .map { it.toString() }
            .switchMap(PreferenceSearchMapper(searchView))
            .subscribe(searchView.preferencesObservable)

        voiceController!!.setRemoveListener(TagRemoveListener(this))

        voiceController!!.setAnalyticsListener(TagClickListener(this))

        // loaded decides whether a continue click calls the API or only updates the views.
        answerPresenter!!.loaded = CustomerPreferences.hasUserName(getPrefs())
        val preferences = filterPreferencesByType(context!!,
                CustomerPreferences.getUserPreferences(getPrefs(), gson.value), questionType)

        // Only the first saved preference of this type supplies values, and they are appended to
        // any answers already held.
        if(preferences != null && preferences.size > 0)
            answers.addAll(preferences[0].values)

        listView.selectedValues = answers

        // The list is refreshed only when there is a preselection to draw.
        if (answers.size > 0) {
            listView.notifyDataSetChanged()
        }

        // Second pass of the selected tags, now over the unsorted options and including the merged
        // saved values.
        voiceController!!.showResults(filterPreferencesByValue(allPreferences, answers))
        // The presenter sets the continue button from the current answers.
        presenter!!.updateContinueButton(answers)

        // Push settings shown with the values the user already saved for them
        val settingsPresenter = answerPresenter
        val settingsContext = context!!
        val settings = arrayListOf(
            PushSetting().apply {
                key = "pushPromotions"
                icon = 2131230907
                title = settingsContext.getString(R.string.setting_store_promotion_title)
                description = settingsContext.getString(R.string.setting_store_promotion_description)
                options = defaultPushOptions(settingsContext)
            },
            PushSetting().apply {
                key = "pushRecommendations"
                icon = 2131231301
                title = settingsContext.getString(R.string.setting_custom_promotion_title)
                description = settingsContext.getString(R.string.setting_custom_promotion_description)
                options = defaultPushOptions(settingsContext)
            }
        )

        for (setting in settings) {
            val pushView = settingsPresenter!!.mView as PreferenceView
            // Text is the first saved value of the preference matching this setting, or "" when
            // there are no saved preferences, no match or no values.
            val text = preferences?.find { pref -> pref.type == (setting.key ?: false) }?.values?.firstOrNull().orEmpty()
            pushView.showPushSetting(setting, text)
        }

        subtitleView.text = questionnaire!!.preferenceType.properties.description

        // MANAGE hides the title, restyles the button and subtitle, and gives the presenter its
        // question type. Every other type shows the questionnaire title.
        if (this.questionType == MANAGE) {
            titleView.visibility = View.GONE
            actionButton.setText(R.string.preference_center_confirm_button)
            actionButton.setStyle(getString(R.string.style_buy_button))
            subtitleView.setStyle(getString(R.string.style_preference_center_subtitle))
            presenter!!.questionType = this.questionType
            trackScreenView()

        } else {
            titleView.text = questionnaire!!.preferenceType.properties.title
            titleView.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, args: Bundle?) {
        super.onViewCreated(view, args)
        // Triggers onViewChanged through the notifier registered in onCreate, so all view wiring
        // happens after the parent's onViewCreated.
        onViewChangedNotifier.notifyViewChanged(this)
    }

    /**
     * Bundle builder for the fragment arguments read in onCreate.
     */
    open class Builder : BundleBuilder<Builder, BravoVelQuestionFragment>()

}
