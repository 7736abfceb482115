/*
 * Renders each ProductListModel in a ProductListVerticalView and then runs two lazy loads per row,
 * price first and then shipping. The host supplies getPriceLazy and getShippingInformation. Each
 * one gets the row view and a completion callback, which the adapter uses to refresh that view.
 * Row clicks and wish-button clicks go to the ProductViewIntent set by addIntent. While that
 * intent is null, clicks do nothing.
 */
package br.com.talbetra.uicomponents.productlist

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class ProductListAdapter(private var values: List<ProductListModel>) :
    RecyclerView.Adapter<ProductListAdapter.ViewHolder>() {

    private var productViewIntent: ProductViewIntent? = null

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(product: ProductListModel) {
            (view as ProductListVerticalView).apply {
                this.product = product
                setImage(product.image)
                setTitle(product.title)
                setRating(product.rating)
                isFavorite(product.favorite)
                setOnClick {
                    // bindingAdapterPosition is read when the click happens, so it gives the row's
                    // current position, or RecyclerView.NO_POSITION if the row has been removed.
                    productViewIntent?.productClick(product, bindingAdapterPosition)
                }

                setOnWishClick(product) { isFavorite ->
                    productViewIntent?.wishListClick(
                        product.code,
                        isFavorite,
                        bindingAdapterPosition
                    )
                }
            }
        }
    }

    override fun getItemCount() = values.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(values[position])
        // This runs after bind, so the price callbacks update a view that already shows this
        // product.
        getPriceLazy(values[position], holder)
    }

    /**
     * The default does nothing. Until a host sets it, rows without a price never reach
     * onCompletePriceLazy, so their shipping info is never requested either.
     */
    var getPriceLazy: (
        product: ProductListModel,
        productView: View,
        onPriceUpdated: (product: ProductListModel, productView: View) -> Unit
    ) -> Unit = { _, _, _ -> }

    private fun getPriceLazy(
        product: ProductListModel,
        holder: RecyclerView.ViewHolder
    ) {
        // When the price is already present, the request is skipped and the completion runs
        // directly, so a recycled row still gets its price refreshed and its shipping checked.
        if (product.hasProductPrice().not()) {
            getPriceLazy(product, holder.itemView, onCompletePriceLazy)
        } else {
            onCompletePriceLazy(product, holder.itemView)
        }
    }

    private val onCompletePriceLazy: (
        product: ProductListModel,
        productView: View
    ) -> Unit = { product, productView ->
        (productView as? ProductListVerticalView)?.apply {
            // The cast uses as?, so views of any other type are ignored and neither update runs.
            updateProductPrice()
            getShippingInfo(product, this)
        }
    }

    var getShippingInformation: (
        product: ProductListModel,
        productView: View,
        onShippingLabelUpdated: (productView: View) -> Unit
    ) -> Unit = { _, _, _ -> }

    private fun getShippingInfo(
        product: ProductListModel,
        view: View
    ) {
        // Shipping is requested only while shippingInfo is null. When it is already set, nothing
        // here refreshes the shipping label.
        if (product.shippingInfo == null) {
            getShippingInformation(product, view, onCompleteShippingInfo)
        }
    }

    private val onCompleteShippingInfo: (
        productView: View
    ) -> Unit = {
        (it as? ProductListVerticalView)?.apply {
            updateShippingLabel()
        }
    }

    fun addIntent(productViewIntent: ProductViewIntent) {
        this.productViewIntent = productViewIntent
    }

    /**
     * The list reference is replaced rather than merged, and every row is redrawn.
     */
    fun addAll(products: List<ProductListModel>) {
        values = products
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Every row is this view type, because ViewHolder.bind casts to it without a check.
        val clView = ProductListVerticalView(parent.context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }

        return ViewHolder(clView)
    }

    /**
     * This calls changeStatusFavorite on the model and rebinds only that row. A position outside
     * the list throws IndexOutOfBoundsException.
     */
    fun undoFavorite(position: Int) {
        values[position].changeStatusFavorite()
        notifyItemChanged(position)
    }
}
