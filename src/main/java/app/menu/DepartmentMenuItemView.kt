/*
 * Binds a department to a menu row by setting its name, wrapping this view in a click listener,
 * and choosing a local drawable for the icon and background through loadImage. The drawable lookup
 * and getImageUrl build the same slug: the normalized name, lowercased with the default locale,
 * with spaces turned into hyphens. getImageUrl prefers the department's own image and otherwise
 * formats a path from the lowercased store id and that slug. getImageUrl reads the department that
 * bind stores.
 */
package app.menu

import android.content.Context
import android.widget.TextView
import app.util.aliases
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.uicomponents.text.TextUtils
import com.shoestock.R
import java.util.Locale
import talbetra.com.napps.model.departments.Department

open class DepartmentMenuItemView(context: Context) : DepartmentMenuItem(context) {

    /**
     * These lateinit views must be assigned before bind runs, or reading them throws.
     */
    lateinit var iconView: NStyleImageView

    lateinit var backgroundView: NStyleImageView

    lateinit var nameText: TextView

    override fun bind(department: Department, position: Int) {
        this.department = department

        setOnClickListener(DepartmentClickListener(this))

        nameText.text = this.department.name

        // Drawable named after the department, else its alias, else the placeholder
        val normalizedName = department.name
        // getIdentifier returns 0 when no drawable matches, so each lookup keeps only nonzero ids;
        // a name like "Home Office" is lowercased and hyphenated to "home-office", then the alias
        // mapped to that slug is tried, then no_image.
        loadImage(backgroundView, iconView, if (normalizedName.isNotBlank()) {
            val normalizedValue = TextUtils.normalize(normalizedName).lowercase(Locale.getDefault()).replace(" ", "-")
            context.resources.getIdentifier(
                normalizedValue,
                "drawable", context.packageName
            ).takeIf {
                it != 0
            } ?: (aliases[normalizedValue]?.let { name ->
                if (name.isNotEmpty()) {
                    context.resources.getIdentifier(aliases[normalizedValue],
                        "drawable", context.packageName)
                } else null
            }?.takeIf {
                it != 0
            } ?: R.drawable.no_image)
        } else {
            R.drawable.no_image
        })
    }

    override fun getImageUrl(): String? =
        if (TextUtils.isNullOrEmpty(department.image).not()) {
            department.image
        } else {
            val imageName = TextUtils.normalize(department.name).lowercase(Locale.getDefault()).replace(" ", "-")
            val resources = context.resources
            resources.getString(
                R.string.s3_menu_image_path,
                resources.getString(R.string.storeId).lowercase(Locale.getDefault()),
                imageName
            )
        }

}
