/*
 * A ConstraintLayout that inflates the collect_on_zenmero_disclaimer layout into itself on
 * construction; setDateInfo then calls show() on it and passes the date text, a string-resource
 * pattern and the black color to StyleUtils.setBoldValue for its tv_date_info view.
 */
package talbetra.com.napps.myorders.traking

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.show
import br.com.talbetra.ui.utils.StyleUtils
import com.shoestock.R

class CollectOnZenmeroDisclaimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
)
: ConstraintLayout(context, attrs, 0) {

    init {
        inflate(context, R.layout.collect_on_zenmero_disclaimer, this)
    }

    /**
     * Returns this through apply, so the call can be chained right after construction.
     */
    fun setDateInfo(dateInfo: String, @StringRes pattern: Int) = apply {
        show()
        StyleUtils.setBoldValue(
            context,
            findViewById<NStyleTextView>(R.id.tv_date_info),
            pattern,
            dateInfo,
            ContextCompat.getColor(context, R.color.black)
        )
    }

}
