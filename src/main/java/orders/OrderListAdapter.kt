/*
 * RecyclerView adapter over the public orders list: each row is bound from one Order, and a click
 * on it opens that order's detail screen. Callers change orders directly and must notify the
 * adapter themselves, since nothing here does.
 */
package orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.shoestock.R
import common.CurrencyFormatter
import talbetra.com.napps.model.myorders.Order
import talbetra.com.napps.myorders.orderdetail.OrderDetailActivity_

/**
 * One row per order: code, date, status and total; a tap opens the order's detail.
 */
class OrderListAdapter : RecyclerView.Adapter<OrderListAdapter.OrderHolder>() {

    val orders: MutableList<Order> = ArrayList()

    /**
     * Inflated against parent without attaching, so the row gets parent's layout params and
     * RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHolder =
        OrderHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_order_list, parent, false))

    override fun onBindViewHolder(holder: OrderHolder, position: Int) {
        val order = orders[position]
        holder.code.text = holder.itemView.context.getString(R.string.order_title, order.code)
        holder.date.text = order.date
        holder.status.text = order.status
        // The total is passed in cents, as the order holds it.
        holder.total.text = CurrencyFormatter.format(order.totalPriceInCents)
        // A tap opens the order's detail, sliding up over the list.
        holder.itemView.setOnClickListener {
            // The listener is set again on every bind and captures that bind's order, so a
            // recycled row opens the order it now shows.
            OrderDetailActivity_.OrderDetailBuilder(it.context).withOrderId(order.code).start()
                .withAnimation(R.anim.transition_in_up, R.anim.transition_none)
        }
    }

    override fun getItemCount(): Int = orders.size

    class OrderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val code: TextView = view.findViewById(R.id.order_list_item_code)
        val date: TextView = view.findViewById(R.id.order_list_item_date)
        val status: TextView = view.findViewById(R.id.order_list_item_status)
        val total: TextView = view.findViewById(R.id.order_list_item_total)
    }
}
