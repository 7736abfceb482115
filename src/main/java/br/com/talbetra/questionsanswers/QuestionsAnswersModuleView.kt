/*
 * A ConstraintLayout that inflates the questions-and-answers layout, lets the host add or remove
 * question tags, and opens the ask-a-question bottom sheet after sending an analytics tap. The
 * host calls setAction with question details and a click listener. setAction passes the details to
 * the injected presenter, which calls back bindLastQuestion and setClickableComponents, or
 * hideLastQuestionComponent. Child views are looked up lazily, so they resolve only after init has
 * inflated the layout.
 */
package br.com.talbetra.questionsanswers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.questionsanswers.MainTags.TAG_DELIVERY
import br.com.talbetra.questionsanswers.MainTags.TAG_FREE_SHIPPING
import br.com.talbetra.questionsanswers.MainTags.TAG_ORDERS
import br.com.talbetra.questionsanswers.MainTags.TAG_SIZE
import br.com.talbetra.questionsanswers.ask.AskQuestionBottomSheetFragment
import br.com.talbetra.questionsanswers.ask.model.ProductQuestionData
import br.com.talbetra.questionsanswers.lastquestion.presentation.ui.view.LastQuestionView
import br.com.talbetra.questionsanswers.model.QuestionsDetailDomain
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.hide
import br.com.talbetra.uicomponents.tagsuggestions.TagSuggestion
import br.com.talbetra.uicomponents.tagsuggestions.TagSuggestionsView
import br.com.talbetra.user.UserRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class QuestionsAnswersModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    QuestionsAnswersModuleContract.View, KoinComponent {

    /**
     * Set only by setAction, before the presenter can call setClickableComponents. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var listenerComponents: OnClickListener
    /**
     * Lazy lookups run on first access. That access comes from methods called after construction,
     * so inflation in init has already added these children.
     */
    private val moduleTitle by lazy { findViewById<NStyleTextView>(R.id.questions_answers_title_textView) }
    private val moduleTitleIcon by lazy { findViewById<NStyleImageView>(R.id.questions_answers_title_icon) }
    private val lastQuestionView by lazy { findViewById<LastQuestionView>(R.id.questions_answers_last_question) }
    private val mainQuestionsTags by lazy { findViewById<TagSuggestionsView>(R.id.main_questions_tags) }
    private val ask_a_question_button by lazy { findViewById<NStyleButton>(R.id.ask_a_question_button) }
    private val userRepository: UserRepository by inject()
    /**
     * Koin resolves this on first use in setAction. It passes this view as the parameter, so the
     * presenter gets the object it calls back.
     */
    private val questionsAnswersModulePresenter: QuestionsAnswersModuleContract.Presenter by inject(parameters = { parametersOf(this) })

    init {
        // Inflating with this as root attaches the layout's children to this layout, which is what
        // lets the findViewById lookups above find them.
        View.inflate(context, R.layout.questions_answers_module_view, this)
    }

    private fun sendAnalytics() = BaseAnalytics.sendAnalytics {
        ga {
            tap {
                category = GA_QA_CATEGORY
                label = GA_QA_TAP_BUTTON_LABEL
            }
        }
    }

    /**
     * Each call replaces the button's listener. The product data is captured now, but the email is
     * read from the repository at click time. The sheet is shown under its class's simple name as
     * the tag.
     */
    fun bind(fragmentManager: FragmentManager, productQuestionData: ProductQuestionData) {
        ask_a_question_button.setOnClickListener {

            sendAnalytics()
            AskQuestionBottomSheetFragment
                .newInstance(
                    email = userRepository.userUnmaskedEmail,
                    productQuestionData = productQuestionData
                )
                .show(fragmentManager, AskQuestionBottomSheetFragment::class.java.simpleName)
        }
    }

    /**
     * The tag is added only when hasTag reports it absent, so repeated calls don't stack copies.
     */
    fun addShippingInfoTag(shippingAction: () -> Unit) {
        TagSuggestion(TAG_DELIVERY, shippingAction).apply {
            if (!mainQuestionsTags.hasTag(this)) {
                mainQuestionsTags.addSuggestion(this)
            }
        }
    }

    fun addSizeInfoTag(sizeAction: () -> Unit) {
        TagSuggestion(TAG_SIZE, sizeAction).apply {
            if (!mainQuestionsTags.hasTag(this)) {
                // This passes 0 as an extra argument to addSuggestion, while the other add methods
                // rely on its default.
                mainQuestionsTags.addSuggestion(this, 0)
            }
        }
    }

    fun addFreeFreightInfoTag(freeFreightAction: () -> Unit) {
        TagSuggestion(TAG_FREE_SHIPPING, freeFreightAction).apply {
            if (!mainQuestionsTags.hasTag(this)) {
                mainQuestionsTags.addSuggestion(this)
            }
        }
    }

    fun removeFreeFreightInfoTag() {
        // Matches the first tag whose text equals TAG_FREE_SHIPPING. When none exists, the safe
        // call skips removal.
        mainQuestionsTags.tags().find { it.suggestion == TAG_FREE_SHIPPING }?.run {
            mainQuestionsTags.removeSuggestion(this)
        }
    }

    fun addOrdersInfoTag(orderAction: () -> Unit) {
        TagSuggestion(TAG_ORDERS, orderAction).apply {
            if (!mainQuestionsTags.hasTag(this)) {
                mainQuestionsTags.addSuggestion(this)
            }
        }
    }

    fun setAction(questionsDetails: QuestionsDetailDomain, listener: OnClickListener) {
        // Must precede the presenter call, because the presenter may synchronously call
        // setClickableComponents, which reads this field. For example, with totalQuestions 3 the
        // listener is wired to three views; with 0 the sections are hidden and the stored listener
        // goes unused.
        listenerComponents = listener

        questionsAnswersModulePresenter.handlerQuestionsAnswers(questionsDetails)
    }

    override fun bindLastQuestion(questionsDetail: QuestionsDetailDomain) {
        lastQuestionView.bind(questionsDetail)
    }

    /**
     * The same listener serves the title text, its icon and the last-question view.
     */
    override fun setClickableComponents() {
        moduleTitle.setOnClickListener(listenerComponents)
        moduleTitleIcon.setOnClickListener(listenerComponents)
        lastQuestionView.setOnClickListener(listenerComponents)
    }

    /**
     * Only the title, icon and last-question view are hidden. The tag list and ask button stay
     * visible.
     */
    override fun hideLastQuestionComponent() {
        moduleTitle.hide()
        moduleTitleIcon.hide()
        lastQuestionView.hide()
    }

    companion object {
        /**
         * The ask-a-question button's click: what the listener set in bind runs.
         */
        @JvmStatic
        fun onAskQuestionClick(view: QuestionsAnswersModuleView, productQuestionData: ProductQuestionData, fragmentManager: FragmentManager, clicked: View?) {
            // Repeats the steps of the listener set in bind. It reaches the given view's private
            // members, which the companion can access because it is nested in the class.
            view.sendAnalytics()
            AskQuestionBottomSheetFragment
                .newInstance(
                    email = view.userRepository.userUnmaskedEmail,
                    productQuestionData = productQuestionData
                )
                .show(fragmentManager, AskQuestionBottomSheetFragment::class.java.simpleName)
        }
    }
}
