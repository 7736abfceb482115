/*
 * Shows a bottom-sheet dialog that lets the user report a review and then shows the outcome.
 * Launch data arrives in the argument bundle built by newInstance. It is copied into fields in
 * onCreate and packed into a ReportReviewModel for the presenter when the send button is tapped.
 * The presenter is injected with this fragment as its view and calls back into the View methods to
 * toggle the button's progress, hide the report content with an animated slide and fade, and show
 * success or error feedback. Dismissing the sheet unbinds the presenter and stops the progress.
 */
package br.com.talbetra.feature_report_review.presentation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.transition.Fade
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionSet
import br.com.talbetra.feature_report_review.R
import br.com.talbetra.feature_report_review.model.ReportReviewModel
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.invisible
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.progressbutton.ProgressButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.core.os.bundleOf
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

internal class ReportReviewBottomSheetFragment : BottomSheetDialogFragment(), ReportReviewContract.View {

    /**
     * Assigned only in onCreate and only when arguments is non-null; reading one before that
     * throws, since lateinit has no default. A missing key becomes an empty string through
     * orEmpty.
     */
    private lateinit var reviewId: String
    private lateinit var productCode: String
    private lateinit var productName: String
    private lateinit var email: String
    private lateinit var source: String

    /**
     * Each view lookup runs on first access against the fragment's current view and is cached by
     * lazy; an access while view is null caches null.
     */
    private val rootConstraintLayout
        by lazy { view?.findViewById<ConstraintLayout>(R.id.root_report_review_constraintLayout) }

    private val titleTextView by lazy { view?.findViewById<NStyleTextView>(R.id.report_review_title_textView) }

    private val descriptionTextView
        by lazy { view?.findViewById<NStyleTextView>(R.id.report_review_description_textView) }

    private val sendReportButton
        by lazy { view?.findViewById<ProgressButton>(R.id.report_review_progress_button) }

    private val closeButton by lazy { view?.findViewById<AppCompatImageButton>(R.id.report_review_close_button) }

    private val feedbackTextView
        by lazy { view?.findViewById<NStyleTextView>(R.id.report_review_feedback_textView) }

    private val feedbackImageView by lazy { view?.findViewById<ImageView>(R.id.report_review_feedback_imageView) }

    /**
     * Slide and fade play together, the TransitionSet default ordering, and both hide methods
     * reuse this same set.
     */
    private val transitionSet by lazy {
        TransitionSet().apply {
            addTransition(Slide(80))
            addTransition(Fade())
        }
    }

    /**
     * Koin resolves the presenter lazily on first use and passes this fragment as a definition
     * parameter, so the presenter can call back into the View methods.
     */
    private val presenter: ReportReviewContract.Presenter by inject { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has no effect once the dialog is created, so it has to run here in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FixedBottomSheet)
        arguments?.let {
            reviewId = it.getString(REVIEW_ID_EXTRA).orEmpty()
            productCode = it.getString(PRODUCT_CODE_EXTRA).orEmpty()
            productName = it.getString(PRODUCT_NAME_EXTRA).orEmpty()
            email = it.getString(EMAIL_EXTRA).orEmpty()
            source = it.getString(REVIEW_SOURCE_EXTRA).orEmpty()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_report_review_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog already exists by this point, so the show listener is attached before the
        // sheet is displayed.
        adjustContentPosition()
        setupSendReportReviewButton()
        setupCloseButton()
    }

    /**
     * let turns whatever startProgress returns, or null when the button is absent, into Unit so
     * the expression body matches the interface signature.
     */
    override fun showProgress() = sendReportButton?.startProgress().let { Unit }

    override fun hideProgress() = sendReportButton?.stopProgress().let { Unit }

    override fun showSendReportReviewSuccess() {
        feedbackTextView?.text = getString(R.string.report_review_feedback_success)
        feedbackImageView?.setImageResource(R.drawable.ic_circle_success)
        showFeedbackViews()
    }

    override fun showSendReportReviewError() {
        feedbackTextView?.text = getString(R.string.report_review_feedback_error)
        feedbackImageView?.setImageResource(R.drawable.ic_circle_error)
        showFeedbackViews()
    }

    override fun hideReportViews() {
        rootConstraintLayout?.let { safeConstraintLayout ->
            transitionSet.addListener(TransitionListenerAdapter())
            // beginDelayedTransition records the current state before the visibility changes, so
            // the invisible() calls below animate with the slide and fade instead of snapping.
            TransitionManager.beginDelayedTransition(safeConstraintLayout, transitionSet)
            titleTextView?.invisible()
            descriptionTextView?.invisible()
            sendReportButton?.invisible()
        }
    }

    override fun hideFeedbackViews() {
        rootConstraintLayout?.let { safeConstraintLayout ->
            transitionSet.addListener(TransitionListenerAdapter())
            TransitionManager.beginDelayedTransition(safeConstraintLayout, transitionSet)
            feedbackTextView?.invisible()
            feedbackImageView?.invisible()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // unbind is the Presenter's only teardown call in the contract, so it runs on every
        // dismissal, including the one started by the close button.
        presenter.unbind()
        sendReportButton?.stopProgress()
        super.onDismiss(dialog)
    }

    // Expands the bottom sheet fully once the dialog is shown
    private fun adjustContentPosition() {
        dialog?.let { safeDialog ->
            safeDialog.setOnShowListener {
                if (dialog != null) {
                    // design_bottom_sheet is the Material id of the FrameLayout that holds the
                    // sheet content; BottomSheetBehavior.from needs that view, and the expanded
                    // state shows the whole sheet rather than its peek height.
                    val bottomSheet = (dialog as BottomSheetDialog)
                        .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
        }
    }

    private fun setupCloseButton() {
        closeButton?.setOnClickListener { handleCloseButtonClick(this, it) }
    }

    private fun setupSendReportReviewButton() {
        sendReportButton.show()
        sendReportButton?.setOnClickListener { handleSendReportClick(this, it) }
    }

    private fun showFeedbackViews() {
        // Feedback views appear without a transition, and only when the root layout was found,
        // while the hide methods animate.
        rootConstraintLayout?.let {
            feedbackTextView?.show()
            feedbackImageView?.show()
        }
    }

    companion object {
        const val REVIEW_ID_EXTRA = "REVIEW_ID_EXTRA"
        const val PRODUCT_CODE_EXTRA = "PRODUCT_CODE_EXTRA"
        const val PRODUCT_NAME_EXTRA = "PRODUCT_NAME_EXTRA"
        const val EMAIL_EXTRA = "EMAIL_EXTRA"
        const val REVIEW_SOURCE_EXTRA = "REVIEW_SOURCE_EXTRA"

        const val TAG = "ReportReviewBottomSheetFragment"

        // Static entry points used by the shared click listener classes.
        @JvmStatic
        fun handleSendReportClick(fragment: ReportReviewBottomSheetFragment, view: View?) = with(fragment) {
            // The model is built at click time from the fields copied in onCreate, so every tap
            // sends the same five values.
            presenter.sendReportReview(
                ReportReviewModel(reviewId, productCode, productName, email, source)
            )
        }

        @JvmStatic
        fun handleCloseButtonClick(fragment: ReportReviewBottomSheetFragment, view: View?) = fragment.dismiss()

        /**
         * reviewId may be null, and bundleOf stores that null. For example, newInstance(null, ...)
         * gives a fragment whose reviewId reads back as "" after orEmpty in onCreate.
         */
        fun newInstance(
            reviewId: String?,
            productCode: String,
            productName: String,
            email: String,
            sourceName: String
        ) = ReportReviewBottomSheetFragment().apply {
            arguments = bundleOf(
                REVIEW_ID_EXTRA to reviewId,
                PRODUCT_CODE_EXTRA to productCode,
                PRODUCT_NAME_EXTRA to productName,
                EMAIL_EXTRA to email,
                REVIEW_SOURCE_EXTRA to sourceName
            )
        }
    }
}
