/*
 * Holder for a deep-link row: it keeps its container, its context and a callback that takes the
 * link as a string pair.
 */
package home.viewholders

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class DeepLinkViewHolder(
    val container: LinearLayout,
    val context: Context,
    val goToDeepLink: (link: Pair<String, String>) -> Unit
) : RecyclerView.ViewHolder(container)
