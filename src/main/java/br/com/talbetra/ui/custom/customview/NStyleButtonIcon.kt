/*
 * A button built from an inflated layout that holds a start icon, an end icon and a text view,
 * configured from XML attributes at construction. The init block reads the attributes and recycles
 * them, then applies the style and sets the icons, text, caps and enabled state in that order.
 * Each icon setter hides the other icon, so when both attributes are given only the end icon stays
 * visible. Setters return the view for chaining, and setTextColor tints both icons along with the
 * text.
 */
package br.com.talbetra.ui.custom.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.talbetra.ui.R
import br.com.talbetra.ui.custom.manager.StyleManager
import br.com.talbetra.ui.visibleOrGone
import java.util.Locale

class NStyleButtonIcon @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These lazy lookups are first resolved after inflate in init has added the child views.
     */
    private val iconStart: NStyleImageView by lazy { findViewById(R.id.icon_start) }
    private val iconEnd: NStyleImageView by lazy { findViewById(R.id.icon_end) }
    val textButton: NStyleTextView by lazy { findViewById(R.id.text_button) }
    private var styleName: String? = null

    init {
        inflate(context, R.layout.view_ns_button_icon, this)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.NStyleButtonIcon)
        styleName = attributes.getString(R.styleable.NStyleButtonIcon_nStyleName)
        val iconStart = attributes.getDrawable(R.styleable.NStyleButtonIcon_iconStart)
        val iconEnd = attributes.getDrawable(R.styleable.NStyleButtonIcon_iconEnd)
        val text = attributes.getString(R.styleable.NStyleButtonIcon_android_text)
        val allCaps = attributes.getBoolean(R.styleable.NStyleButtonIcon_android_textAllCaps, false)
        // The enabled state defaults to false, so a button without android:enabled starts
        // non-clickable.
        val isEnable = attributes.getBoolean(R.styleable.NStyleButtonIcon_android_enabled, false)
        attributes.recycle()

        // A null style name becomes empty, which setStyle skips.
        setStyle(styleName.orEmpty())

        iconStart?.run { setIconStart(this) }
        iconEnd?.run { setIconEnd(this) }
        text?.run { setText(this) }
        // Runs after setText, so the uppercasing applies to the text from the attribute.
        setTextAllCaps(allCaps)
        setEnable(isEnable)
    }

    /**
     * Disabling only clears clickability. Enabling also passes the stored style name to
     * StyleManager, and that name is null when none was set.
     */
    fun setEnable(enable: Boolean) {
        isClickable = enable
        if (enable) {
            StyleManager.getsInstance(context).apply(this, styleName)
        }
    }

    fun setIconEnd(drawable: Drawable?): NStyleButtonIcon {
        this.iconEnd.setImageDrawable(drawable)
        this.iconEnd.visibleOrGone(true)
        this.iconStart.visibleOrGone(false)
        return this
    }

    fun setIconStart(drawable: Drawable?): NStyleButtonIcon {
        this.iconStart.setImageDrawable(drawable)
        this.iconStart.visibleOrGone(true)
        this.iconEnd.visibleOrGone(false)
        return this
    }

    fun setStyle(styleName: String) {
        if (styleName.isNotEmpty()) {
            this.styleName = styleName
            StyleManager.getsInstance(context).apply(this, styleName)
        }
    }

    fun setText(text: String): NStyleButtonIcon {
        this.textButton.text = text
        return this
    }

    fun setTextAllCaps(allCaps: Boolean): NStyleButtonIcon {
        if (allCaps) {
            // Uppercases the current text once using Locale.ROOT. Text set later is not converted,
            // and passing false leaves the text unchanged.
            this.textButton.text = this.textButton.text.toString().uppercase(Locale.ROOT)
        }
        return this
    }

    fun setTextColor(color: Int) {
        textButton.setTextColor(color)
        iconEnd.setColorFilter(color)
        iconStart.setColorFilter(color)
    }

}
