/*
 * Serializable list item whose value() text is shown and matched by the selector.
 */
package ui.selectdata

import java.io.Serializable

interface SelectableData : Serializable {
    fun value(): String
}
