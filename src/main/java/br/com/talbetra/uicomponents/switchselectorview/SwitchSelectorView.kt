/*
 * A two-label switch whose listener is tied to a Lifecycle: bind sets the labels and listener and
 * registers this view as an observer, and the ON_PAUSE handler drops both, so bind must be called
 * again to react to toggles after a pause.
 */
package br.com.talbetra.uicomponents.switchselectorview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Switch
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.uicomponents.R

class SwitchSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LifecycleObserver {

    private val switchSelectorToggle: Switch by lazy {
        findViewById(R.id.switch_selector_view_toggle)
    }
    private val switchSelectorLabelOne: NStyleTextView by lazy {
        findViewById(R.id.switch_selector_view_label_one)
    }
    private val switchSelectorLabelTwo: NStyleTextView by lazy {
        findViewById(R.id.switch_selector_view_label_two)
    }
    /**
     * Set only by bind; calling unbind before bind throws because it is read there.
     */
    private lateinit var lifecycle : Lifecycle

    init {
        LayoutInflater.from(context).inflate(R.layout.view_switch_selector, this)
    }

    @JvmOverloads
    fun bind(
        labelOne: String,
        labelTwo: String,
        style: String,
        lifecycle: Lifecycle,
        action: (isEnabled: Boolean) -> Unit = {},
    ){

        this.lifecycle = lifecycle
        lifecycle.addObserver(this)

        this.switchSelectorLabelOne.text = labelOne
        this.switchSelectorLabelTwo.setStyle(style)
        this.switchSelectorLabelTwo.text = labelTwo

        // Replaces any earlier listener; action gets the new checked state.
        this.switchSelectorToggle.setOnCheckedChangeListener { _, isChecked ->
            action.invoke(isChecked)
        }
    }

    /**
     * Unchecks the switch; if it was checked and a listener is bound, action receives false.
     */
    fun disableToggle() {
        this.switchSelectorToggle.isChecked = false
    }

    fun getStatusToggle(): Boolean {
        return this.switchSelectorToggle.isChecked
    }

    /**
     * Like disableToggle, a change of state reaches the bound listener.
     */
    fun setStatusToggle(isChecked: Boolean){
        this.switchSelectorToggle.isChecked = isChecked
    }

    // Drops the toggle listener and stops observing once the lifecycle pauses.
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unbind(){
        this.switchSelectorToggle.setOnCheckedChangeListener(null)
        this.lifecycle.removeObserver(this)
    }

}
