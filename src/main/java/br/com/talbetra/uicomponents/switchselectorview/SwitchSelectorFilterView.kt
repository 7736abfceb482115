/*
 * A labelled switch row configured once from XML attributes: label text, an enabled flag and two
 * drawables that decide the image and label color. The binding is inflated detached and added in
 * init, after which the lazy lookups find its children by id. After that, callers may only read or
 * set the checked state, load a remote image and listen for changes.
 */
package br.com.talbetra.uicomponents.switchselectorview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Switch
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.custom.utils.ImageUtils
import br.com.talbetra.uicomponents.R
import br.com.talbetra.uicomponents.databinding.ViewSwitchSelectorFilterBinding

class SwitchSelectorFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewSwitchSelectorFilterBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewSwitchSelectorFilterBinding.inflate(LayoutInflater.from(context), this, false)
    }
    private val switchSelectorToggle: Switch by lazy {
        findViewById(R.id.switch_toggle)
    }
    private val switchSelectorLabel: NStyleTextView by lazy {
        findViewById(R.id.switch_label)
    }
    private val switchSelectorImageView: NStyleImageView by lazy {
        findViewById(R.id.switch_image)
    }

    private var defaultImage : Drawable? = null
    private var disabledImage : Drawable? = null

    init {
        // Must come before any lazy lookup: until the root is attached, findViewById finds nothing
        // and the non-null properties below would fail.
        addView(binding.root)

        context.obtainStyledAttributes(attrs, R.styleable.SwitchSelectorFilterView).apply {
            getString(R.styleable.SwitchSelectorFilterView_label)?.apply {
                setText(this)
            }

            defaultImage = getDrawable(R.styleable.SwitchSelectorFilterView_defaultImage)
            disabledImage = getDrawable(R.styleable.SwitchSelectorFilterView_disabledImage)

            // An absent attribute means disabled; both drawables are already stored, so setStatus
            // can pick one.
            setStatus(getBoolean(R.styleable.SwitchSelectorFilterView_enabled, false))

            // Releases the TypedArray; no attribute may be read after this.
            recycle()
        }
    }

    /**
     * Enabled true gives a gray80 label and defaultImage; false gives gray20 and disabledImage. A
     * null drawable keeps the current image. Only init calls this.
     */
    private fun setStatus(enabled: Boolean) {
        switchSelectorToggle.isEnabled = enabled
        if (enabled) {
            switchSelectorLabel.setTextColor(resources.getColor(R.color.gray80Color, null))
            defaultImage?.let { switchSelectorImageView.setImageDrawable(it) }
        } else {
            switchSelectorLabel.setTextColor(resources.getColor(R.color.gray20Color, null))
            disabledImage?.let { switchSelectorImageView.setImageDrawable(it) }
        }
    }

    private fun setText(text: String) {
        switchSelectorLabel.text = text
    }

    var isChecked: Boolean
        get() = switchSelectorToggle.isChecked
        set(value) {
            switchSelectorToggle.isChecked = value
        }

    fun setImage(imageUrl: String, errorImageId: Int) {
        ImageUtils.loadIcon(
            imageUrl,
            switchSelectorImageView,
            errorImageId
        )
    }

    /**
     * Replaces any earlier listener; the lambda receives the new checked state despite its
     * parameter name.
     */
    fun setOnCheckedChangeListener(action: (isEnabled: Boolean) -> Unit) {
        switchSelectorToggle.setOnCheckedChangeListener { _, isChecked ->
            action.invoke(isChecked)
        }
    }
}
