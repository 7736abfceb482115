package br.com.talbetra.uicomponents.combobox

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import br.com.talbetra.ui.disable
import br.com.talbetra.ui.enable
import br.com.talbetra.uicomponents.R
import br.com.talbetra.uicomponents.databinding.ComboBoxViewBinding

class ComboBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Inflated without attaching so the init block can add it itself; only touched from the UI
     * thread, so no locking.
     */
    private val binding: ComboBoxViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ComboBoxViewBinding.inflate(LayoutInflater.from(this.context), this, false)
    }
    private var hint = ""

    init {
        // Must run before the hint is applied below, or the XML hint would be lost.
        setupAttributes(context, attrs)
        addView(binding.root)
        binding.comboBoxTextInputLayout.hint = this.hint
        // Animates the end icon according to the dropdown state
        binding.comboBoxTextView.setOnClickListener { onEndIconClick(this, it) }
        // Only the layout editor preview gets the placeholder hint.
        if (this.isInEditMode) {
            addPreviewData()
        }
    }

    private fun addPreviewData() {
        binding.comboBoxTextInputLayout.hint = "HINT"
    }

    private fun setupAttributes(context: Context, attrs: AttributeSet?) {
        val typedAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.ComboBoxView,
            0,
            0
        )
        try {
            // A missing attribute leaves an empty hint rather than null.
            this.hint = typedAttributes.getString(R.styleable.ComboBoxView_android_hint)
                ?: ""
        } finally {
            // Recycled in finally so the array is released even if reading fails.
            typedAttributes.recycle()
        }
    }

    /**
     * Function used to disable the combo box view
     */
    fun disable() = binding
        .comboBoxTextView
        .disable()
        .run { this@ComboBoxView }

    /**
     * Function used to enable the combo box view
     */
    fun enable() = binding
        .comboBoxTextView
        .enable()
        .run { this@ComboBoxView }

    /**
     * Function used to verify if the input layout has a non-empty error message
     */
    fun hasError() = !binding.comboBoxTextInputLayout.error.isNullOrEmpty()

    /**
     * Function used to sets the input layout hint
     */
    fun hint(hint: String) = this.apply {
        // The field is kept in sync with the layout's shown hint.
        this.hint = hint
        binding.comboBoxTextInputLayout.hint = hint
    }

    /**
     * Function used to handle actions in the input focus
     */
    fun onFocus(action: () -> Unit) {
        // Replaces any earlier focus listener, so only the latest action runs.
        binding.comboBoxTextView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                action()
                binding.comboBoxTextInputLayout.setEndIconActivated(true)
            } else {
                binding.comboBoxTextInputLayout.setEndIconActivated(false)
            }
        }
    }

    /**
     * Function used to handle click in the options of select box
     */
    fun onSelectOption(action: (value: String, position: Int) -> Unit) = binding.comboBoxTextView
        .setOnItemClickListener { _, view, position, _ ->
            binding.comboBoxTextInputLayout.setEndIconDrawable(R.drawable.avd_down_up_anim)
            // The row view must be an AppCompatTextView or this cast throws; the shown text is
            // passed, not a list lookup.
            action((view as AppCompatTextView).text.toString(), position)
        }.run { this@ComboBoxView }

    /**
     * Function used to define default combo option
     */
    fun setDefaultOption(option: String) = binding.comboBoxTextView
        .setText(option).run { this@ComboBoxView }

    /**
     * Function used to set error message
     */
    fun setError(error: String) = binding.comboBoxTextInputLayout.setError(error)

    /**
     * Function used to sets combo box options
     */
    fun setOptions(options: MutableList<String>) = binding
        .comboBoxTextView
        .setAdapter(ComboAdapter(context, options, R.layout.combo_box_view_item))
        .run {
            // Returns Unit, so the next run restores the view for chaining.
            binding.comboBoxTextView.setDropDownBackgroundResource(R.color.white)
        }
        .run { this@ComboBoxView }

    /**
     * Function used to sets the selected option in combo box
     */
    fun setText(text: String) = binding.comboBoxTextView.setText(text).run { this@ComboBoxView }

    companion object {
        // Static entry point used by the shared click listener classes.
        @JvmStatic
        fun onEndIconClick(view: ComboBoxView, clicked: View?) = with(view) {
            // The drawable is chosen from the popup state at click time, so the icon flips between
            // up and down.
            if (binding.comboBoxTextView.isPopupShowing) {
                binding.comboBoxTextInputLayout.setEndIconDrawable(R.drawable.avd_down_up_anim)
            } else {
                binding.comboBoxTextInputLayout.setEndIconDrawable(R.drawable.avd_up_down_anim)
            }
            (binding.comboBoxTextInputLayout.endIconDrawable as Animatable).start()
        }
    }
}
