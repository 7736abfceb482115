/*
 * Inflates the tab bar layout against the given parent without attaching it, then wraps the root
 * and the tabs wrapper in a binding; every invoke inflates a new copy.
 */
package app.customtab

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CustomTabBarBinding
import com.shoestock.R

class TabBarInflater(private val parent: ViewGroup): Function0<CustomTabBarBinding> {

    override fun invoke(): CustomTabBarBinding =
        LayoutInflater.from(this.parent.context)
                .inflate(R.layout.custom_tab_bar, parent, false)
                .run {
                    // The inflated root must be a ConstraintLayout, and a missing
                    // custom_tabs_wrapper makes the call throw a NullPointerException that names
                    // that id.
                    CustomTabBarBinding(
                        this as ConstraintLayout,
                        this.findViewById<LinearLayout>(R.id.custom_tabs_wrapper) ?:
                            throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.custom_tabs_wrapper)}")
                    )
                }

}
