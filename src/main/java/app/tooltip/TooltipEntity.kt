/*
 * A mutable record pairing a tooltip type with an optional session limit.
 */
package app.tooltip

class TooltipEntity(var type: String, var maxSessions: Int?)
