/*
 * RecyclerView adapter for product lists built on LorneRelSearchAdapter. getItemViewType picks one
 * of three product views from isBannerMode and isCarouselMode, and onCreateItemView builds the
 * matching view. onBindViewHolder fills that view from the current tracking, search and mode
 * properties. Product clicks from the views go through onItemAction to the ProductClickListener
 * held in urlTransformer. getItemsInRange returns a clamped slice of the items for callers that
 * need a window of products.
 */
package pellenia

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.product.longpress.ProductItemCompactView
import app.product.longpress.ProductItemVerticalView
import app.product.longpress.ProductListItemView
import app.util.CustomerPreferences
import br.com.talbetra.feature_logger.logger.HandlerLogger
import br.com.talbetra.model.domain.torderel.ItemClosenessDomain
import br.com.talbetra.productlist.model.ProductItemViewModel
import com.zenmero.ads.ui.adapter.LorneRelSearchAdapter
import com.zenmero.ads.ui.viewholder.LorneRelViewWrapper
import tracking.ProductTrackingInfo

open class ProductListAdapter<V>(
    items: MutableList<ProductItemViewModel>,
    searchTerm: String,
    sortOption: String,
    searchMode: String?,
    origin: String,
    googleImpressionList: String,
    initialPosition: Int,
    totalItems: Int,
    searchResults: String?,
    val spanCount: Int
) : LorneRelSearchAdapter<ProductItemViewModel, V>(
    items,
    searchTerm,
    sortOption,
    searchMode,
    origin,
    googleImpressionList,
    initialPosition,
    totalItems,
    null
) where V : View, V : LorneRelViewWrapper.Binder<ProductItemViewModel> {

    interface ProductListCallbacks

    interface ProductClickListener {
        fun onProductClick(searchOption: String?, trackingInfo: ProductTrackingInfo?, searchTerm: String?, listItem: ProductItemViewModel, clickAction: Int, variant: Int, flag: Long)
    }

    interface ItemActionListener

    var title: String? = null
    /**
     * These start as null and are separate from the constructor's searchTerm and sortOption handed
     * to the superclass; binds read these properties.
     */
    var searchTerm: String? = null
    var sortOption: String? = null
    var sourceInfo: ProductTrackingInfo? = null
    /**
     * Despite the name, this holds the ProductClickListener that receives every product click;
     * while it is null, clicks do nothing.
     */
    var urlTransformer: ProductClickListener? = null
    var itemListener: ItemActionListener? = null
    var searchCallback: ProductListCallbacks? = null
    /**
     * Passed to the vertical, list-row and compact views on each bind.
     */
    var viewMode: Int = 0
    /**
     * Only the list-row view (type 3) receives this flag.
     */
    var showBadge: Boolean = false
    var isBannerMode: Boolean = false
    var isCarouselMode: Boolean = false
    var onRefresh: (() -> Unit)? = null
    var rangeStart: Int = 0
    var rangeEnd: Int = 0

    /**
     * Runs when a view reports a bind and clears onRefresh. Compact views never receive it, so
     * they don't clear onRefresh.
     */
    val onItemBound: (ProductItemViewModel, Int) -> Unit = { _, _ ->
        onRefresh = null
    }

    /**
     * Forwards the seven click arguments to urlTransformer in the same order.
     */
    val onItemAction: (String?, ProductTrackingInfo?, String?, ProductItemViewModel, Int, Int, Long) -> Unit =
        { categoryId, itemInfo, productId, product, priceAction, discountAction, flags ->
            urlTransformer?.onProductClick(categoryId, itemInfo, productId, product, priceAction, discountAction, flags)
        }

    val onClosenessClick: (ItemClosenessDomain) -> Unit = { }

    fun clearProducts() {
        super.clearItems()
    }

    /**
     * Stores the bounds in rangeStart and rangeEnd, clamps a negative start to 0, and returns an
     * empty list when start is greater than end. For example, (-3, 5) gives items 0 to 4, and (6,
     * 2) gives an empty list. An end past the item count makes subList throw; the exception is
     * logged and an empty list is returned.
     */
    fun getItemsInRange(start: Int, end: Int): List<ProductItemViewModel> {
        return try {
            rangeStart = start
            rangeEnd = end
            val items = getItems()
            if (rangeStart > rangeEnd) {
                emptyList()
            } else {
                // subList returns a view backed by the adapter's item list rather than a separate
                // list.
                items.subList(if (rangeStart < 0) 0 else rangeStart, rangeEnd)
            }
        } catch (e: Exception) {
            HandlerLogger.sendError(ProductListAdapter::class.java, "Cannot list range", e, emptyList())
            emptyList()
        }
    }

    // Product items use 3 (list row), 4 (compact) or 2 (vertical card) depending on the mode; anything else gets -1
    override fun getItemViewType(position: Int): Int {
        val items = getItems()
        if (!CustomerPreferences.isListEmpty(items) && items[position] is ProductItemViewModel) {
            // isBannerMode is checked first, so with both flags set the list-row type 3 wins over
            // the compact type 4.
            return if (isBannerMode) 3 else if (isCarouselMode) 4 else 2
        }
        return -1
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): V {
        return when (viewType) {
            2 -> {
                ProductItemVerticalView(parent.context).apply {
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the card fills
                    // its column and sizes to its content.
                    layoutParams = LinearLayout.LayoutParams(-1, -2)
                }
            }
            // The list-row view gets no layout params here, unlike the other two views.
            3 -> ProductListItemView(parent.context)
            4 -> {
                ProductItemCompactView(parent.context).apply {
                    layoutParams = LinearLayout.LayoutParams(-1, -2)
                }
            }
            else -> null
        } as V
    }

    /**
     * Each bind reads the current property values, so later changes only reach items bound
     * afterwards. The holder must be a LorneRelViewWrapper, or the cast before the superclass
     * call throws.
     */
    override fun onBindViewHolder(holder: LorneRelViewWrapper<ProductItemViewModel, V>, position: Int) {
        // The view type chosen in getItemViewType decides which concrete view the itemView is cast
        // to.
        val viewType = holder.itemViewType
        when (viewType) {
            2 -> {
                val trackingInfo = sourceInfo
                val term = searchTerm
                val options = sortOption
                val mode = viewMode
                val items = getItems()
                val verticalView = holder.itemView as ProductItemVerticalView
                verticalView.bindProduct(
                    items[position] as ProductItemViewModel,
                    onItemBound,
                    position,
                    onItemAction,
                    trackingInfo,
                    term,
                    options,
                    mode,
                    spanCount,
                    onClosenessClick
                )
                // Each branch calls the superclass bind after binding the product. The else branch
                // skips it, so unknown types get no superclass handling.
                super.onBindViewHolder(holder, position)
            }
            3 -> {
                val trackingInfo = sourceInfo
                val term = searchTerm
                val options = sortOption
                val badge = showBadge
                val mode = viewMode
                val items = getItems()
                val listItemView = holder.itemView as ProductListItemView
                listItemView.setProduct(items[position] as ProductItemViewModel, onItemBound, position, onItemAction, trackingInfo, term, options, badge, mode, spanCount, onClosenessClick)
                super.onBindViewHolder(holder, position)
            }
            4 -> {
                val trackingInfo = sourceInfo
                val term = searchTerm
                val options = sortOption
                val mode = viewMode
                val items = getItems()
                val compactView = holder.itemView as ProductItemCompactView
                // The compact bind takes fewer arguments: no bind callback, badge, span count or
                // closeness click.
                compactView.bindProduct(items[position] as ProductItemViewModel, onItemAction, trackingInfo, term, options, mode)
                super.onBindViewHolder(holder, position)
            }
            else -> {}
        }
    }
}
