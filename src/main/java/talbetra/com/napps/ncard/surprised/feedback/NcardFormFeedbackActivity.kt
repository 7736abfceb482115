package talbetra.com.napps.ncard.surprised.feedback

import talbetra.com.napps.core.BaseActivity

/**
 * The answer shown after the surprised flow's form is sent. NcardFormFeedbackActivity_ binds it to
 * activity_ncard_form_feedback and reads the "feedback" and "origin" extras.
 */
open class NcardFormFeedbackActivity : BaseActivity() {
    @JvmField
    var feedback: NcardSuccessFeedback? = null

    /**
     * The screen the customer came from, when the intent names one.
     */
    @JvmField
    var origin: String? = null

    override fun pageType(): String = ""

    override fun screenName(): String = ""

    override fun pageLocation(): String = this::class.simpleName ?: ""

    override fun screenClass(): String = ""

    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf("", "", "", "")
}
