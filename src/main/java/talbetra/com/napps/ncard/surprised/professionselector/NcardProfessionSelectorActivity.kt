package talbetra.com.napps.ncard.surprised.professionselector

import talbetra.com.napps.core.BaseActivity

/**
 * The profession picker of the surprised flow's form (NCardFullFormActivity opens it).
 * NcardProfessionSelectorActivity_ binds it to activity_profession_selector.
 */
open class NcardProfessionSelectorActivity : BaseActivity() {

    override fun pageType(): String = ""

    override fun screenName(): String = ""

    override fun pageLocation(): String = this::class.simpleName ?: ""

    override fun screenClass(): String = ""

    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf("", "", "", "")
}
