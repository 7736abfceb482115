package app.pdp.listeners

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.widget.LinearLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R
import talbetra.com.napps.pdp.domain.TemplateAttributeDomain

/**
 * View que representa um item da lista de características.
 */
class CharacteristicItemView
@JvmOverloads constructor(
    context: Context
) : LinearLayout(context) {

    init {
        // Inflated with attachToRoot false and then added, so the layout's root becomes the only
        // child of this LinearLayout.
        LayoutInflater.from(this.context).inflate(R.layout.view_characteristic_item, this, false).also {
            addView(it)
        }
    }

    // Resolved on first use, which comes after init has added the inflated layout.
    private val mText: NStyleTextView by lazy { findViewById<NStyleTextView>(R.id.characteristic_value) }

    /**
     * Preenche a view com o nome (em negrito, quando presente) e o valor do atributo.
     * @param attr TemplateAttributeDomain com o nome e valor.
     */
    fun bindAttribute(attr: TemplateAttributeDomain): CharacteristicItemView {
        SpannableStringBuilder().also { ssb ->
            if (attr.name.isNotEmpty()) {
                // The bold span runs from length - name.length - 2 to length, covering the name
                // plus ": ". For example, "Cor" on an empty builder spans 0..5. An empty name adds
                // neither label nor separator.
                ssb.append(attr.name + ": ").apply {
                    setSpan(StyleSpan(Typeface.BOLD),
                        length - attr.name.length - 2,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            ssb.append(attr.value)
            SpannedString(ssb).also { mText.text = it }
        }
        return this
    }
}
