/*
 * A two-button toggle inflated from view_selector, where bind and the setters always leave one
 * button selected and the other not. bind marks the first button selected and installs the click
 * listeners. A tap on the unselected button swaps selection and text colors through
 * handleStateView, then runs that button's callback. The setters swap state without running any
 * callback.
 */
package br.com.talbetra.uicomponents.selector

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout

import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.uicomponents.R

class SelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up lazily so findViewById runs only after init has inflated the layout that holds
     * these ids.
     */
    private val firstButton by lazy { findViewById<NStyleButton>(R.id.bt_first_button) }
    private val secondButton by lazy { findViewById<NStyleButton>(R.id.bt_second_button) }

    init {
        inflate(context, R.layout.view_selector, this)
    }

    fun bind(onlyCardCallback: () -> Unit, multipleCardCallback: () -> Unit): SelectorView {
        // This initial state sets only isSelected; text colors stay as the layout defines them
        // until handleStateView runs.
        firstButton.isSelected = true
        secondButton.isSelected = false
        firstButton.setOnClickListener {
            when(firstButton?.isSelected){
                // A tap on the already selected button returns early, so repeated taps don't
                // re-run its callback.
                true-> return@setOnClickListener
                else->{
                    handleStateView(firstButton, secondButton)
                    onlyCardCallback()
                }
            }
        }
        secondButton.setOnClickListener {
            when(secondButton?.isSelected){
                true-> return@setOnClickListener
                else->{
                    handleStateView(secondButton, firstButton)
                    multipleCardCallback()
                }
            }
        }
        return this@SelectorView
    }

    private fun handleStateView(selectedButton: Button, unselectedButton: Button) {
        selectedButton.isSelected = true
        // The selected button gets white text and the other gets gray60Color, both resolved
        // through Context.getColor.
        selectedButton.setTextColor(getContext().getColor(R.color.white))
        unselectedButton.isSelected = false
        unselectedButton.setTextColor(getContext().getColor(R.color.gray60Color))
    }

    /**
     * Changes selection and colors only; neither callback given to bind runs.
     */
    fun setFirstCardSelected(){
        handleStateView(firstButton, secondButton)
    }

    fun setSecondCardSelected(){
        handleStateView(secondButton, firstButton)
    }
}
