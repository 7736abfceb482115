/*
 * Shows a seller icon loaded from a URL, or hides its container when there is no URL; bind can be
 * called again to switch between the two states.
 */
package br.com.talbetra.uicomponents.seller.icon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import br.com.talbetra.ui.custom.utils.ImageUtils
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.R

class SellerIconComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        addView(LayoutInflater.from(context).inflate(R.layout.seller_icon_component, this, false))
    }

    fun bind(url: String) {
        val container = findViewById<RelativeLayout>(R.id.seller_icon_component_container)

        // Whitespace-only URLs count as blank, so they hide the container instead of starting a
        // load.
        if (url.isNotBlank()) {
            container.show()
            ImageUtils.loadIcon(url, findViewById<ImageView>(R.id.seller_icon_component_image), 0)
        } else {
            container.hide()
        }
    }
}
