/*
 * Drives a search screen: it listens to the term, editor-action and voice streams held by
 * RemoteStateHolder, shows recent-search or typed suggestions in a RecyclerView adapter, and
 * submits searches. Typed text arrives through stringSubject into currentTerm, which decides when
 * history reloads and when a term change is reported. A keyboard search action, a tapped
 * suggestion or a spoken phrase ends in search(), which saves the query, reports it and stores
 * searchTerm for navigateToResults. The three stream subscriptions open in onResume and onShow and
 * close through unsubscribeAll on pause, hide and destroy, while history edits in
 * historyDisposables last until onDestroy. Use-case work runs on the io scheduler and touches
 * views only on the main thread.
 */
package app.search2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import app.deeplink2.navigate
import app.login.ShowPopupAction
import app.login.SubHomeNavArgs
import app.recommendation.RecommendationRepository
import app.search3.AddRecentSearch
import app.search3.ClearSearchHistory
import app.search3.RecentSearches
import app.search3.SaveSearchQuery
import app.util.CustomerPreferences
import app.util.DateUtils2
import app.util.RemoteStateHolder
import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.core.decode
import br.com.talbetra.core.extensions.hideKeyboard
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.domain.search.SaveLastSearchTermUseCase
import br.com.talbetra.model.response.recommendations.Recommendation
import br.com.talbetra.productlist.model.SearchResult
import br.com.talbetra.uicomponents.switchselectorview.SwitchSelectorView
import br.com.talbetra.uicomponents.text.TextUtils
import com.shoestock.R
import app.di.service.ServiceLocator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.core.BaseFragment
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.recommendation.RecommendationPresenter
import talbetra.com.napps.view.EmptyView
import app.suggestion.SearchSuggestion
import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent
import rx.Observable
import rx.Subscriber
import rx.Subscription
import tracking.ProductTrackingInfo
import search.tracking.SearchTracking

open class SearchFragment : BaseFragment(), SearchSuggestionsView {
    /**
     * Every dependency below comes from ServiceLocator as a Lazy, so nothing is resolved until its
     * value is first read.
     */
    var analyticsService: Lazy<RecommendationRepository> = ServiceLocator.inject(RecommendationRepository::class.java)
    var screenTracker: Lazy<SearchTracking> = ServiceLocator.inject(
        SearchTracking::class.java
    )
    val saveLastSearchTermUseCase =
        ServiceLocator.inject(SaveLastSearchTermUseCase::class.java)
    val searchUseCase = ServiceLocator.inject(
        SaveSearchQuery::class.java
    )
    val suggestionsUseCase = ServiceLocator.inject(RecentSearches::class.java)
    val clearSearchHistoryUseCase =
        ServiceLocator.inject(ClearSearchHistory::class.java)
    val addRecentSearchUseCase =
        ServiceLocator.inject(AddRecentSearch::class.java)
    val toggleRepository =
        ServiceLocator.inject(ToggleRepository::class.java)
    /**
     * Built with this fragment wrapped in a ShowPopupAction; every submitted search, performed
     * search and term change is reported through it.
     */
    var searchTracker: Lazy<SearchTermListener> =
        ServiceLocator.injectWith(
            SearchTermListener::class.java,
            null,
            ShowPopupAction(this, 4)
        )

    /**
     * Holds load and save work tied to the visible screen; unsubscribeAll clears it, and a cleared
     * CompositeDisposable still accepts later additions.
     */
    var disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so history edits still finish when the screen pauses or hides;
     * only onDestroy clears it.
     */
    private val historyDisposables = CompositeDisposable()

    /**
     * Last term passed to search; navigateToResults builds its navigation and analytics from it.
     */
    var searchTerm: String? = ""
    var lastSubmittedTerm: String? = ""

    var suggestions: List<String>? = null
    /**
     * Latest text seen on the term stream; it decides when history reloads and which part of each
     * suggestion is bold.
     */
    var currentTerm: String? = null
    override var suggestionCount: Int = 0
    var restClient: RestClient? = null
    var recyclerView: RecyclerView? = null
    var suggestionsContainer: LinearLayout? = null
    var switchSelector: SwitchSelectorView? = null
    var emptyView: EmptyView? = null

    /**
     * These handles stay set after unsubscribing, so subscribeToSearchEvents checks isUnsubscribed
     * to know it must open a fresh subscription.
     */
    var searchTermSubscription: Subscription? = null
    var clearSubscription: Subscription? = null
    var speechSubscription: Subscription? = null

    var recommendationHelper: RecommendationPresenter? = null
    var isFirstLoad: Boolean = false
    var historyAdapter: SuggestionHistoryAdapter? = null

    /**
     * A tapped entry fills the field and searches at once; adding or clearing history reloads the
     * list once the store call finishes.
     */
    val searchListener: SuggestionHistoryAdapter.HistoryListener =
        object : SuggestionHistoryAdapter.HistoryListener {
            override fun onSuggestionClicked(search: String) {
                applySearchTerm(search)
                search(search)
            }

            override fun onAddSearchHistory(search: String) {
                historyDisposables.add(addRecentSearchUseCase.value.execute(search).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe { loadSuggestions() })
            }

            override fun onClearHistory() {
                historyDisposables.add(clearSearchHistoryUseCase.value.execute().subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { loadSuggestions() })
            }
        }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    val voiceLauncher: ActivityResultLauncher<Intent> = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { res ->
        if (res.resultCode == -1 && res.data!!.hasExtra("android.speech.extra.RESULTS")) {
            // Reached only for Activity.RESULT_OK (-1) with a results extra; the first entry of
            // that list becomes the term.
            onSpeechResult(res.data!!.getStringArrayListExtra("android.speech.extra.RESULTS")!![0])
        }
    }

    /**
     * Renders recommendations into the suggestions container with the current term as tracking
     * context, but only while isFirstLoad is set.
     */
    override fun onRecommendationClicked(recommendation: Recommendation) {
        if (isFirstLoad) {
            recommendationHelper!!.renderRecommendations(
                suggestionsContainer, recommendation, 1,
                ProductTrackingInfo.SEARCH, currentTerm
            )
        }
    }

    /**
     * Reads recent searches off the main thread, then picks one of three outcomes: no history
     * shows emptyView, history with no recommendations or an empty term rebuilds the list,
     * anything else leaves the adapter as it was. For example, 3 saved searches with a non-empty
     * term and recommendations on screen change nothing.
     */
    override fun loadSuggestions() {
        suggestions = ArrayList()
        val subscription = suggestionsUseCase.value.execute().subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        )
            .toObservable().subscribe { loaded: List<SearchSuggestion> ->
                val isEmptyTerm = currentTerm!!.isEmpty()
                // True only when history has items and CustomerPreferences.isListEmpty reports no
                // recommendations.
                val showSuggestions = loaded.isNotEmpty() && CustomerPreferences.isListEmpty(recommendationHelper!!.responsePresenter.recommendations)

                if (loaded.isEmpty()) {
                    emptyView!!.visibility = View.VISIBLE
                    suggestionsContainer!!.visibility = View.GONE
                } else if (showSuggestions || isEmptyTerm) {
                    val highlightedSuggestions = mutableListOf<SearchSuggestion>()
                    loaded.forEach {
                        val highlightedSuggestion = SearchSuggestion(it.name, it.normalizedName, it.type)
                        // Each copy keeps the full name and bolds the part matching currentTerm.
                        highlightedSuggestion.boldText = TextUtils.boldSubstring(it.name, currentTerm)
                        highlightedSuggestions.add(highlightedSuggestion)
                    }
                    // The clear-history entry always goes last, with an empty normalized name and
                    // type -1. For example, 3 suggestions give 4 adapter items.
                    highlightedSuggestions.add(highlightedSuggestions.size, SearchSuggestion(getString(R.string.search_clear_history), "", -1))

                    emptyView?.visibility = View.GONE
                    suggestionsContainer?.visibility = View.VISIBLE

                    // Drop any recommendation view from the suggestions container
                    val recommendationView = suggestionsContainer!!.findViewById<View>(R.id.recommendation)
                    if (recommendationView != null) {
                        suggestionsContainer!!.removeView(recommendationView)
                    }

                    // The old list is emptied before the reference is swapped, then the whole
                    // adapter is redrawn.
                    with(historyAdapter!!) {
                        items.clear()
                        items = highlightedSuggestions
                        notifyDataSetChanged()
                    }
                }
            }
        // Added to disposables so unsubscribeAll drops a load still in flight.
        disposables.add(subscription)
    }

    /**
     * Acts only when TextUtils.isNullOrEmpty rejects the term; it then hides the keyboard, saves
     * the query on the io scheduler without waiting for the result, reports it as submitted and
     * performed, and records it in searchTerm.
     */
    fun search(term: String?) {
        if (!TextUtils.isNullOrEmpty(term)) {
            val emptySuggestions = ArrayList<String>()
            suggestions = emptySuggestions

            context!!.hideKeyboard(getView())
            val subscription = searchUseCase.value.execute(term!!)
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribeOn(Schedulers.io())
                .subscribe()
            disposables.add(subscription)

            searchTracker.value.onSearchSubmitted(term!!)

            searchTracker.value.onSearchPerformed(term)

            searchTerm = term
        }
    }

    /**
     * The recognized speech is shown in the search field and searched like a picked suggestion.
     */
    fun onSpeechResult(term: String) {
        applySearchTerm(term)
        search(term)
    }

    /**
     * The field shows the UTF-8 decoded text and gets focus, while the tracker receives the term
     * as passed in.
     */
    fun applySearchTerm(term: String) {
        this.mActivity.setTextSearchComponent(term.decode("UTF-8"))
        this.mActivity.setSearchViewRequestFocus()
        searchTracker.value.onTermChanged(term)
    }

    /**
     * Each of the three subscriptions opens only when absent or already unsubscribed, so calls
     * from both onResume and onShow never stack a second subscriber; a subject missing from
     * RemoteStateHolder skips that stream.
     */
    fun subscribeToSearchEvents() {
        val termSubscription = this.searchTermSubscription
        if (termSubscription == null || termSubscription.isUnsubscribed) {
            val stringSubject = RemoteStateHolder.getInstance().stringSubject
            if (stringSubject != null) {
                searchTermSubscription = stringSubject.subscribe(object : Subscriber<String?>() {
                    override fun onNext(term: String?) {
                        // Reacts to an emptied term or one that differs from currentTerm and
                        // stores it; repeats of the same non-empty term are ignored.
                        if (TextUtils.isNullOrEmpty(term) || currentTerm != term) {
                            currentTerm = term
                            if (this@SearchFragment.mActivity.isSearchViewFocused()) {
                                // Only while the search view has focus: 3 or more characters
                                // report a term change, an empty term reloads history, and 1 or 2
                                // characters do nothing. For example, "te" is ignored and "ten" is
                                // reported.
                                if (term!!.length >= 3) {
                                    searchTracker.value.onTermChanged(term)
                                } else if (term.length == 0) {
                                    loadSuggestions()
                                }
                            }
                        }
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(err: Throwable) {
                    }
                })
                // Connects the replayed term stream; a live connection is kept.
                stringSubject.connect()
            }
        }
        val clearResultSubject = this.clearSubscription
        if (clearResultSubject == null || clearResultSubject.isUnsubscribed) {
            val resultSubject = RemoteStateHolder.getInstance().resultSubject
            if (resultSubject != null) {
                clearSubscription = resultSubject.subscribe(object : Subscriber<TextViewEditorActionEvent>() {
                    override fun onNext(event: TextViewEditorActionEvent) {
                        // Searches with the activity's current text when the keyboard sends its
                        // search action or an Enter key event.
                        if (event.actionId() == EditorInfo.IME_ACTION_SEARCH || event.keyEvent()!!.keyCode == KeyEvent.KEYCODE_ENTER) {
                            val baseActivity = getActivity() as BaseActivity?
                            if (baseActivity != null) {
                                search(baseActivity.searchTerm())
                            }
                        }
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(err: Throwable) {
                    }
                })
            }
        }
        val voiceSubscription = this.speechSubscription
        if (voiceSubscription == null || voiceSubscription.isUnsubscribed) {
            val voidSubject = RemoteStateHolder.getInstance().voidSubject
            if (voidSubject != null) {
                // Each event opens the speech recognizer with a free-form language model and the
                // search hint as prompt; the answer comes back through voiceLauncher.
                speechSubscription = voidSubject.subscribe(object : Subscriber<Void?>() {
                    override fun onNext(aVoid: Void?) {
                        try {
                            val toSpeech = Intent("android.speech.action.RECOGNIZE_SPEECH")
                                .putExtra(
                                    "android.speech.extra.LANGUAGE_MODEL",
                                    "free_form"
                                )
                                .putExtra(
                                    "android.speech.extra.PROMPT",
                                    resources.getString(R.string.search_hint)
                                )
                                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                            voiceLauncher.launch(toSpeech, null)
                        } catch (e: ActivityNotFoundException) {
                            // With no activity able to recognize speech, the URI stored in
                            // R.string.google_voice_search is opened with ACTION_VIEW instead.
                            val marketIntent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(getString(R.string.google_voice_search))
                            )
                            startActivity(marketIntent)
                        }
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(err: Throwable) {
                    }
                })
            }
        }
    }

    /**
     * Unsubscribes the three stream handles and clears disposables; historyDisposables is left
     * alone.
     */
    fun unsubscribeAll() {
        var subscription: Subscription? = searchTermSubscription
        if (subscription != null) {
            subscription.unsubscribe()
        }
        subscription = clearSubscription
        if (subscription != null) {
            subscription.unsubscribe()
        }
        subscription = speechSubscription
        if (subscription != null) {
            subscription.unsubscribe()
        }
        disposables.clear()
    }

    /**
     * Goes to the sub-home screen when the toggle is on and the result has a non-empty redirectTo;
     * otherwise opens the product list for searchTerm and sends the analytics event, with an empty
     * string for a null term. For example, a null result always takes the product-list path.
     */
    override fun navigateToResults(result: SearchResult?) {
        if (toggleRepository.value.subHome() && result != null
            && !result.redirectTo.isEmpty()
        ) {
            navigate(
                R.id.search_nav_to_sub_home,
                SearchBundleFactory(this, searchTerm, result.redirectTo)
                    .invoke() as Bundle
            )
        } else {
            navigate(
                R.id.search_nav_to_product_by_term_action,
                SubHomeNavArgs(this, searchTerm, 2).invoke()
            )
            val term = searchTerm
            JavaWrapperSendAnalytics.faDispatchSearch(
                term ?: ""
            )
        }
    }

    /**
     * A switch that is off also resets suggestionCount to 0 before returning false.
     */
    override fun isToggleEnabled(): Boolean {
        if (!switchSelector!!.getStatusToggle()) {
            suggestionCount = 0
            return false
        }
        return true
    }

    /**
     * replace decides only whether the suggestions field is overwritten; the adapter gets the new
     * items either way.
     */
    override fun showSuggestions(dataset: List<String>, replace: Boolean) {
        if (replace) {
            suggestions = dataset
        }
        val empty = emptyView
        if (empty != null) {
            empty.visibility = View.GONE
        }
        val container = suggestionsContainer
        if (container != null) {
            container.visibility = View.VISIBLE
        }
        // Every string becomes a type 1 suggestion, and unlike loadSuggestions no clear-history
        // entry is appended.
        Observable.from(dataset)
            .map { term ->
                // The suggestion keeps the full term; only the part matching the current term is
                // bold.
                SearchSuggestion(term, "", 1).apply { boldText = TextUtils.boldSubstring(term, currentTerm) }
            }
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<SearchSuggestion>() {
                // Collects the mapped items; onCompleted swaps them into the adapter in one pass
                // and starts a new list.
                var sug: MutableList<SearchSuggestion> = ArrayList()

                override fun onCompleted() {
                    val adapter = historyAdapter!!
                    val list = sug
                    adapter.items.clear()
                    adapter.items = list
                    adapter.notifyDataSetChanged()
                    sug = ArrayList()
                }

                override fun onNext(item: SearchSuggestion) {
                    sug.add(item)
                }

                override fun onError(err: Throwable) {
                }
            })
    }

    /**
     * Destroy is the only place historyDisposables is cleared, and it passes true to
     * hideSearchView where hiding passes false.
     */
    override fun onDestroy() {
        super.onDestroy()
        unsubscribeAll()
        historyDisposables.clear()
        this.mActivity.hideSearchView(true)
    }

    /**
     * Only the hidden case acts, closing the streams as onPause does.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            unsubscribeAll()
            this.mActivity.hideSearchView(false)
        }
    }

    /**
     * Closes the streams, then reports the page view with timeScreenConverted and the UTC date and
     * time joined by a space.
     */
    override fun onPause() {
        super.onPause()
        unsubscribeAll()
        screenTracker.value.trackPageView(
            timeScreenConverted,
            DateUtils2.currentDateUtc() + " " + DateUtils2.currentTimeUtc()
        )
    }

    override fun onResume() {
        super.onResume()
        subscribeToSearchEvents()
    }

    /**
     * Makes the search view visible before subscribing to its streams.
     */
    override fun onShow() {
        super.onShow()
        mActivity.showSearchView()
        subscribeToSearchEvents()
    }

    /**
     * Both this and screenClass use the runtime class name, so a subclass reports its own name.
     */
    override fun pageLocation(): String {
        return javaClass.simpleName
    }

    override fun screenClass(): String {
        return javaClass.simpleName
    }

    override fun screenOtherDimensions(): ArrayList<String> {
        return arrayListOf("", "", "", "")
    }

    override fun getPageTitle(): String? {
        return null
    }

    override fun isRoot(): Boolean {
        return false
    }

    override fun pageType(): String {
        return "busca"
    }

    override fun screenName(): String {
        return "/search"
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
