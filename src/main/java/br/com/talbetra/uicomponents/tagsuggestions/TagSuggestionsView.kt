/*
 * Horizontally scrolling row of tag buttons, each built from a TagSuggestion. A list runs parallel
 * to the row's children so that list index and view index always match. Adding and removing keep
 * both in step.
 */
package br.com.talbetra.uicomponents.tagsuggestions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import br.com.talbetra.ui.clickWithDebounce
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.uicomponents.R

public class TagSuggestionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HorizontalScrollView(context, attrs, defStyle) {

    private val linearLayout: LinearLayout by lazy {
        LayoutInflater.from(context).inflate(
            R.layout.view_tag_suggestions, this, false
        ) as LinearLayout
    }

    private val tagSuggestions = mutableListOf<TagSuggestion>()

    init {
        addView(linearLayout)
    }

    private fun createView(suggestion: String, action: () -> Unit): TextView {
        val view: NStyleButton = LayoutInflater
            .from(context)
            .inflate(R.layout.item_tag_suggestions, linearLayout, false) as NStyleButton

        view.text = suggestion
        view.clickWithDebounce { action() }

        return view
    }

    /**
     * A position of -1 appends to both the row and the list. Any other value inserts at that index
     * in both, so it must lie within 0..current size.
     */
    public fun addSuggestion(tag: TagSuggestion, position: Int = -1) {
        val view = createView(
            suggestion = tag.suggestion,
            action = tag.action
        )

        linearLayout.addView(view, position)

        if (position > -1) tagSuggestions.add(position, tag)
        else tagSuggestions.add(tag)
    }

    /**
     * Matches by label text only, unlike removeSuggestion.
     */
    public fun hasTag(tag: TagSuggestion) = tagSuggestions.any { it.suggestion == tag.suggestion }

    public fun removeSuggestion(tag: TagSuggestion) {
        // Uses data-class equality, comparing both the label text and the action reference.
        val index = tagSuggestions.indexOf(tag)

        linearLayout.removeViewAt(index)
        tagSuggestions.removeAt(index)
    }

    /**
     * Hands out the backing list itself, typed as read-only.
     */
    public fun tags(): List<TagSuggestion> = tagSuggestions
}
