/*
 * Subclasses draw one item of type T, given its position and a click callback.
 */
package com.zenmero.ads.ui.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class LorneRelViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T, position: Int, onItemClicked: (item: T) -> Unit)
}
