/*
 * Holds one item's binding and gives its root view to RecyclerView as the item view.
 */
package belvatia

import androidx.recyclerview.widget.RecyclerView

import app.binding.ImageOverlayBinding

class ReviewImageViewHolder(val binding: ImageOverlayBinding) :
    RecyclerView.ViewHolder(binding.rootView)
