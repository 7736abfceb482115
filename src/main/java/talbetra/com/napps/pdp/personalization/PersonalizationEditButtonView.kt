/*
 * Builds a personalization edit button that inflates its own layout and restyles it on demand.
 * init inflates the children into this layout, and the child views are looked up lazily, so each
 * lookup runs only after inflation. enable and disable switch the container, label and icon
 * between active and unavailable styles and set the enabled state on the children and the root.
 * Every setter returns the view so calls can be chained.
 */
package talbetra.com.napps.pdp.personalization

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R

open class PersonalizationEditButtonView @JvmOverloads constructor(
    context: Context?, attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0, 0) {

    private val addDescriptionButton by lazy { findViewById<NStyleTextView>(R.id.add_description_button) }

    private val personalizationButtonDescription by lazy { findViewById<NStyleTextView>(R.id.personalization_button_description) }

    private val personalizationAddButton by lazy { findViewById<NStyleRelativeLayout>(R.id.personalization_add_button) }

    private val imageButton by lazy { findViewById<NStyleImageView>(R.id.image_button) }


    init {
        inflate(context, R.layout.view_personalization_edit_button, this)
    }

    fun setDescription(description: String?): PersonalizationEditButtonView {
        personalizationButtonDescription.text = description
        return this
    }

    fun enable(): PersonalizationEditButtonView {
        personalizationAddButton.apply {
            setStyle("buttonWhiteBorderPrimary")
            isEnabled = true
        }

        addDescriptionButton.apply {
            setStyle(
                    "textButtonAction"
            )
            isEnabled = true
        }

        imageButton.setStyle(
                "iconPrimary"
        )

        // The root is set too, so the whole button's enabled and clickable state follows its
        // children.
        isEnabled = true
        isClickable = true

        return this
    }

    fun disable(): PersonalizationEditButtonView {
        personalizationAddButton.apply {
            setStyle("borderUnavailable")
            isEnabled = false
        }

        addDescriptionButton.apply {
            setStyle(
                    "textUnavailable"
            )
            isEnabled = false
        }

        imageButton.setStyle("trackingStepUnavailable")

        isEnabled = false
        isClickable = false

        return this
    }
}
