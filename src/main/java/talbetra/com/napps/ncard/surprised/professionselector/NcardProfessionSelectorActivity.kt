package talbetra.com.napps.ncard.surprised.professionselector

import android.content.Intent
import android.widget.ArrayAdapter
import android.widget.ListView
import br.com.talbetra.ncard.form.NcardForm
import com.shoestock.R
import talbetra.com.napps.core.BaseActivity

/**
 * The profession picker of the surprised flow's form (NCardFullFormActivity opens it, request 388).
 * NcardProfessionSelectorActivity_ binds it to activity_profession_selector.
 */
open class NcardProfessionSelectorActivity : BaseActivity() {

    /** Lists the professions of the form handed as "ncard_form"; a tap returns that one as "profession_result_extra". */
    override fun init() {
        super.init()
        val professions = (intent.getSerializableExtra("ncard_form") as NcardForm?)?.profession.orEmpty()
        val list = findViewById<ListView>(R.id.profession_selector_list)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, professions.map { it.jobOccupationValue })
        list.setOnItemClickListener { _, _, position, _ ->
            setResult(RESULT_OK, Intent().putExtra("profession_result_extra", professions[position]))
            finish()
        }
    }

    override fun pageType(): String = ""

    override fun screenName(): String = ""

    override fun pageLocation(): String = this::class.simpleName ?: ""

    override fun screenClass(): String = ""

    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf("", "", "", "")
}
