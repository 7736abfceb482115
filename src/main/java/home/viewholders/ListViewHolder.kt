/*
 * Holder for a list row with its container, its context and a nested RecyclerView that may be
 * null.
 */
package home.viewholders

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.core.toggle.ToggleRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ListViewHolder(
    val container: LinearLayout,
    val context: Context,
    val recyclerView: RecyclerView?
) : RecyclerView.ViewHolder(container), KoinComponent {
    /**
     * Koin resolves this lazily on first read, not when the holder is built.
     */
    val toggleRepository: ToggleRepository by inject()
}
