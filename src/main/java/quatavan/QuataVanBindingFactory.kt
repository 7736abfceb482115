/*
 * Inflates the commentaries tab layout against the parent without attaching it, and wraps its
 * root, tab bar and title in a TabBinding. A missing child view throws a NullPointerException
 * naming that view's resource ID; the caller attaches the returned root.
 */
package quatavan

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.shoestock.R
import app.binding.TabBinding
import talbetra.com.napps.customviews.customtab.CustomTabBar

class QuataVanBindingFactory(private val parent: ViewGroup) : Function0<TabBinding> {
    override operator fun invoke(): TabBinding {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.commentaries_tab_module, parent, false)
        // Holds the ID being looked up, so the error names the first absent view: the tab bar
        // first, then the title.
        var missingId = R.id.commentaries_tabs
        val commentariesTabs = ViewBindings.findChildViewById<CustomTabBar>(view, R.id.commentaries_tabs)
        if (commentariesTabs != null) {
            missingId = R.id.title_commentaries_tab
            val titleQuataVan = ViewBindings.findChildViewById<TextView>(view, R.id.title_commentaries_tab)
            if (titleQuataVan != null) {
                // The cast throws ClassCastException if the layout's root is not a
                // ConstraintLayout.
                return TabBinding(view as ConstraintLayout, commentariesTabs, titleQuataVan)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
