/*
 * Shows each UpSellProduct as one carousel page by inflating a layout that holds an
 * UpSellCarouselProductView and passing it the product and the shared add-to-cart callback.
 * Binding a position hands both to the holder, and the child view starts its listeners as part of
 * that bind. Attaching a holder to the window starts the listeners again, and detaching it calls
 * unbind, so listeners run only while the page is on screen.
 */
package br.com.talbetra.upsell.carousel.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.talbetra.upsell.R
import br.com.talbetra.upsell.model.AttributeOption
import br.com.talbetra.upsell.model.UpSellProduct

class UpSellCarouselPageAdapter(
    private val items: List<UpSellProduct>,
    private val addToCartAction: (AttributeOption) -> Unit
) : RecyclerView.Adapter<UpSellCarouselPageAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], addToCartAction)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.upsell_carousel_view_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The listeners must be registered again here because detach cleared them, and a recycled
        // holder can be reattached without being bound again.
        holder.getContainer().startListeners()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.getContainer().unbind()
    }

    /**
     * The holder's cached childView is private to the nested class and hidden from the outer
     * adapter, so the view is looked up again here.
     */
    private fun ViewHolder.getContainer(): UpSellCarouselProductView {
        return this.itemView
            .findViewById(R.id.upsell_carousel_child_view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val childView: UpSellCarouselProductView =
            itemView.findViewById(R.id.upsell_carousel_child_view)

        fun bind(
            item: UpSellProduct,
            addToCartAction: (AttributeOption) -> Unit
        ) {
            // The product view's bind returns the view itself, which lets startListeners be
            // chained so the page responds right after binding.
            childView.bind(
                data = item,
                addToCartAction = addToCartAction
            ).startListeners()
        }
    }
}
