/*
 * Looks up the popular filter title TextView in the QuickFilterView.
 */
package app.filter

import android.widget.TextView
import com.shoestock.R

class TitleTextViewLazy(private val view: QuickFilterView) : Function0<TextView> {
	override fun invoke(): TextView = view.findViewById(R.id.popular_filter_title_textView)
}
