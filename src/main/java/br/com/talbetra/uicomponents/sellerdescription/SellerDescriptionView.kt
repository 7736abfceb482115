/*
 * Shows a brand description that collapses to four lines behind a toggle label. bind sets the text
 * and posts a line-count check; if the text runs past four lines, the check truncates it and shows
 * the label. Clicks on the label then swap between the full and four-line views by comparing the
 * label text.
 */
package br.com.talbetra.uicomponents.sellerdescription

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.show
import br.com.talbetra.ui.utils.StyleUtils
import br.com.talbetra.uicomponents.R

class SellerDescriptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * These lazy lookups resolve on first use, after init has inflated the layout into this view.
     */
    private val aboutBrand by lazy { findViewById<NStyleTextView>(R.id.about_brand) }
    private val seeMoreAbout by lazy { findViewById<NStyleTextView>(R.id.see_more_about) }
    private val seeMoreText = context.getString(R.string.see_more_about)
    private val seeLessText = context.getString(R.string.see_less_about)
    private val maxLines = 4

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_seller_description, this)
    }

    private fun onDescriptionPosted() {
        setSeeMoreButton()
    }

    /**
     * Sets a line limit and its matching toggle label together, so the label names the action the
     * next click will take.
     */
    private fun setDescriptionLayout(lines: Int, text: String) {
        aboutBrand.maxLines = lines
        seeMoreAbout.text = text
    }

    private fun setSeeMoreButton() {
        // With six laid-out lines, for example, 6 exceeds 4, so the text is cut to four lines
        // ending in an ellipsis and the label appears.
        if (aboutBrand.lineCount > maxLines) {
            setDescriptionLayout(maxLines, seeMoreText)
            aboutBrand.ellipsize = TextUtils.TruncateAt.END
            seeMoreAbout.show()
        }
    }

    fun bind(name: String, description: String) {
        // Line count is only known after layout, so the check runs posted
        aboutBrand.post { onDescriptionPosted() }
        StyleUtils.setBoldValue(
            context,
            aboutBrand,
            R.string.brand_score_rating_numbers,
            context.getString(R.string.about_brand_info, name),
            description,
            context.getColor(R.color.gray80Color))

        seeMoreAbout.text = context.getString(R.string.see_more_about)
        seeMoreAbout.setOnClickListener { onSeeMoreClick(this, it) }
    }

    companion object {
        // Static entry point used by the shared click listener classes.
        @JvmStatic
        fun onSeeMoreClick(view: SellerDescriptionView, clicked: View?) {
            val descriptionText = view.seeMoreAbout.text.toString()
            // A label matching neither string leaves the layout unchanged; for seeMoreText,
            // Int.MAX_VALUE lifts the line limit.
            when (descriptionText) {
                view.seeMoreText -> {
                    view.setDescriptionLayout(Int.MAX_VALUE, view.seeLessText)
                }
                view.seeLessText -> {
                    view.setDescriptionLayout(view.maxLines, view.seeMoreText)
                }
            }
        }
    }
}
