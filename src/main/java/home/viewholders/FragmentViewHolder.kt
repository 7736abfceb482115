/*
 * Holder that keeps its container, its context and its host fragment. NavigateToNewsfeed navigates
 * through that fragment.
 */
package home.viewholders

import android.content.Context
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

class FragmentViewHolder(
    val container: LinearLayout,
    val context: Context,
    val newHomeFragment: Fragment
) : RecyclerView.ViewHolder(container)
