/*
 * Shows a bottom sheet dialog where a user types a question about a product, plus an email address
 * when none was supplied, then hands both to a presenter and reflects the presenter's verdicts
 * back on screen. The arguments packed by newInstance are read in onCreate into email and
 * productQuestionData, and that must happen before onViewCreated asks the presenter to set up for
 * that email. From then on the presenter drives the screen through the contract methods: it
 * toggles the email field, shows field errors, progress and input focus, swaps the question form
 * for a success or error feedback panel, and triggers analytics. Every view reference is a lazy
 * lookup on the inflated layout.
 */
package br.com.talbetra.questionsanswers.ask

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.questionsanswers.R
import br.com.talbetra.questionsanswers.ask.model.ProductQuestionData
import br.com.talbetra.questionsanswers.ask.model.QuestionToAsk
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.disableFocus
import br.com.talbetra.ui.enableFocus
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.hideKeyboard
import br.com.talbetra.ui.invisible
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.progressbutton.ProgressButton
import br.com.talbetra.uicomponents.text.ErrorTextWatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Acts as the passive view of the ask-question contract, forwarding clicks to the presenter and
 * applying whatever visibility or text changes the presenter requests.
 */
class AskQuestionBottomSheetFragment : BottomSheetDialogFragment(),
    AskQuestionContract.View {

    /**
     * Each lazy lookup caches its first result, including null, so none of these may be read
     * before onCreateView has returned a view.
     */
    private val rootConstraintLayout by lazy { view?.findViewById<ConstraintLayout?>(R.id.root_constraintLayout) }
    private val askAQuestionLabelTextView by lazy { view?.findViewById<TextView>(R.id.ask_a_question_label_textView) }
    private val askAQuestionTextInputLayout by lazy { view?.findViewById<TextInputLayout>(R.id.ask_a_question_textInputLayout) }
    private val askAQuestionEditText by lazy { view?.findViewById<EditText>(R.id.ask_a_question_editText) }
    private val askAQuestionEmailTextInputLayout by lazy { view?.findViewById<TextInputLayout>(R.id.ask_a_question_email_textInputLayout) }
    private val askAQuestionEmailEditText by lazy { view?.findViewById<EditText>(R.id.ask_a_question_email_editText) }
    private val sendQuestionButton by lazy { view?.findViewById<ProgressButton>(R.id.send_question_button) }
    private val askAQuestionCloseButton by lazy { view?.findViewById<ImageButton>(R.id.ask_a_question_close_button) }
    private val questionsAnswersFeedbackButton by lazy { view?.findViewById<NStyleButton>(R.id.questions_answers_feedback_button) }
    private val questionsAnswersDescriptionTextView by lazy { view?.findViewById<NStyleTextView>(R.id.questions_answers_description_textView) }
    private val questionsAnswersFeedbackImageView by lazy { view?.findViewById<ImageView>(R.id.questions_answers_feedback_imageView) }

    /**
     * Koin resolves the presenter lazily on first use and passes this fragment as its parameter,
     * so the presenter is bound to this view instance.
     */
    private val presenter: AskQuestionContract.Presenter by inject {
        parametersOf(this)
    }

    /**
     * Set only inside the arguments block of onCreate, so the fragment relies on being created
     * through newInstance.
     */
    private lateinit var email: String
    private lateinit var productQuestionData: ProductQuestionData

    /**
     * One slide-from-bottom plus fade set is shared by hideQuestionForm and hideFeedback, so both
     * panels leave the screen with the same animation.
     */
    private val transitionSet by lazy {
        TransitionSet().apply {
            addTransition(Slide(Gravity.BOTTOM))
            addTransition(Fade())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied in onCreate so it is already in place when the dialog itself is
        // built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FixedBottomSheet)
        arguments?.let { bundle ->
            email = bundle.getString(EMAIL_EXTRA) ?: ""
            // A missing or wrongly typed product entry falls back to a default
            // ProductQuestionData, so the question request is still built from non-null product
            // data.
            productQuestionData = bundle.getSerializable(PRODUCT_DATA_EXTRA) as? ProductQuestionData
                    ?: ProductQuestionData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ask_a_question, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is asked first, so it can call showEmailField or hideEmailField before the
        // listeners below are attached.
        presenter.setupForEmail(email)
        adjustContentPosition()
        setupErrorWatchers()
        setupSendQuestionButton()
        setupCloseButton()
        setupNewQuestionButton()
    }

    /**
     * The presenter is unbound before the spinner stops, so a result that arrives after dismissal
     * is not delivered to this view.
     */
    override fun onDismiss(dialog: DialogInterface) {
        presenter.unbind()
        sendQuestionButton?.stopProgress()
        super.onDismiss(dialog)
    }

    private fun setupSendQuestionButton() {
        sendQuestionButton?.setOnClickListener { view -> onSendQuestionClick(this, view) }
    }

    private fun emailOrField() = when {
        email.isNotBlank() -> email
        else -> askAQuestionEmailEditText?.text.toString()
    }

    private fun setupNewQuestionButton() {
        questionsAnswersFeedbackButton?.setOnClickListener { view ->
            presenter.makeNewQuestion()
        }
    }

    private fun setupCloseButton() {
        askAQuestionCloseButton?.setOnClickListener { view ->
            dismiss()
        }
    }

    private fun adjustContentPosition() {
        // The expand logic must wait until the dialog is shown, because the bottom sheet container
        // is looked up inside the displayed dialog.
        dialog?.setOnShowListener { onShow(it) }
    }

    private fun setupErrorWatchers() {
        // Each ErrorTextWatcher is bound to the layout that wraps its own field, so typing in one
        // field touches only that field's error state.
        askAQuestionTextInputLayout?.let { textInputLayout ->
            askAQuestionEditText?.addTextChangedListener(
                ErrorTextWatcher(
                    textInputLayout
                )
            )
        }
        askAQuestionEmailTextInputLayout?.let { textInputLayout ->
            askAQuestionEmailEditText?.addTextChangedListener(
                ErrorTextWatcher(
                    textInputLayout
                )
            )
        }
    }

    // Opens the bottom sheet fully expanded once the dialog is shown.
    private fun onShow(dialogInterface: DialogInterface) {
        // The dialog can already be gone when the show callback runs, and the casts below need a
        // live BottomSheetDialog.
        if (dialog == null) {
            return
        }
        val bottomSheetDialog = dialog as BottomSheetDialog
        // design_bottom_sheet is the Material container that holds the inflated layout, and its
        // behavior controls how far the sheet is expanded.
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun showEmailField() {
        askAQuestionEmailTextInputLayout?.show()
    }

    override fun hideEmailField() {
        // An empty email hides the field with invisible, while a supplied email hides it with
        // hide. A blank but non-empty email such as "  " therefore takes the hide branch even
        // though emailOrField will read the field.
        if (email.isEmpty()) {
            askAQuestionEmailTextInputLayout?.invisible()
        } else {
            askAQuestionEmailTextInputLayout?.hide()
        }
    }

    override fun showQuestionViews() {
        // Running setupForEmail again lets the presenter decide whether the email field comes back
        // when the form is shown once more.
        presenter.setupForEmail(email)
        askAQuestionLabelTextView?.show()
        askAQuestionTextInputLayout?.show()
        sendQuestionButton?.show()
    }

    override fun hideQuestionForm() {
        rootConstraintLayout?.let { container ->
            transitionSet.addListener(TransitionListenerAdapter())
            // A delayed transition animates the visibility changes made right after it within the
            // container, so the invisible calls below slide and fade out.
            TransitionManager.beginDelayedTransition(container, transitionSet)
            askAQuestionLabelTextView?.invisible()
            askAQuestionTextInputLayout?.invisible()
            sendQuestionButton?.invisible()
            hideEmailField()
        }
    }

    /**
     * The feedback views are revealed only when the root layout was found, matching the guard used
     * by the hide methods.
     */
    private fun showFeedbackViews() {
        rootConstraintLayout?.let {
            questionsAnswersFeedbackButton?.show()
            questionsAnswersDescriptionTextView?.show()
            questionsAnswersFeedbackImageView?.show()
        }
    }

    override fun hideFeedback() {
        // Uses the same guarded, animated pattern as hideQuestionForm, this time for the three
        // feedback views.
        rootConstraintLayout?.let { container ->
            transitionSet.addListener(TransitionListenerAdapter())
            TransitionManager.beginDelayedTransition(container, transitionSet)
            questionsAnswersDescriptionTextView?.invisible()
            questionsAnswersFeedbackImageView?.invisible()
            questionsAnswersFeedbackButton?.invisible()
        }
    }

    override fun showQuestionError() {
        // Both field errors use one shared generic message, and each is set on the layout that
        // wraps its field.
        askAQuestionTextInputLayout?.error = getString(R.string.error_invalid_field)
    }

    override fun showEmailError() {
        askAQuestionEmailTextInputLayout?.error = getString(R.string.error_invalid_field)
    }

    override fun showSendQuestionSuccess() {
        // Text and icon are set before showFeedbackViews, so the panel appears already filled in.
        // The same button then triggers makeNewQuestion.
        questionsAnswersFeedbackButton?.text = getString(R.string.button_ask_another_question)
        questionsAnswersDescriptionTextView?.text = getString(R.string.feedback_label_success)
        questionsAnswersFeedbackImageView?.setImageResource(R.drawable.ic_circle_success)
        showFeedbackViews()
    }

    override fun showSendQuestionError() {
        // Mirrors the success panel with retry wording and an error icon. The button still calls
        // makeNewQuestion, which lets the user retry.
        questionsAnswersFeedbackButton?.text = getString(R.string.button_try_again)
        questionsAnswersDescriptionTextView?.text = getString(R.string.feedback_label_error)
        questionsAnswersFeedbackImageView?.setImageResource(R.drawable.ic_que_pena)
        showFeedbackViews()
    }

    override fun showProgress() {
        sendQuestionButton?.startProgress()
    }

    override fun hideProgress() {
        sendQuestionButton?.stopProgress()
    }

    override fun disableInputs() {
        // The keyboard is dismissed before focus is disabled, so it does not stay open over fields
        // the user can no longer edit.
        view?.hideKeyboard()
        askAQuestionEditText?.disableFocus()
        askAQuestionEmailEditText?.disableFocus()
    }

    override fun enableInputs() {
        askAQuestionEditText?.enableFocus()
        askAQuestionEmailEditText?.enableFocus()
    }

    override fun clearQuestionField() {
        askAQuestionEditText?.setText("")
    }

    override fun sendGaError(messageError: String) {
        // The error text is appended directly to the prefix, so "timeout" is sent as
        // "enviar-pergunta-erro_timeout".
        sendAnalytics("$ANALYTICS_FAILED_SEND_QUESTION_LABEL$messageError")
    }

    override fun sendGaSuccess() {
        sendAnalytics(ANALYTICS_SEND_QUESTION_LABEL)
    }

    private fun sendAnalytics(label: String) {
        BaseAnalytics.sendAnalytics {
            ga {
                tap {
                    category = ANALYTICS_CATEGORY
                    // this.label is needed because the function parameter of the same name shadows
                    // the builder's property.
                    this.label = label
                }
            }
        }
    }

    companion object {
        /**
         * A tag for callers to use when showing the dialog through a FragmentManager.
         */
        const val TAG = "AskQuestionBottomSheetFragment"

        // Static entry points used by the shared click listener classes.
        @JvmStatic
        fun onSendQuestionClick(fragment: AskQuestionBottomSheetFragment, view: View?) = with(fragment) {
            // The question text and the email are read at click time, so they reflect whatever the
            // fields hold at that moment, while the product fields come from the arguments read in
            // onCreate.
            presenter.sendQuestion(
                QuestionToAsk(
                    question = askAQuestionEditText?.text.toString(),
                    email = emailOrField(),
                    productName = productQuestionData.productName,
                    productSku = productQuestionData.productSku,
                    productImageUrl = productQuestionData.productImageUrl,
                    productType = productQuestionData.productType,
                    productUrl = productQuestionData.productUrl
                )
            )
        }

        @JvmStatic
        fun onNewQuestionClick(fragment: AskQuestionBottomSheetFragment, view: View?) = fragment.presenter.makeNewQuestion()

        @JvmStatic
        fun onCloseClick(fragment: AskQuestionBottomSheetFragment, view: View?) = fragment.dismiss()
        private const val EMAIL_EXTRA = "EMAIL_EXTRA"
        private const val PRODUCT_DATA_EXTRA = "PRODUCT_DATA_EXTRA"
        private const val ANALYTICS_CATEGORY = "Produto"
        private const val ANALYTICS_SEND_QUESTION_LABEL = "enviar-pergunta"
        private const val ANALYTICS_FAILED_SEND_QUESTION_LABEL = "enviar-pergunta-erro_"
        /**
         * Stores the email and product data as fragment arguments, which the framework keeps when
         * the fragment is recreated. onCreate reads them back through the same keys.
         */
        fun newInstance(
            email: String,
            productQuestionData: ProductQuestionData
        ): AskQuestionBottomSheetFragment {
            return AskQuestionBottomSheetFragment().apply {
                arguments = bundleOf(
                    EMAIL_EXTRA to email,
                    PRODUCT_DATA_EXTRA to productQuestionData
                )
            }
        }
    }
}
