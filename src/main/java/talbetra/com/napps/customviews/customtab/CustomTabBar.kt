/*
 * Builds a row of tab views from the names in the android:entries attribute, keeps one of them
 * selected and passes the selected tab's name to a listener. Construction inflates the layout,
 * reads the names and starting index, then createTabs makes one CustomTabView per name and selects
 * the stored index. setupTabs swaps in a new name list and repeats that build from index 0.
 */
package talbetra.com.napps.customviews.customtab

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.shoestock.R
import app.customtab.TabBarInflater
import app.customtab.CustomTabView
import app.customtab.TabSelectAction

class CustomTabBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
	private lateinit var tabNames: List<String>
	var selectedIndex: Int = 0
		private set
	private var onTabSelectedListener: ((String) -> Unit)? = null
	private lateinit var tabViews: List<CustomTabView>

	private val binding by lazy(LazyThreadSafetyMode.NONE, TabBarInflater(this))

	init {
		addView(binding.root)
		// Must run before createTabs, which reads tabNames and selectedIndex.
		setupAttr(attrs)
		createTabs()
	}

	private fun setupAttr(attrs: AttributeSet?) {
		val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomTabBar, 0, 0)

		this.tabNames = ta.getTextArray(R.styleable.CustomTabBar_android_entries).map { it.toString() }
		// Second attribute of the CustomTabBar styleable: index of the initially selected tab
		this.selectedIndex = ta.getInteger(1, 0)

		ta.recycle()
	}

	fun selectTab(index: Int) {
		// The old tab is reset before selectedIndex moves; on the first build both indices are
		// equal, so the same view is reset and then selected.
		tabViews[selectedIndex].showNormal()
		tabViews[index].showSelected()
		selectedIndex = index
		onTabSelectedListener?.invoke(tabNames[index])
	}

	fun createTabs() {
		this.tabViews = tabNames.mapIndexed { index, text ->
			CustomTabView(context, onClick = TabSelectAction(index, this)).apply {
				bind(
						title = text,
						normalTextColor = context.getColor(R.color.gray40Color),
						selectedTextColor = context.getColor(R.color.black),
						normalBackground = context.getColor(R.color.transparent),
						selectedBackground = context.getColor(R.color.borderHigh)
				)
			}
		}

		tabViews.forEach {
			binding.listViewMenu.addView(it)
		}

		// Mark the current tab as selected
		selectTab(selectedIndex)
	}

	fun setOnTabSelectedListener(onTabSelectedListener: (String) -> Unit) {
		this.onTabSelectedListener = onTabSelectedListener
	}

	fun setupTabs(tabs: List<String>) {
		binding.listViewMenu.removeAllViews()

		this.tabNames = tabs
		// The previous index may not exist in the new list.
		this.selectedIndex = 0

		createTabs()
	}

}
