/*
 * Displays a seller header. The layout is inflated at construction, and each bind call fills the
 * logo, name, rating bar, score text, start date and comments button from a SellerHeader. Child
 * views are looked up lazily, so each lookup happens after the layout exists. The start date
 * arrives as yyyy-MM-dd text and is printed again as a Brazilian Portuguese month name and a year.
 */
package br.com.talbetra.uicomponents.sellerheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.talbetra.uicomponents.R
import br.com.talbetra.uicomponents.seller.icon.SellerIconComponent
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.customview.NStyleRatingBar
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.utils.StyleUtils
import br.com.talbetra.ui.visibleOrGone
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import view.clicklistener.SellerHeaderClickListener

class SellerHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Child views resolve on first use, after init has inflated the layout into this view; an
     * eager lookup here would run before that inflate.
     */
    private val brandLogo: SellerIconComponent by lazy {
        findViewById(R.id.brand_logo)
    }

    private val rattingGradeText: NStyleTextView by lazy {
        findViewById(R.id.ratting_grade_text)
    }

    private val allCommentsButton: NStyleButton by lazy {
        findViewById(R.id.all_comments_button)
    }

    private val brandName: TextView by lazy {
        findViewById(R.id.brand_name)
    }

    private val brandRattingBar: NStyleRatingBar by lazy {
        findViewById(R.id.brand_ratting_bar)
    }

    private val brandSinceText: TextView by lazy {
        findViewById(R.id.brand_since_text)
    }

    init {
        // Attaches the layout's views as children of this ConstraintLayout, which the lazy lookups
        // above rely on.
        LayoutInflater.from(context).inflate(R.layout.view_seller_header, this)

    }

    /**
     * Parses date as yyyy-MM-dd with the default locale and formats it again with the given
     * pattern in pt-BR. For example, 2019-03-05 with YEAR gives 2019, and with MONTH gives the
     * full Portuguese month name. Unparseable input is logged and yields an empty string.
     */
    private fun getAbbreviatedDate(pattern: String, date: String): String {
        return try {
            val formatter = SimpleDateFormat(PATTERN)
            val outputFormatter = SimpleDateFormat(pattern, Locale("pt", "BR"))
            val parsed = formatter.parse(date)
            outputFormatter.format(parsed)
        } catch (e: ParseException) {
            Timber.e("Could not parse date $date for field $pattern")
            return ""
        }
    }

    /**
     * Fills every child from header; action is handed to the comments button's click listener only
     * when header reports reviews.
     */
    fun bind(header: SellerHeader, action: () -> Unit) {
        brandLogo.bind(header.icon)
        brandName.text = header.name
        brandRattingBar.setRating(header.average)

        // Builds the score line from two resource strings, the average as Float text (4.5f becomes
        // 4.5) and the review count, and passes them to StyleUtils with a gray color.
        StyleUtils.setBoldValue(
            context,
            rattingGradeText,
            R.string.brand_score_rating_numbers,
            context.resources.getString(R.string.brand_score, header.average.toString()),
            context.resources.getString(
                R.string.brand_number_of_ratings, header.numberReviews.toString()
            ),
            context.getColor(R.color.gray80Color)
        )

        // A blank date hides this text, but the text is still built below; both date parts then
        // come back empty after the parse fails and is logged.
        brandSinceText.visibleOrGone(header.dateInit.isNotBlank())
        brandSinceText.text = context.resources.getString(
            R.string.brand_since_then, context.resources.getString(
                R.string.app_label
            ),
            getAbbreviatedDate(MONTH, header.dateInit),
            getAbbreviatedDate(YEAR, header.dateInit)
        )


        if (header.isContainReviews) {
            allCommentsButton.isEnabled = true
            allCommentsButton.setOnClickListener(SellerHeaderClickListener(action, 1))
        } else {
            // Without reviews the button takes the unavailable style and is disabled; this branch
            // sets no listener.
            allCommentsButton.setStyle(context.getString(R.string.style_button_unavailable))
            allCommentsButton.isEnabled = false
        }
    }

    /**
     * Returns what the name field currently shows, which is header.name once bind has run.
     */
    fun sellerName(): String{
        return brandName.text.toString()
    }

}
