/*
 * Builds a product summary card from an image, a name and a list of label/value rows, where each
 * row is a ProductResumeAttributeView added to an inner container. Callers set content through
 * image, productName and attributes. They can call these directly or group them in a bind block,
 * which runs against this view and returns it for chaining. In edit mode the card fills itself
 * with sample content through the same attributes method.
 */
package br.com.talbetra.uicomponents.product.resume

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import br.com.talbetra.core.image.ImageUtils
import br.com.talbetra.ui.custom.customview.NStyleConstraintLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.uicomponents.R

class ProductResumeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NStyleConstraintLayout(context, attrs, defStyleAttr) {

    private val product_resume_imageView: ImageView
    private val product_resume_name_textView: NStyleTextView
    private val product_resume_attributeView: LinearLayout

    init {
        inflate(context, R.layout.product_resume_view, this)

        product_resume_imageView = findViewById(R.id.product_resume_imageView)
        product_resume_name_textView = findViewById(R.id.product_resume_name_textView)
        product_resume_attributeView = findViewById(R.id.product_resume_attributeView)

        if (isInEditMode) {
            addPreviewData()
        }
    }

    private fun addPreviewData() {
        product_resume_imageView.setImageResource(R.drawable.ic_placeholder_loading_img)
        product_resume_imageView.setBackgroundResource(R.color.gray20Color)
        product_resume_name_textView.text = "Product Name"
        attributes(
            listOf(
                "Color:" to "Product Color",
                "Size:" to "Product Size",
                "Value:" to "Product Value"
            )
        )
    }

    fun attributes(attributes: List<Pair<String, String>>) {
        // Clearing first makes each call replace the rows rather than append to them. Calling it
        // twice with two pairs leaves two rows, not four, and an empty list leaves the container
        // empty.
        product_resume_attributeView.removeAllViews()
        attributes.forEach {
            product_resume_attributeView.addView(
                ProductResumeAttributeView(context).apply {
                    fillAttributes(it.first, it.second)
                }
            )
        }
    }


    /**
     * Runs the block with this view as receiver, so productName(...) and attributes(...) can be
     * called inside it; it then returns the same instance.
     */
    fun bind(action: ProductResumeView.() -> Unit): ProductResumeView {
        action()
        return this
    }

    fun image(url: String) {
        ImageUtils.loadImageInto(url, product_resume_imageView, R.drawable.ic_brand_placeholder_background)
    }

    fun productName(name:String){
        product_resume_name_textView.text = name
    }
}
