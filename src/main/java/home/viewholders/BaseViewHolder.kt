package home.viewholders

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/** ViewHolder that only wraps its container. */
class BaseViewHolder(container: LinearLayout) : RecyclerView.ViewHolder(container)
