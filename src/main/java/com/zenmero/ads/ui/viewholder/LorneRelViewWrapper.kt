package com.zenmero.ads.ui.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder wrapper type. A better wrapper for [Binder] implementation.
 *
 * @param itemView view implementing the [Binder] interface
 */
@Suppress("DEPRECATION")
class LorneRelViewWrapper<T, V : View>(
    itemView: V
) : RecyclerView.ViewHolder(itemView) where V : LorneRelViewWrapper.Binder<T> {

    /**
     * Keeps itemView typed as V, so callers can reach Binder.bind without casting.
     */
    val view: V = itemView

    interface Binder<T> {
        fun bind(item: T, position: Int, onItemClicked: (item: T) -> Unit)
    }
}
