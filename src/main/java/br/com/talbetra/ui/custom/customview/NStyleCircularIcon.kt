/*
 * A round icon badge whose init inflates a layout with a container and an icon view and adds it to
 * this layout. Builder-style setters return the view so calls can chain. setCircularBackground
 * draws an oval fill with a fixed-width stroke on the container, and both setIcon overloads record
 * the icon source in the icon view's tag. bind only makes the container visible.
 */
package br.com.talbetra.ui.custom.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import br.com.talbetra.ui.R
import br.com.talbetra.ui.custom.utils.ViewUtils
import br.com.talbetra.ui.show

class NStyleCircularIcon @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Stroke width in pixels, passed to GradientDrawable.setStroke.
     */
    private val BORDER_SIZE = 5
    private lateinit var containerView: RelativeLayout
    private lateinit var iconView: NStyleImageView

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot set to false and then added explicitly with addView.
        val layout = inflater.inflate(
            R.layout.view_circle_icon, this, false
        )
        addView(layout)

        containerView = findViewById(R.id.circular_icon_container)
        iconView = findViewById(R.id.circular_icon_component)
    }

    fun bind(): NStyleCircularIcon {
        this.containerView.show()
        return this
    }

    fun getDrawable(): Drawable = this.iconView.drawable

    fun setCircularBackground(backgroundColor: Int, borderColor: Int): NStyleCircularIcon {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(backgroundColor)
        gradientDrawable.shape = GradientDrawable.OVAL
        gradientDrawable.setStroke(BORDER_SIZE, borderColor)
        this.containerView.background = gradientDrawable
        return this
    }

    fun setIcon(@DrawableRes icon: Int): NStyleCircularIcon {
        this.iconView.setImageResource(icon)
        // Stores the resource id in the tag, while the String overload stores the string instead,
        // so the tag's type depends on which setIcon ran last.
        this.iconView.tag = icon
        return this
    }

    fun setIconColor(color: Int): NStyleCircularIcon {
        this.iconView.setColorFilter(color)
        return this
    }

    /**
     * Both sizes are strings converted by ViewUtils.pxToDp, and the new RelativeLayout params
     * replace any layout rules the icon had before.
     */
    fun setIconSize(imageWidth: String, imageHeight: String): NStyleCircularIcon {
        iconView.layoutParams = LayoutParams(
            ViewUtils.pxToDp(context, imageWidth),
            ViewUtils.pxToDp(context, imageHeight)
        )
        return this
    }

    fun setIcon(icon: String): NStyleCircularIcon {
        this.iconView.setImage(icon)
        this.iconView.tag = icon
        return this
    }

}
