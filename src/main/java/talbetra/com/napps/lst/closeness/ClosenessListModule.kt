/*
 * A LinearLayout that inflates the closeness list layout into itself when created and exposes its
 * title text and a way to hide the list container. Both child views are looked up lazily by id, so
 * the lookups run only after the init block has inflated the layout.
 */
package talbetra.com.napps.lst.closeness

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import br.com.talbetra.ui.hide
import com.shoestock.R

class ClosenessListModule(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs, 0) {

    private val tvClosenessTitle: TextView by lazy { findViewById<TextView>(R.id.tv_closeness_title) }

    init {
        inflate(context, R.layout.view_closeness_list, this)
    }

    private val closenessListContainer: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.closeness_list_container)
    }

    fun getClosenessTitle(): String {
        return tvClosenessTitle.text.toString()
    }

    fun setClosenessTitle(listName: String) {
        this.tvClosenessTitle.text = listName
    }

    fun hideClosenessList() {
        // Only the container is hidden; the title view keeps its visibility.
        closenessListContainer.hide()
    }
}
