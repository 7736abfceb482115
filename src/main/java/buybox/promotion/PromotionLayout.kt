/*
 * A LinearLayout that inflates the promotion view, checks that its icon and text children exist,
 * and adds that root as its child during construction. Its setters forward a click action, an icon
 * resource and text to the bound views.
 */
package buybox.promotion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.binding.ImageTextBinding
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R

class PromotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {

        const val DEFAULT_STYLE = 0
    }

    /**
     * Not synchronized, so access it from one thread only. init reads it first, so inflation and
     * the checks run in the constructor.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.view_buy_box_promotion_view, this, false)

        // id reported when a required child view is missing
        var missingId = R.id.buy_box_promotion_view_icon
        val image = ViewBindings.findChildViewById<ImageView>(rootView, R.id.buy_box_promotion_view_icon)
        if (image != null) {
            // The root doubles as the content layout, so it is passed twice to ImageTextBinding.
            val content = rootView as LinearLayout
            val text = ViewBindings.findChildViewById<NStyleTextView>(rootView, R.id.buy_box_promotion_view_text)
            if (text != null) {
                return@lazy ImageTextBinding(content, image, content, text)
            }
            // Reached only when the icon exists but the text view does not.
            missingId = R.id.buy_box_promotion_view_text
        }
        // The icon is checked before the text, so the message names the first missing child.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    init {
        addView(binding.root)
    }

    fun setAction(action: () -> Unit) {
        // Each call replaces the previous click listener on the content layout.
        binding.contentLayout.setOnClickListener {
            action.invoke()
        }
    }

    fun setPromotionIcon(promotionIcon: Int) {
        binding.image.setImageResource(promotionIcon)
    }

    fun setPromotionText(text: CharSequence) {
        binding.text.text = text
    }
}
