package home.viewholders

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/** Home row that holds the daily offer module while the module wants to be shown. */
class TelvoVioViewHolder(
    val container: LinearLayout,
    val context: Context
) : RecyclerView.ViewHolder(container)
