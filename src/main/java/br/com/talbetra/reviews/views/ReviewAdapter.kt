/*
 * Lists review entries in a RecyclerView, and each row shows a recommendation label, a comment,
 * the reviewer's name, a star rating and a strip of review images. setData appends to the held
 * list and redraws every row. onCreateViewHolder wraps the caller's action so that each holder can
 * report an image tap with the image's index and that review's whole image list.
 */
package br.com.talbetra.reviews.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.reviews.R
import br.com.talbetra.reviews.views.detail.domain.ReviewDescriptionViewModel
import br.com.talbetra.reviews.views.detail.domain.UserRecommends
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show

class ReviewAdapter(val action: (Int, List<Pair<String, String>>) -> Any) : RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder>() {
    /**
     * The list only grows; no method here removes entries.
     */
    private val item = mutableListOf<ReviewDescriptionViewModel>()

    override fun getItemCount(): Int {
        return item.size
    }

    /**
     * Appends instead of replacing, so two calls show both batches. notifyDataSetChanged then
     * rebinds every row.
     */
    fun setData(data: List<ReviewDescriptionViewModel>) {
        this.item.addAll(data)
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        holder.bind(item[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.reviews_adapter, parent, false)
        // The wrapper drops the action's Any result so that it fits the holder's Unit-returning
        // function type.
        return ReviewViewHolder(view) { position, data -> action(position, data) }
    }

    class ReviewViewHolder(view: View, private val action: (Int, List<Pair<String, String>>) -> Unit) : RecyclerView.ViewHolder(view) {

        private fun hideRecommendsLabel(view: TextView) {
            view.hide()
        }

        private fun showNoRecommendsLabel(view: TextView, context: Context) {
            view.text = context.getString(R.string.reviews_dont_recommend_product)
            view.show()
        }

        private fun showRecommendsLabel(view: TextView, context: Context) {
            view.text = context.getString(R.string.reviews_recommend_product)
            view.show()
        }

        fun bind(viewModel: ReviewDescriptionViewModel) {
            with(itemView) {
                val label = findViewById<TextView>(R.id.review_adapter_recommend)
                // Any recommend value other than the two handled here hides the label.
                if (viewModel.recommend == UserRecommends.RECOMMENDED) {
                    showRecommendsLabel(label, context)
                } else if (viewModel.recommend == UserRecommends.NO_RECOMMEND) {
                    showNoRecommendsLabel(label, context)
                } else {
                    hideRecommendsLabel(label)
                }

                findViewById<TextView>(R.id.review_adapter_commentary).text = viewModel.comment
                findViewById<TextView>(R.id.review_adapter_name_owner).text = viewModel.name
                findViewById<RatingBar>(R.id.review_adapter_rating).rating = viewModel.rating
                // Holders are recycled, so images from the review bound before are cleared before
                // this review's images are added.
                findViewById<LinearLayout>(R.id.review_adapter_images).removeAllViews()
                viewModel.images.forEachIndexed { index, it ->
                    findViewById<LinearLayout>(R.id.review_adapter_images).tag = index
                    findViewById<LinearLayout>(R.id.review_adapter_images).apply {
                        // Each image view gets the second element of its pair. The click passes
                        // the image's index and the full image list, not just this pair.
                        val reviewImage = ReviewImageView.create(context, it.second).apply {
                            setOnClickListener { action.invoke(index, viewModel.images) }
                        }
                        addView(reviewImage)
                    }
                }
            }
        }
    }
}
