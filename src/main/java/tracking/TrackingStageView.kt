package tracking

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.model.config.TrackingStage

/**
 * One tracking stage: a dot between the line coming from the previous stage and the connector to
 * the next, then its description and date. A stage reached (one with a date) has its dot in the
 * stage's colour; lines stay grey until painted.
 */
class TrackingStageView(context: Context) : LinearLayout(context) {

    /** Colour of this stage, for the connector to the next one. */
    @JvmField
    var lineColor = UNREACHED

    @JvmField
    val previousLine = ConnectorLine(context)

    @JvmField
    val connectorLine = ConnectorLine(context)

    private val dot = View(context)
    private val descriptionText = NStyleTextView(context)
    private val dateText = NStyleTextView(context)

    init {
        val density = resources.displayMetrics.density
        val marker = LinearLayout(context).also { it.orientation = VERTICAL }
        marker.addView(previousLine, LayoutParams((2 * density).toInt(), (12 * density).toInt()).also { it.gravity = android.view.Gravity.CENTER_HORIZONTAL })
        marker.addView(dot, LayoutParams((12 * density).toInt(), (12 * density).toInt()))
        marker.addView(connectorLine, LayoutParams((2 * density).toInt(), (12 * density).toInt()).also { it.gravity = android.view.Gravity.CENTER_HORIZONTAL })
        val texts = LinearLayout(context).also { it.orientation = VERTICAL }
        texts.addView(descriptionText)
        texts.addView(dateText)
        addView(marker)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).also { it.marginStart = (12 * density).toInt() })
    }

    /** The first stage has no line coming in. */
    fun bindFirst(stage: TrackingStage) {
        bind(stage)
        previousLine.visibility = View.INVISIBLE
    }

    fun bindMiddle(stage: TrackingStage) {
        bind(stage)
    }

    /** The last stage has no connector going on. */
    fun bindLast(stage: TrackingStage) {
        bind(stage)
        connectorLine.visibility = View.INVISIBLE
    }

    /** The line coming in takes the previous stage's colour once this stage is reached. */
    fun bindPrevious(previous: TrackingStage) {
        if (!dateText.text.isNullOrEmpty()) {
            previousLine.paint(Color.parseColor(previous.color))
        }
    }

    private fun bind(stage: TrackingStage) {
        descriptionText.text = stage.description
        dateText.text = stage.dateTime
        lineColor = Color.parseColor(stage.color)
        dot.setBackgroundColor(if (stage.dateTime.isNullOrEmpty()) UNREACHED else lineColor)
    }

    class ConnectorLine(context: Context) : View(context) {
        init {
            setBackgroundColor(UNREACHED)
        }

        fun paint(color: Int) {
            setBackgroundColor(color)
        }
    }

    companion object {
        private const val UNREACHED = 0xFFE5E5E5.toInt()
    }
}
