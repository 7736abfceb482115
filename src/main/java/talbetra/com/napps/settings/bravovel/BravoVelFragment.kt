/*
 * Shows the preference questions as a list of rows, where tapping a row opens a form activity for
 * that question. The fragment implements the contract's View, so the presenter built with this
 * fragment as its parameter can show or hide loading, show the error view and fill the list.
 * Loading starts in onViewCreated, again on retry from the error view, and again whenever the form
 * activity returns. The view binding exists only between onCreateView and onDestroyView.
 * Screenshots stay blocked from attach to detach.
 */
package talbetra.com.napps.settings.bravovel

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.viewbinding.ViewBindings
import br.com.talbetra.bravovel.BravoVelContract
import br.com.talbetra.bravovel.domain.model.AllItemsBody
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import com.shoestock.R
import app.binding.FrameEmptyBinding
import talbetra.com.napps.core.BaseAnalytics_
import talbetra.com.napps.core.BaseFragment
import talbetra.com.napps.core.blockScreenshot
import talbetra.com.napps.core.unblockScreenshot
import talbetra.com.napps.view.EmptyView
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import app.bravovel.PreferenceItemView

class BravoVelFragment : BaseFragment(), BravoVelContract.View {

    /**
     * Set only when onCreateView finds every required child. It is cleared in onDestroyView, and
     * any lazy view read outside that window throws.
     */
    private var binding: FrameEmptyBinding? = null

    /**
     * Throws if read while binding is null. Each read of this lazy and the ones below gives a
     * fresh value from the current binding, so a recreated view is always used.
     */
    private val bindingLazy get() = lazy {
        binding!!
    }

    private val itemsLayoutLazy get() = lazy {
        bindingLazy.value.contentLayout
    }

    private val emptyViewLazy get() = lazy {
        bindingLazy.value.emptyView
    }

    private val progressBarLazy get() = lazy {
        bindingLazy.value.frameContainer
    }

    /**
     * Resolved from Koin on first use, with this fragment as the parameter. It is kept for the
     * fragment's whole life, so it outlives each view and is unbound only in onDestroy.
     */
    private val presenterLazy: Lazy<BravoVelContract.Presenter> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<BravoVelContract.Presenter>(null) { parametersOf(this@BravoVelFragment) }
    }

    /**
     * Built on the first openBravoVelForm call. It uses transition_in_up for the entering screen
     * and transition_none for the exit. requireContext throws if the fragment is detached at that
     * moment.
     */
    private val animationLazy = lazy {
        ActivityOptionsCompat.makeCustomAnimation(requireContext(), R.anim.transition_in_up, R.anim.transition_none)
    }

    internal val presenter
        get() = presenterLazy.value

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires. The
     * callback ignores the result code and data, so any return from the form reloads the
     * questions.
     */
    private val questionsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.loadBravoVelQuestions()
    }

    override fun getPageTitle() = getString(R.string.preference_center_screen)

    override fun getLabelGA() = "Voltar"

    override fun getCategoryGA() = "BravoVel"

    override fun hideLoading() {
        progressBarLazy.value.hide()
    }

    override fun hideOps() {
        emptyViewLazy.value.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with unblockScreenshot in onDetach, so screenshots stay blocked even while no
        // view exists.
        blockScreenshot()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_preference_center, null, false)
        // Id of the first required child that could not be found
        var missingId = R.id.preference_center_empty_view
        // The lookups are nested, and missingId moves forward only after each success. For
        // example, if the empty view and the info text exist but the items layout does not, the
        // exception names preference_center_items.
        val emptyView = ViewBindings.findChildViewById<EmptyView>(rootView, R.id.preference_center_empty_view)
        if (emptyView != null) {
            missingId = R.id.preference_center_info
            val infoText = ViewBindings.findChildViewById<NStyleTextView>(rootView, R.id.preference_center_info)
            if (infoText != null) {
                missingId = R.id.preference_center_items
                val itemsLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.preference_center_items)
                if (itemsLayout != null) {
                    missingId = R.id.preference_center_progressBar
                    val progressBar =
                        ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.preference_center_progressBar)
                    if (progressBar != null) {
                        // The layout root must be a FrameLayout, or this cast throws
                        // ClassCastException.
                        binding = FrameEmptyBinding(rootView as FrameLayout, emptyView, infoText, itemsLayout, progressBar)
                        return bindingLazy.value.root
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        // Called here rather than on view teardown, because the presenter lives as long as the
        // fragment.
        presenter.unBind()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the detached hierarchy is not held. A later read of any view lazy
        // throws.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        unblockScreenshot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle()
        // Runs on every view creation, so a view recreated from the back stack reloads its data.
        presenter.loadBravoVelQuestions()
    }

    override fun openBravoVelForm(question: AllItemsBody) {
        val type = question.preferenceType.type
        // The label is "Opcao " plus the question type, so type "abc" gives "Opcao abc".
        BaseAnalytics_.getInstance_(context).pushEvent(
            screenName(),
            getCategoryGA(),
            String.format("Opcao %s", type)
        )
        // Going through questionsLauncher makes the return from the form trigger a reload.
        questionsLauncher.launch(
            BravoVelActivity_.BravoVelActivityBuilder(this)
                .setQuestion(question)
                .get(),
            animationLazy.value
        )
    }

    /**
     * orEmpty only covers a null simple name. For this named class it returns "BravoVelFragment".
     */
    override fun pageLocation(): String = BravoVelFragment::class.simpleName.orEmpty()

    override fun screenClass(): String = javaClass.simpleName

    override fun screenName(): String = AnalyticsTracker.getScreenName(1)

    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf("", "", "", "")

    override fun pageType() = "preference-center"

    override fun showLoading() {
        progressBarLazy.value.show()
    }

    /**
     * The retry action repeats the load. Visibility is set last, after the message and action are
     * in place.
     */
    override fun showOps() = with(emptyViewLazy.value) {
        showOpsError()
        setMessage(R.string.network_error)
        setAction(R.string.try_again, 0) { presenter.loadBravoVelQuestions() }
        visibility = View.VISIBLE
    }

    override fun showQuestions(preferenceQuestions: List<Pair<AllItemsBody, Boolean>>) {
        // Old rows are removed first, so repeated calls replace the list instead of appending to
        // it.
        itemsLayoutLazy.value.removeAllViews()

        // In each pair, first is the question shown and sent to openBravoVelForm on click, and
        // second controls the check mark.
        preferenceQuestions.forEach {
            itemsLayoutLazy.value.addView(
                context?.let { context ->
                    PreferenceItemView(context).apply {
                        setIconUrl(it.first.preferenceType.image)
                        setInfoText(it.first.preferenceType.properties.label)
                        setTitleText(it.first.preferenceType.properties.title)
                        setCheckVisible(it.second)
                        setOnClickListener { _ ->
                            openBravoVelForm(it.first)
                        }
                    }
                }
            )
        }
    }
}
