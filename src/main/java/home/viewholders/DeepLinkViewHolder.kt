package home.viewholders

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Both halves of the deep-link Pair are nullable, so callers must handle either missing.
 */
class DeepLinkViewHolder(
    val container: LinearLayout,
    val context: Context,
    val goToDeepLink: (link: Pair<String?, String?>) -> Unit
) : RecyclerView.ViewHolder(container)
