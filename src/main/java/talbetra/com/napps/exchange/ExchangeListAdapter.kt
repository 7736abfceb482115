/*
 * Shows a public mutable list the caller fills, one ExchangeView per request. The adapter never
 * signals changes itself, so whoever edits items must call the notify methods.
 */
package talbetra.com.napps.exchange

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.exchanges.domain.model.RequestExchange
import br.com.talbetra.exchanges.view.ExchangeView

/**
 * One ExchangeView a request, with the return-time text the request carries.
 */
class ExchangeListAdapter : RecyclerView.Adapter<ExchangeListAdapter.ExchangeViewHolder>() {

    val items: MutableList<RequestExchange> = mutableListOf()

    /**
     * A single view type: each holder gets a new ExchangeView made in code with the parent's
     * context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ExchangeViewHolder(ExchangeView(parent.context))

    override fun onBindViewHolder(holder: ExchangeViewHolder, position: Int) {
        val exchange = items[position]
        // The request's returnTimeAnalysis is handed to the view alongside the request.
        holder.exchangeView.bind(exchange, exchange.returnTimeAnalysis)
    }

    override fun getItemCount() = items.size

    class ExchangeViewHolder(val exchangeView: ExchangeView) : RecyclerView.ViewHolder(exchangeView)
}
