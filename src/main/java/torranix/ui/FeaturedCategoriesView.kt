/*
 * Horizontal strip of featured categories. loadCategories stores the click listener and asks the
 * presenter to fetch; the presenter is resolved lazily from Koin with this view as its parameter.
 * Results arrive through setFeaturedCategoriesStateView, which either shows the strip with one
 * CategoryMenuItemView per category or hides it. Each item's CategoryClickListener reads
 * toggleRepository and categoryClickListener back from this view.
 */
package torranix.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import app.binding.HorizontalScrollBinding
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.ui.hide
import app.ui.state.DataState
import org.koin.core.component.KoinComponent

class FeaturedCategoriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr), FeaturedCategoriesContract, KoinComponent {

    var categoryClickListener: ((Pair<String, String>) -> Unit)? = null

    /**
     * No locking is used here: init touches the binding first, so it is built during construction
     * before any other access.
     */
    private val binding: HorizontalScrollBinding by lazy(LazyThreadSafetyMode.NONE) {
        CategoryMenuInflater(this).invoke()
    }

    private val presenter: FeaturedCategoriesPresenter by lazy {
        PresenterInjector(this, null, PresenterProvider(this)).invoke()
    }

    internal val toggleRepository: ToggleRepository by lazy {
        ToggleRepositoryInjector(this, null, null).invoke()
    }

    init {
        this.addView(binding.rootView)
    }

    fun loadCategories(listener: ((Pair<String, String>) -> Unit)?) {
        // Stored before the fetch. Clicks read it at tap time, so a later call replaces the
        // listener for existing items too.
        this.categoryClickListener = listener
        presenter.getFeaturedCategories()
    }

    override fun setFeaturedCategoriesStateView(stateView: DataState) {
        when (stateView) {
            is DataState.DataStateView -> {
                val featuredCategories = stateView.data
                this@FeaturedCategoriesView.visibility = View.VISIBLE

                binding.linearLayout.run {

                    featuredCategories.forEach { category ->
                        val item = CategoryMenuItemView(this@FeaturedCategoriesView.context)
                        item.bind(
                            category.imageUrl,
                            category.title,
                            category.highlight,
                            CategoryClickListener(category, this@FeaturedCategoriesView)
                        )
                        addView(item)
                    }
                }
            }
            // Loading and Empty both hide the strip; only a data state makes it visible.
            DataState.Loading -> {
                this@FeaturedCategoriesView.hide()
            }
            DataState.Empty -> {
                this@FeaturedCategoriesView.hide()
            }
        }
    }
}
