/*
 * Shows a label beside a switch, passes each switch change to a callback from the caller, and ties
 * that callback to a lifecycle. bind must run first: it stores the lifecycle, registers this view
 * as its observer and installs the listener. On ON_PAUSE, unbind removes both, so the callback
 * stays silent until bind is called again.
 */
package br.com.talbetra.uicomponents.freefreight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import br.com.talbetra.uicomponents.R

class FreeFreightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LifecycleObserver {

    private lateinit var lifecycle: Lifecycle

    init {
        LayoutInflater.from(context).inflate(R.layout.view_free_freight, this)
    }

    fun bind(
        label: CharSequence,
        lifecycle: Lifecycle,
        action: (Boolean) -> Unit = {}
    ) {
        this.lifecycle = lifecycle
        this.lifecycle.addObserver(this)
        findViewById<TextView>(R.id.free_freight_label).text = label
        findViewById<Switch>(R.id.free_freight_toggle).setOnCheckedChangeListener { _, isChecked -> action(isChecked) }
    }

    fun disableToggle() {
        // Unchecking a switch that was on fires the installed listener, so the bound action
        // receives false.
        findViewById<Switch>(R.id.free_freight_toggle).isChecked = false
    }

    fun getStatusToggle() : Boolean {
        return findViewById<Switch>(R.id.free_freight_toggle).isChecked
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unbind() {
        findViewById<Switch>(R.id.free_freight_toggle).setOnCheckedChangeListener(null)
        this.lifecycle.removeObserver(this)
    }
}
