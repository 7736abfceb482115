/*
 * Screen that lists the SelectableData items passed in its Intent, filters them as the user types,
 * and returns the tapped item to the caller. The caller supplies EXTRA_TITLE and
 * EXTRA_SELECTABLE_DATA_LIST. A tap sets RESULT_OK with the item under
 * EXTRA_RESULT_SELECTABLE_DATA and then finishes. Typed text is debounced, and on the main thread
 * it replaces the adapter's filteredItems before the list is redrawn.
 */
package ui.selectdata

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.ui.custom.customview.NStyleEditText
import com.shoestock.R
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding.widget.RxTextView
import rx.android.schedulers.AndroidSchedulers
import talbetra.com.napps.core.BaseActivity

open class SearchDataSelectorActivity : BaseActivity() {
    var adapter: SelectableDataAdapter? = null

    private val searchDataEditText by lazy { findViewById<NStyleEditText>(R.id.search_data_editText) }
    private val searchDataRecyclerView by lazy { findViewById<RecyclerView>(R.id.search_data_recyclerView) }

    override fun init() {
        super.init()

        super.showOptionMenu(false)
        title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        // The cast throws if the extra is missing or is not an ArrayList, so callers must always
        // pass this list.
        val items = intent.getSerializableExtra(EXTRA_SELECTABLE_DATA_LIST) as ArrayList<SelectableData>
        adapter = SelectableDataAdapter(items) { selectedItem ->
            setResult(Activity.RESULT_OK,
                Intent()
                    .putExtra(
                        EXTRA_RESULT_SELECTABLE_DATA,
                        selectedItem
                    )
            )
            finish()
        }

        val filterFunction = fun(query: CharSequence) {
            adapter?.apply {
                // An empty query restores the full list. Otherwise each item is kept if value()
                // contains the query, ignoring case, so typing "ab" keeps "Cabo".
                filteredItems = if (query.isEmpty()) {
                    items
                } else {
                    this.data.filter { it.value().contains(query, ignoreCase = true) }
                }
                notifyDataSetChanged()
            }
        }

        // Filtering waits until 200 ms after the last keystroke. debounce emits on a background
        // scheduler, so observeOn moves the adapter update back to the main thread.
        RxTextView.textChanges(searchDataEditText)
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(filterFunction)

        searchDataRecyclerView.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@SearchDataSelectorActivity, LinearLayoutManager.VERTICAL, false)
            adapter = this@SearchDataSelectorActivity.adapter
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val EXTRA_TITLE: String = "extra.title"
        const val EXTRA_SELECTABLE_DATA_LIST: String = "extra.selectable.data"
        const val EXTRA_RESULT_SELECTABLE_DATA: String = "extra.result.selectable.data"
        const val REQUEST_CODE = 0
    }

    override fun pageLocation(): String = this::class.simpleName ?: ""

    override fun screenClass(): String = ""
    override fun screenName(): String = ""
    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf("", "", "", "")
    override fun pageType(): String = ""
}
