package homeui

/**
 * Shows a notification row as selected or not, with or without animation.
 */
interface SelectionView {
    fun selectItem(itemView: NotificationItemView, animate: Boolean)

    fun deselectItem(itemView: NotificationItemView, animate: Boolean)
}
