/*
 * Shows each title as an inflated item_filter_group TextView, in list order, and passes a tapped
 * row's adapter position to onClick.
 */
package filtergroup

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.shoestock.R

/**
 * One row per title; a tapped row reports its position.
 */
class AdapterPositionCallback(
    private val titles: List<String>,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<AdapterPositionCallback.TitleHolder>() {

    class TitleHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleHolder =
        TitleHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_filter_group, parent, false) as TextView)

    override fun onBindViewHolder(holder: TitleHolder, position: Int) {
        holder.title.text = titles[position]
        /**
         * The position is read when the row is tapped, not when it is bound, so a row that has
         * moved reports its current position; during a removal it can be RecyclerView.NO_POSITION
         * (-1).
         */
        holder.title.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = titles.size
}
