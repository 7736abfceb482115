package talbetra.com.napps.ncard.surprised.form

import talbetra.com.napps.core.BaseActivity

/**
 * The nCard request form of the surprised flow (NcardLandingpageActivity opens it).
 * NcardFormActivity_ binds it to activity_ncard_form and reads the "origin" extra.
 */
open class NcardFormActivity : BaseActivity() {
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
