/*
 * Inflates the attribute-rating layout for parent without attaching it and returns a
 * LoadingBinding of its root and eight child views. The lookups run in a fixed nested order: each
 * one is reached only if the previous one succeeded, and the binding is returned from the
 * innermost block. If any view is missing, control falls out of the nesting and a
 * NullPointerException reports that view's resource name. invoke is declared to return
 * LoadingBinding, but the class is typed as a function returning Any, so callers going through
 * that function type see only Any.
 */
package productreviews

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.LoadingBinding
import com.shoestock.R

internal class TelneToViewBinder(private val parent: ViewGroup): (() -> Any) {
    override fun invoke(): LoadingBinding {
        val root = LayoutInflater.from(parent.context).inflate(
            R.layout.module_attribute_rating, parent, false)
        // id is reassigned before every lookup, so on failure it holds the first missing view; for
        // example, if the progress bar is absent, the message names
        // users_recommend_percent_progressBar.
        var id = R.id.attribute_rating_constraintLayout
        ViewBindings.findChildViewById<ConstraintLayout>(root, id)?.let {
            content ->
            id = R.id.attribute_rating_linearLayout
            ViewBindings.findChildViewById<LinearLayout>(root, id)?.let {
                ratings ->
                val rootLayout = root as ConstraintLayout
                id = R.id.label_module_attribute_rating_recommend_textView
                ViewBindings.findChildViewById<TextView>(root, id)?.let {
                    subTitle ->
                    id = R.id.label_rating_by_attribute
                    ViewBindings.findChildViewById<TextView>(root, id)?.let {
                        detailTitle ->
                        id = R.id.title_module_attribute_rating_textView
                        ViewBindings.findChildViewById<TextView>(root, id)?.let {
                            title ->
                            id = R.id.title_rating_by_attribute
                            ViewBindings.findChildViewById<TextView>(root, id)?.let {
                               rateDetail ->
                                id= R.id.users_recommend_percent_progressBar
                               ViewBindings.findChildViewById<ProgressBar>(root, id)?.let {
                                   progessBar ->
                                   id= R.id.users_recommend_percent_textView
                                   ViewBindings.findChildViewById<AppCompatTextView>(root, id)?.let {
                                       percentRecommended ->
                                       return LoadingBinding(
                                           rootLayout,
                                           content,
                                           ratings,
                                           rootLayout,
                                           subTitle,
                                           detailTitle,
                                           title,
                                           rateDetail,
                                           progessBar,
                                           percentRecommended
                                       )
                                   }
                               }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
