/*
 * Storage operations for tooltip records, which are looked up by type.
 */
package app.tooltip

interface TooltipDao {
    fun insert(tooltip: TooltipEntity)

    fun findTooltip(type: String): TooltipEntity?

    fun decreaseSession()
}
