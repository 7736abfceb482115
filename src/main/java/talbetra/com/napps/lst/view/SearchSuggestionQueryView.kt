/*
 * Shows search query suggestions as a horizontally scrolling row of tappable text items. The view
 * starts hidden and holds one horizontal LinearLayout as its only child. addQuerySuggestion
 * appends an item per string to that row and only then shows the view, so an empty list keeps it
 * hidden. Items pile up across calls, because nothing is ever removed.
 */
package talbetra.com.napps.lst.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import com.shoestock.R

class SearchSuggestionQueryView(
    context: Context, attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs, 0) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private val linearLayout: LinearLayout by lazy {
        LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    }

    private val margin: LinearLayout.LayoutParams by lazy {
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // One LayoutParams instance is shared by every item, so each item gets the same end
            // margin.
            marginEnd = context.resources.getDimensionPixelSize(R.dimen.search_suggestion_query_margin)
        }
    }

    init {
        hide()

        // Adicionando o primeiro componente
        addView(linearLayout)
    }

    fun addQuerySuggestion(suggestions: List<String>, selectedItem: (String) -> Unit) {
        if (suggestions.isEmpty()) return

        // Each item is inflated without attaching it, so the shared margin params can be set
        // before addView. Tapping an item passes its own suggestion string to selectedItem.
        suggestions.forEach { suggestion ->
            linearLayout.addView(
                (LayoutInflater.from(context)
                    .inflate(R.layout.item_search_suggestion_query, linearLayout, false) as TextView)
                    .apply {
                        text = suggestion
                        layoutParams = margin
                        gravity = Gravity.CENTER
                        setOnClickListener { selectedItem(suggestion) }
                    }
            )
        }


        show()
    }
}
